// Stand-in for a slide-up panel library: the panel starts hidden; showing and hiding it tell the
// builder's listeners (slide 0 shown, 100 hidden).
package e.e.a;

import android.view.View;

public class g_2 {

    public interface a {
        interface b_2 extends a {
            void onSlide(float percent);
        }

        interface a_2 extends a {
            void onVisibilityChanged(int visibility);
        }
    }

    public final h_2 p;

    public g_2(h_2 builder) {
        p = builder;
        builder.a.setVisibility(View.GONE);
    }

    public void i(boolean immediately) {
        move(View.VISIBLE, 0);
    }

    public void c(boolean immediately) {
        move(View.GONE, 100);
    }

    private void move(int visibility, float percent) {
        p.a.setVisibility(visibility);
        for (a listener : p.e_4) {
            if (listener instanceof a.b_2) {
                ((a.b_2) listener).onSlide(percent);
            }
            if (listener instanceof a.a_2) {
                ((a.a_2) listener).onVisibilityChanged(visibility);
            }
        }
    }
}
