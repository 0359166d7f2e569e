// Stand-in for the mobile ads SDK: the initialisation listener.
package e.c.b.b.a.a0;

public interface c_2 {
    void onInitializationComplete(b_2 initializationStatus);
}
