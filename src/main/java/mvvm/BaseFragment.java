package mvvm;

import androidx.lifecycle.ViewModel;

import base.BaseVmFragment;

/**
 * A page whose view model is found by name (FooFragment uses FooViewModel in the same package),
 * as BaseVmFragment finds it; showData takes the loaded data when the subclass hands it over.
 */
public class BaseFragment extends BaseVmFragment<ViewModel, Object> {

    public void showData(Object data) {
    }
}
