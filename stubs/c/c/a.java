// Stand-in for a view-styling library: applies a style resource to a TextView, its text
// appearance and its background.
package c.c;

import android.widget.TextView;

public class a {
    private final TextView view;

    public a(TextView view) {
        this.view = view;
    }

    public void a(int styleRes) {
        view.setTextAppearance(styleRes);
        new c.b.a(view).a(styleRes);
    }
}
