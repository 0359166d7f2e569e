// Stand-in for the mobile ads SDK: the initialisation status.
package e.c.b.b.a.a0;

public class b_2 {
}
