// Stand-in for the mobile ads SDK: its flag registry, where every flag reads as its default value.
package e.c.b.b.a.b0.a;

public class x {

    public static class Flags {
        public Object a(Object flagDefault) {
            return flagDefault;
        }
    }

    public static final x a = new x();
    public final Flags d = new Flags();
}
