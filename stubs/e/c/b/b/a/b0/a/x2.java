// Stand-in for the mobile ads SDK: the other task that initialises the settings manager.
package e.c.b.b.a.b0.a;

import android.content.Context;

public class x2 extends w2 {
    public x2(z2 manager, Context context) {
        super(manager, context);
    }
}
