// Stand-in for the mobile ads SDK: its background executors.
package e.c.b.b.i.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class eb0 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = a;
}
