/*
 * Runnable that performs one startup step chosen by its integer id, with six shared instances for
 * ids 0 to 5. Id 0 runs the app events worker, and id 1 refreshes settings for each application
 * seen in queued events. Id 2 starts purchase tracking, id 3 rebuilds the stored session from
 * default preferences, and id 4 switches on integrity handling. Any other id, including 5, calls
 * AlarmManagerSchedulerBroadcastReceiver.a(). Most branches consult CrashShield before touching a
 * class and hand any thrown error back to it, so a failing step returns quietly instead of
 * throwing.
 */
package app.init.tasks;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import pay.PayView;

import crashshield.CrashShield;
import gatekeeper.GateKeeperManager;
import iap.PurchaseTracking;
import integrity.IntegrityManager;
import session.SessionInfo;
import session.SessionTracker;
import session.SourceApplicationInfo;

public final class InitTask implements Runnable {
    public static final InitTask sessionTaskStart = new InitTask(0);
    public static final InitTask sessionTaskSettings = new InitTask(1);
    public static final InitTask sessionTaskPurchase = new InitTask(2);
    public static final InitTask sessionTaskAttribution = new InitTask(3);
    public static final InitTask sessionTaskIntegrity = new InitTask(4);
    public static final InitTask sessionTaskSession = new InitTask(5);

    public final int taskId;

    public InitTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        int num = taskId;
        Set<String> hashSet;
        ModelManager modelManager;
        switch (num) {
            case 0:
                AppEventsWorker appEventsWorker = AppEventsWorker.INSTANCE;
                AppEventsWorker.execute();
                return;

            case 1:
                // Application ids go into a set so each is queried once; for example, three queued
                // pairs sharing two ids give two settings queries.
                hashSet = new HashSet<>();
                // Starting from an empty set means that when EventQueue is marked crashing or
                // reading its keys throws, the loop below runs zero times.
                Set<AccessTokenAppIdPair> accessTokenAppIdPairs = new HashSet<>();
                EventQueue eventQueue = EventQueue.INSTANCE;
                if (!CrashShield.isCrashing(EventQueue.class)) {
                    try {
                        accessTokenAppIdPairs = EventQueue.eventCollection.keySet();
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(th, EventQueue.class);
                    }
                }
                Iterator<AccessTokenAppIdPair> it = accessTokenAppIdPairs.iterator();
                while (it.hasNext()){
                    hashSet.add(it.next().getApplicationId());
                }
                for (String applicationId : hashSet) {
                    FetchedAppSettingsManager fetchedAppSettingsManager=FetchedAppSettingsManager.INSTANCE;
                    FetchedAppSettingsManager.queryAppSettings(applicationId, true);
                }
                return;

            case 2:
                if (!CrashShield.isCrashing(PurchaseTracking.class)) {
                    try {
                        PurchaseTracking.INSTANCE.start();
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(th, PurchaseTracking.class);
                    }
                }
                return;

            case 3:
                // Restore the last stored session from the default preferences.
                if (SessionTracker.currentSession == null) {
                    // This branch only runs while no session is held, so an existing in-memory
                    // session is never overwritten.
                    PayView payView=PayView.INSTANCE;
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(PayView.getApplicationContext());
                    long j = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0);
                    long j2 = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0);
                    SourceApplicationInfo sourceApplicationInfo = null;
                    SessionInfo sessionInfo = null;
                    String string = defaultSharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null);
                    // A session is rebuilt only when the start time, end time and id are all
                    // present; a zero time or a missing id leaves sessionInfo null, and that null
                    // is stored.
                    if (!(j == 0 || j2 == 0 || string == null)) {
                        sessionInfo = new SessionInfo(j, j2, null, 4);
                        sessionInfo.interruptionCount = defaultSharedPreferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0);
                        SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(PayView.getApplicationContext());
                        // Source application info is attached only when the calling package key
                        // exists; otherwise the session keeps a null source.
                        if (defaultSharedPreferences2.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            String string2 = defaultSharedPreferences2.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null);
                            boolean z = defaultSharedPreferences2.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false);
                            sourceApplicationInfo = new SourceApplicationInfo(string2, z, null);
                        }
                        sessionInfo.sourceApplicationInfo = sourceApplicationInfo;
                        // Restore time records when this rebuild happened, not when the stored
                        // session ended.
                        sessionInfo.restoreTime = System.currentTimeMillis();
                        // The stored id must be in UUID form, since UUID.fromString throws
                        // IllegalArgumentException otherwise and this branch has no catch.
                        UUID fromString = UUID.fromString(string);
                        sessionInfo.sessionId = fromString;
                    }
                    SessionTracker.currentSession = sessionInfo;
                    return;
                }
                return;

            case 4:
                modelManager = ModelManager.INSTANCE;
                if (!CrashShield.isCrashing(ModelManager.class)) {
                    try {
                        // The integrity step is nested inside the ModelManager guard, so either
                        // class being marked crashing skips it.
                        if (!CrashShield.isCrashing(IntegrityManager.class)) {
                            try {
                                // Integrity is enabled unconditionally, while sampling follows the
                                // gatekeeper value for the current application id, with false
                                // passed as the default.
                                IntegrityManager.enabled = true;
                                GateKeeperManager gateKeeperManager = GateKeeperManager.INSTANCE;
                                PayView payView2 = PayView.INSTANCE;
                                IntegrityManager.sampleEnabled = GateKeeperManager.getGateKeeperForKey("FBSDKFeatureIntegritySample", PayView.getApplicationId(), false);
                            } catch (Throwable th) {
                                CrashShield.handleThrowable(th, IntegrityManager.class);
                            }
                        }
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(th, ModelManager.class);
                    }
                }
                return;

            default:
                AlarmManagerSchedulerBroadcastReceiver.a();
                return;
        }
    }
}
