/*
 * Wraps a login RequestCallback. Failures and exceptions pass straight through, while a successful
 * result records the account and rebuilds the user cache before the wrapped callback is told.
 */
package mellalor;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class LoginCallbackWrapper implements RequestCallback {
    
    public final RequestCallback callback;
    
    public LoginCallbackWrapper(RequestCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void onException(Throwable exception) {
        callback.onException(exception);
    }
    
    @Override
    public void onFailed(int code) {
        callback.onFailed(code);
    }
    
    @Override
    public void onSuccess(Object param) {
        LoginInfo loginInfo = (LoginInfo) param;
        // A success that carries no LoginInfo is reported to the caller as failure code -1.
        if (loginInfo == null) {
            callback.onFailed(-1);
        } else {
            ChatConfig.currentAccount = loginInfo.getAccount();
            StatusCodes.buildUserCache();
            callback.onSuccess(loginInfo);
        }
    }
}
