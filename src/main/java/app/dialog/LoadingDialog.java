/*
 * Shows a loading dialog with BaseDialog's styling and an optional custom title. message is read
 * only in onCreateView, so it must be set before the dialog's view is created; a null or empty
 * message keeps the layout's own title text.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.LayoutRes;
import app.ui.binding.LoadingBinding;

/**
 * 加载
 */
public class LoadingDialog extends BaseDialog {

    public LoadingBinding binding;
    /**
     * Read once, when the view is built; changing it later does not update a dialog already
     * showing.
     */
    public String message;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = inflater.inflate(LayoutRes.dialog_loading, container, false);
        binding = LoadingBinding.bindWithTitleOne(view);
        if (!TextUtils.isEmpty(message)) {
            binding.titleView.setText(message);
        }
        return binding.getRoot();
    }

}
