// Stand-in for the mobile ads SDK: its settings manager, one instance. Initialising marks it initialised and tells
// the listeners queued meanwhile; there is no remote service behind it.
package e.c.b.b.a.b0.a;

import android.content.Context;
import android.os.RemoteException;

import e.c.b.b.a.a0.b_2;
import e.c.b.b.a.a0.c_2;
import e.c.b.b.i.a.x00;

import java.util.ArrayList;

public class z2 {

    /** The channel to the ads service. */
    public static class Service {
        public void G1(y2 initializationCallback) throws RemoteException {
        }

        public void r0(x00 adapterCreator) throws RemoteException {
        }
    }

    private static final z2 instance = new z2();
    public final Object b = new Object();
    public final Object f = new Object();
    public final ArrayList<c_2> c = new ArrayList<>();
    /** Initialising, initialised. */
    public boolean d, e_4;
    public Service g;
    public final Object h = new Object();

    public static z2 c() {
        return instance;
    }

    public void a(Context context) {
        if (g == null) {
            g = new Service();
        }
    }

    public b_2 b() {
        return new b_2();
    }

    public void e(Context context) {
        ArrayList<c_2> listeners;
        synchronized (b) {
            d = false;
            e_4 = true;
            listeners = new ArrayList<>(c);
            c.clear();
        }
        for (c_2 listener : listeners) {
            listener.onInitializationComplete(b());
        }
    }
}
