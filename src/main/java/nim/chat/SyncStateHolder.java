package nim.chat;

import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

/**
 * Process-wide state of the data sync that follows an IM login. Logout resets syncStatus to
 * NO_BEGIN; SyncStatusRunnable marks a sync that is still at BEGIN_SYNC as syncing.
 */
public class SyncStateHolder {
    public LoginSyncStatus syncStatus = LoginSyncStatus.NO_BEGIN;
    public boolean syncing;

    public static void setSyncing(SyncStateHolder holder, boolean syncing) {
        holder.syncing = syncing;
    }

    public static class SingletonHolder {
        public static final SyncStateHolder instance = new SyncStateHolder();
    }
}
