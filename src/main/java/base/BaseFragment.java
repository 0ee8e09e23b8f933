package base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.wooui.viewmodel.TViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A tab or page backed by one view model (the first type argument, built when the fragment is
 * created) and one view binding (the second, set by the subclass in onCreateView). Once the view
 * exists, setupViews runs; a TViewModel's results go to onUserLoaded and its errors to onError.
 */
public abstract class BaseFragment<VM extends ViewModel, B> extends Fragment {
    public VM viewModel;
    public B binding;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Class<VM> cls = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[0];
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(cls);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewModel instanceof TViewModel) {
            TViewModel<Object> model = (TViewModel<Object>) viewModel;
            model.resultLiveData.observe(getViewLifecycleOwner(), this::onUserLoaded);
            model.errorLiveData.observe(getViewLifecycleOwner(), this::onError);
        }
        setupViews();
    }

    /** Called once the view and the binding exist. */
    public void setupViews() {
    }

    public void onUserLoaded(Object data) {
    }

    public void onError(ErrorData error) {
    }
}
