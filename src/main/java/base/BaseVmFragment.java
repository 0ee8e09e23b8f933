package base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.wooui.activity.BaseWooActivity;
import com.lannelio.wooui.viewmodel.TViewModel;

import java.lang.reflect.ParameterizedType;

/**
 * A page backed by one view model: the first type argument or, for a subclass without type
 * arguments, the class named like the fragment (FooFragment uses FooViewModel in the same
 * package). The subclass sets binding in onCreateView; initView runs once the view exists. A
 * TViewModel's results go to onDataLoaded and its errors to onDataError.
 */
public class BaseVmFragment<VM extends ViewModel, B> extends Fragment {
    public VM viewModel;
    public B binding;
    /** Log tag: the class's simple name. */
    public final String tag = getClass().getSimpleName();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<VM> cls;
        if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
            cls = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        } else {
            try {
                cls = (Class<VM>) Class.forName(getClass().getName().replaceAll("Fragment$", "ViewModel"));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("No view model for " + getClass().getName(), e);
            }
        }
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(cls);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewModel instanceof TViewModel) {
            TViewModel<Object> model = (TViewModel<Object>) viewModel;
            model.resultLiveData.observe(getViewLifecycleOwner(), this::onDataLoaded);
            model.errorLiveData.observe(getViewLifecycleOwner(), this::onDataError);
        }
        initView();
    }

    public void initView() {
    }

    public void onDataLoaded(Object result) {
    }

    public void onDataError(ErrorData errorData) {
    }

    /** The activity's loading dialog, with the given text. */
    public void showLoading(int messageId) {
        if (getActivity() instanceof BaseWooActivity) {
            ((BaseWooActivity) getActivity()).showLoading(getString(messageId));
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseWooActivity) {
            ((BaseWooActivity) getActivity()).hideLoading();
        }
    }
}
