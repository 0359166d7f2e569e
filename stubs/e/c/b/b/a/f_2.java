// Stand-in for the mobile ads SDK: an ad request and its builder.
package e.c.b.b.a;

public class f_2 {
    public static class a {
    }

    public f_2(a builder) {
    }
}
