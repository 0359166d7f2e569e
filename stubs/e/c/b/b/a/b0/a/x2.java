// Stand-in for the mobile ads SDK: a task that initialises the settings manager.
package e.c.b.b.a.b0.a;

import android.content.Context;

public class x2 implements Runnable {
    private final z2 manager;
    private final Context context;

    public x2(z2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
