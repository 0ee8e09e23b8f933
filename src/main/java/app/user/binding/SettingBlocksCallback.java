/*
 * Feeds an HTTP request's result into SettingBlocksModel. A successful body must be a list and is
 * stored in blocks, and a failure goes to the model's error handler.
 */
package app.user.binding;

import com.cyletix.android.ui.setting.SettingBlocksModel;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import java.util.List;

public class SettingBlocksCallback extends HttpResponeListenerImpl {
    public final SettingBlocksModel model;

    public SettingBlocksCallback(SettingBlocksModel model) {
        this.model = model;
    }


    @Override
    public void onSuccess(String url, Object o) {
        List list = (List) o;
        model.blocks.setValue(list);
    }

    @Override
    public void onStart(String url) {

    }

    @Override
    public void onFailure(String url, int code, Throwable t) {
        // The error code, the throwable's message and the request url are passed on as they are.
        model.onError(code, t.getMessage() , url);
    }
}
