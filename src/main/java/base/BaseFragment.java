package base;

import androidx.lifecycle.ViewModel;

import com.lannelio.woodata.entities.ErrorData;

/**
 * BaseVmFragment under the names its tabs and pages use: setupViews runs once the view exists, a
 * TViewModel's results go to onUserLoaded and its errors to onError.
 */
public abstract class BaseFragment<VM extends ViewModel, B> extends BaseVmFragment<VM, B> {

    @Override
    public void initView() {
        setupViews();
    }

    @Override
    public void onDataLoaded(Object result) {
        onUserLoaded(result);
    }

    @Override
    public void onDataError(ErrorData errorData) {
        onError(errorData);
    }

    /** Called once the view and the binding exist. */
    public void setupViews() {
    }

    public void onUserLoaded(Object data) {
    }

    public void onError(ErrorData error) {
    }
}
