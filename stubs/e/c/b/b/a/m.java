// Stand-in for the mobile ads SDK: a load error with its code (a), message (b) and domain (c).
package e.c.b.b.a;

public class m {
    public int a;
    public String b;
    public String c;
}
