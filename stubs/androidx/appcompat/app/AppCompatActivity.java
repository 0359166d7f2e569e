// Stand-in for the support library's activity base class: a platform Activity whose Toolbar
// becomes its action bar, so the options menu shows in the Toolbar.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {
    private ActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = new ActionBar(getActionBar());
    }

    /** Null until a Toolbar is set. */
    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }
}
