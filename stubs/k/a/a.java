// Stand-in for the house-ads service: it never has a house ad to show, so a() goes on with leaving
// and finishes the activity it was built with.
package k.a;

import android.app.Activity;
import android.content.Context;

public class a {
    private final Context context;

    public a(Context context, String houseAdsUrl) {
        this.context = context;
    }

    public void a() {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
