/*
 * Carries a row position through a say-hi HTTP request so the fragment's observers know which row
 * the result belongs to. Success and failure results are both posted to the view model with that
 * position attached.
 */
package nearby;

import com.cyletix.android.ui.nearby.NearbyViewModel;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.response.HelloRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

public class SayHiResultCallback extends HttpResponeListenerImpl {

    public final NearbyViewModel viewModel;

    public final int position;

    public SayHiResultCallback(NearbyViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onSuccess(String tag, Object object) {
        HelloRe data = (HelloRe) object;
        super.onSuccess(tag, data);
        // The response carries no row index, so the position captured at click time is stamped
        // onto it before the observer reads helloRe.position.
        data.position = position;
        viewModel.helloLiveData.setValue(data);
    }

    @Override
    public void onFailure(String tag, int code, Throwable throwable) {
        super.onFailure(tag, code, throwable);
        ErrorData<Integer> errorData = new ErrorData<>(code, throwable.getMessage(), tag);
        // The position travels as ErrorData.data; the fragment unboxes it for error code 27.
        errorData.data = position;
        viewModel.helloErrorLiveData.setValue(errorData);
    }
}
