// Stand-in for the mobile ads SDK: the mediation adapter creator.
package e.c.b.b.i.a;

public class x00 {
}
