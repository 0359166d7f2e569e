// Stand-in for the app store's in-app update service: the store offers offeredVersionCode (0, no
// update, unless a test sets one) with a staleness of 0 days, and no update is downloaded.
package com.sanojpunchihewa.updatemanager;

import android.app.Activity;
import android.util.Log;

public class UpdateManager {

    public interface c_2 {
        void onReceiveVersionCode(int versionCode);

        void onReceiveStalenessDays(int staleness);
    }

    public interface b_2 {
        void onDownloadProgress(long downloadedBytes, long totalBytes);
    }

    /** The update information task: hands the store's answer to its listener. */
    public static class Task {
        public void e(e.g.a.e_2 listener) {
            listener.a(offeredVersionCode, 0);
        }
    }

    public static int offeredVersionCode = 0;
    public final Task e_4 = new Task();
    public b_2 f;
    private int mode;

    public static UpdateManager h(Activity activity) {
        return new UpdateManager();
    }

    /** 0 flexible, 1 immediate. */
    public void k(int mode) {
        this.mode = mode;
    }

    public void l() {
        Log.i("UpdateManager", (mode == 1 ? "immediate" : "flexible") + " update started");
    }
}
