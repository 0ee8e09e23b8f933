package app.base;

import androidx.fragment.app.Fragment;

import app.dialog.LoadingDialog;

/**
 * Fragment with a loading dialog.
 */
public class BaseFragment extends Fragment {
    public LoadingDialog loadingDialog;

    /** Shows the loading dialog with the string resource messageId, unless one is showing. */
    public void showLoadingDialog(int messageId) {
        if (loadingDialog == null && isAdded()) {
            loadingDialog = new LoadingDialog();
            loadingDialog.message = getString(messageId);
            loadingDialog.show(getChildFragmentManager(), "loading");
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }
}
