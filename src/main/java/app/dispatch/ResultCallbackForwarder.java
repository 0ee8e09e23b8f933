package app.dispatch;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

/** Forwards an activity result to {@link LoginCoordinator} without a callback. */
public final class ResultCallbackForwarder implements CallbackManagerImpl.a_2 {
    public final LoginCoordinator owner;

    @Override // com.facebook.internal.CallbackManagerImpl.a_2
    public final boolean a(int i, Intent intent) {
        LoginCoordinator coordinator = this.owner;
        // mask 4 marks the callback argument as defaulted
        LoginCoordinator.handleResult(coordinator, i, intent, null, 4, null);
        // Always reports the result as handled, whatever handleResult did.
        return true;
    }

    public ResultCallbackForwarder(LoginCoordinator loginCoordinator) {
        this.owner = loginCoordinator;
    }
}
