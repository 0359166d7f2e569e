// Stand-in for the mobile ads SDK: a switch for initialising in the background, off here.
package e.c.b.b.i.a;

public class hr {
    public static final hr a = new hr();
    public static final hr b = new hr();

    public Object e() {
        return Boolean.FALSE;
    }
}
