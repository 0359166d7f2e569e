// Stand-in for a slide-up panel library's builder: the panel view, its listeners and its gravity.
package e.e.a;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final View a;
    public final List<g_2.a> e_4 = new ArrayList<>();
    public int g;

    public h_2(View panel) {
        a = panel;
    }
}
