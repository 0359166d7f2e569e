// Stand-in for the support library's activity base class: a platform Activity whose Toolbar
// becomes its action bar, so the options menu shows in the Toolbar.
package d.b.c;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class n extends Activity {
    private a supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = new a(getActionBar());
    }

    /** Null until a Toolbar is set. */
    public a getSupportActionBar() {
        return supportActionBar;
    }
}
