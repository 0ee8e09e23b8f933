package mvvm;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * A page whose view model is found by name (FooFragment uses FooViewModel in the same package).
 * The subclass sets binding in onCreateView; initView runs once the view exists, and showData
 * takes the loaded data when the subclass hands it over.
 */
public class BaseFragment extends Fragment {
    public Object binding;
    public ViewModel viewModel;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Class<?> cls = Class.forName(getClass().getName().replaceAll("Fragment$", "ViewModel"));
            viewModel = new ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                    .get((Class<ViewModel>) cls);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No view model for " + getClass().getName(), e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void initView() {
    }

    public void showData(Object data) {
    }
}
