// Stand-in for the mobile ads SDK: its flags; w9 is the background-initialisation flag, off by default.
package e.c.b.b.i.a;

import android.content.Context;

public class vp {
    public static final Boolean w9 = Boolean.FALSE;

    public static void a(Context context) {
    }
}
