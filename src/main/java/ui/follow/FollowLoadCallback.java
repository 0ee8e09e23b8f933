/*
 * Passes a list request's outcome into FollowViewModel: success posts the data as the user list,
 * failure posts an ErrorData built from the code, message and tag, and start and finish do
 * nothing.
 */
package ui.follow;

import com.cyletix.android.ui.follow.FollowViewModel;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.http.callback.HttpResponeListener;

import java.util.List;

public class FollowLoadCallback implements HttpResponeListener {

    public final FollowViewModel viewModel;

    public FollowLoadCallback(FollowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart(String tag) {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(String tag, Object data) {
        // postValue lets this run off the main thread; the unchecked cast assumes the list was
        // requested with UserBean.class.
        viewModel.userList.postValue((List<UserBean>) data);
    }

    @Override
    public void onFailure(String tag, int msg, Throwable t) {
        viewModel.errorData.postValue(new ErrorData<>(msg, t.getMessage(), tag));
    }

    @Override
    public void onFinished() {
    }

}
