/*
 * Turns the HTTP callbacks for the nearby-list request into view-model calls: a successful list is
 * set on dataLiveData, and start and failure go to onRequestStart and onRequestFailure.
 */
package nearby;

import com.cyletix.android.ui.nearby.NearbyViewModel;
import com.lannelio.woodata.entities.NearbyBean;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import java.util.List;

public class NearbyListCallback extends HttpResponeListenerImpl {
    public final NearbyViewModel viewModel;

    public NearbyListCallback(NearbyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String tag, Object object) {
        List<NearbyBean> topLikers3List = (List<NearbyBean>) object;
        // LiveData.setValue must be called on the main thread, so this relies on the HTTP layer
        // calling onSuccess there.
        viewModel.dataLiveData.setValue(topLikers3List);
    }

    @Override
    public void onStart(String tag) {
        viewModel.onRequestStart(tag);
    }

    @Override
    public void onFailure(String tag, int code, Throwable throwable) {
        // The throwable's message is passed on unchanged and may be null.
        viewModel.onRequestFailure(code, throwable.getMessage(), tag);
    }
}
