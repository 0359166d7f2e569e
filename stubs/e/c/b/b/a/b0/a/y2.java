// Stand-in for the mobile ads SDK: the settings manager's initialisation callback.
package e.c.b.b.a.b0.a;

public class y2 {
    public y2(z2 manager) {
    }
}
