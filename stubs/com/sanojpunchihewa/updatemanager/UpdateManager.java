// Stand-in for the app store's in-app update service: the store offers offeredVersionCode (0, no
// update, unless a test sets one) with a staleness of 0 days, and no update is downloaded.
package com.sanojpunchihewa.updatemanager;

import android.app.Activity;
import android.util.Log;

public class UpdateManager {

    public interface UpdateInfoListener {
        void onReceiveVersionCode(int versionCode);

        void onReceiveStalenessDays(int staleness);
    }

    public interface FlexibleUpdateDownloadListener {
        void onDownloadProgress(long downloadedBytes, long totalBytes);
    }

    public static int offeredVersionCode = 0;
    private int mode;

    public static UpdateManager Builder(Activity activity) {
        return new UpdateManager();
    }

    public UpdateManager mode(int mode) {
        this.mode = mode;
        return this;
    }

    public void start() {
        Log.i("UpdateManager", (mode == UpdateManagerConstant.IMMEDIATE ? "immediate" : "flexible") + " update started");
    }

    /** Hands the store's answer to the listener. */
    public void addUpdateInfoListener(UpdateInfoListener listener) {
        listener.onReceiveVersionCode(offeredVersionCode);
        listener.onReceiveStalenessDays(0);
    }

    /** Nothing is ever downloaded, so the listener is never told of progress. */
    public void addFlexibleUpdateDownloadListener(FlexibleUpdateDownloadListener listener) {
    }
}
