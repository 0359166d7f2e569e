// Stand-in for a styled-toast library: a platform Toast with the text and duration; the type
// (1 success, 3 error, 4 info) and the icon flag change nothing here.
package e.h.a.a;

import android.content.Context;
import android.widget.Toast;

public class a {
    public static Toast a(Context context, CharSequence message, int duration, int type, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
