/*
 * Runnable whose behavior is picked by an integer id given at construction, with four shared
 * instances for ids 0 to 3. Id 0 writes queued events to storage and swaps in a fresh collection.
 * Id 1 gathers in-app purchases and logs them, and id 2 hands model setup to the shared executor.
 * Every other id, including the instance built with 3, cancels the incoming call notification.
 * Each guarded step first asks CrashShield whether the class is marked crashing, and thrown errors
 * go to CrashShield instead of escaping.
 */
package app.init.tasks;

import android.content.Context;

import com.facebook.appevents.ml.ModelManager;
import com.lannelio.woochat.custom.CustomCallState;

import java.util.ArrayList;

import pay.PayView;

import runtime.Runnables;
import app.chat3.HandlerThreadHolder;
import app.call.IncomingCallNotifier;
import crashshield.CrashShield;
import iap.PurchaseEventManager;
import iap.PurchaseLifecycleTracker;
import models.ModelInitializer;

public final class DeferredTask implements Runnable {
    public static final DeferredTask storeTask = new DeferredTask(0);
    public static final DeferredTask purchaseHistoryTask = new DeferredTask(1);
    public static final DeferredTask modelTask = new DeferredTask(2);
    public static final DeferredTask appEventsTask = new DeferredTask(3);

    public final int taskId;

    public DeferredTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        int num = taskId;
        switch (num) {
            case 0:
                EventQueue eventQueue = EventQueue.INSTANCE;
                if (!CrashShield.isCrashing(EventQueue.class)) {
                    try {
                        // Events are persisted before the collection is replaced, so the current
                        // contents reach storage before the reference moves to a new
                        // HandlerThreadHolder built with 2.
                        EventStore.persistEvents(EventQueue.eventCollection);
                        HandlerThreadHolder handlerThreadHolder = new HandlerThreadHolder(2);
                        EventQueue.eventCollection = handlerThreadHolder;
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(th, EventQueue.class);
                    }
                }
                return;

            case 1:
                PayView payView = PayView.INSTANCE;
                Context context = PayView.getApplicationContext();
                PurchaseEventManager purchaseEventManager = PurchaseEventManager.INSTANCE;
                ArrayList<String> purchases = PurchaseEventManager.getPurchasesInapp(context, PurchaseLifecycleTracker.billingService);
                // When the direct in-app query returns nothing, purchase history is tried instead;
                // a null billing service leaves an empty list, and a missing class or missing
                // getPurchaseHistory method also keeps it empty.
                if (purchases.isEmpty()) {
                    Object billingService = PurchaseLifecycleTracker.billingService;
                    if (!CrashShield.isCrashing(PurchaseEventManager.class)) {
                        try {
                            purchases = new ArrayList<>();
                            if (billingService != null) {
                                Class<?> billingClass = purchaseEventManager.loadClass(context, "com.android.vending.billing.IInAppBillingService");
                                if (!(billingClass == null || purchaseEventManager.findMethod(billingClass, "getPurchaseHistory") == null)) {
                                    purchases = purchaseEventManager.filterPurchases(purchaseEventManager.getPurchaseHistory(context, billingService, "inapp"));
                                }
                            }
                        } catch (Throwable th2) {
                            CrashShield.handleThrowable(th2, PurchaseEventManager.class);
                            // A throw here, like the crashing branch below, leaves purchases null,
                            // and that null is what reaches logPurchases.
                            purchases = null;
                        }
                    } else {
                        purchases = null;
                    }
                }
                PurchaseLifecycleTracker purchaseLifecycleTracker = PurchaseLifecycleTracker.INSTANCE;
                // Whichever list was chosen (a non-empty direct result, history, an empty list or
                // null) is logged with the flag false.
                PurchaseLifecycleTracker.logPurchases(purchaseLifecycleTracker, context, purchases, false);
                return;

            case 2:
                ModelManager modelManager = ModelManager.INSTANCE;
                if (!CrashShield.isCrashing(ModelManager.class)) {
                    try {
                        ModelInitializer modelInitializer = ModelInitializer.INSTANCE;
                        // Submission happens under the ModelInitializer class lock, so concurrent
                        // runs of this task submit one at a time; the setup itself runs later on
                        // the executor.
                        synchronized (ModelInitializer.class) {
                            Class<ModelInitializer> initializerClass = ModelInitializer.class;
                            if (!CrashShield.isCrashing(initializerClass)) {
                                try {
                                    PayView payView2 = PayView.INSTANCE;
                                    PayView.getExecutor().execute(Runnables.MODEL_SETUP);
                                } catch (Throwable th) {
                                    CrashShield.handleThrowable(th, initializerClass);
                                }
                            }
                        }
                    } catch (Throwable th2) {
                        CrashShield.handleThrowable(th2, ModelManager.class);
                    }
                }
                return;

            default:
                int status = CustomCallState.status;
                IncomingCallNotifier.SingletonHolder.INSTANCE.cancelNotification();
                return;
        }
    }
}
