/*
 * Passes an activity result, together with the ActivityRequest captured when it was built, to the
 * owning LoginCoordinator's handleActivityResult, and always returns true, so the result is
 * reported as handled.
 */
package app.dispatch;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

import login.ActivityRequest;

public final class ResultHandlerCallback implements CallbackManagerImpl.a_2 {
    public final LoginCoordinator owner;
    public final ActivityRequest request;

    @Override // com.facebook.internal.CallbackManagerImpl.a_2
    public final boolean a(int i, Intent intent) {
        LoginCoordinator coordinator = this.owner;
        ActivityRequest request = this.request;
        coordinator.handleActivityResult(i, intent, request);
        return true;
    }

    public ResultHandlerCallback(LoginCoordinator loginCoordinator, ActivityRequest activityRequest) {
        this.owner = loginCoordinator;
        this.request = activityRequest;
    }
}
