/*
 * Runnable that marks its SyncStateHolder as syncing, but only if the holder's login sync status
 * is still BEGIN_SYNC when it runs.
 */
package nim.chat;

import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

public class SyncStatusRunnable implements Runnable {

    public final SyncStateHolder owner;

    public SyncStatusRunnable(SyncStateHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.syncStatus == LoginSyncStatus.BEGIN_SYNC) {
            SyncStateHolder.setSyncing(owner, true);
        }
    }
}
