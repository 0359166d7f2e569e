// Stand-in for the mobile ads SDK: the full-screen content callback.
package e.c.b.b.a;

public interface l {
    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(a adError);

    void onAdShowedFullScreenContent();
}
