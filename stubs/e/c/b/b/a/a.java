// Stand-in for the mobile ads SDK: an error shown to the full-screen content callback.
package e.c.b.b.a;

public class a {
}
