// Stand-in for the update service's answer listener: passes the store's version code and
// staleness to the callback.
package e.g.a;

import com.sanojpunchihewa.updatemanager.UpdateManager;

public class e_2 {
    private final UpdateManager.c_2 callback;

    public e_2(UpdateManager manager, UpdateManager.c_2 callback) {
        this.callback = callback;
    }

    public void a(int availableVersionCode, int stalenessDays) {
        callback.onReceiveVersionCode(availableVersionCode);
        callback.onReceiveStalenessDays(stalenessDays);
    }
}
