// Stand-in for the support library's action bar: hides and shows the platform action bar.
package d.b.c;

import android.app.ActionBar;

public class a {
    private final ActionBar actionBar;

    public a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void f() {
        actionBar.hide();
    }

    public void p() {
        actionBar.show();
    }
}
