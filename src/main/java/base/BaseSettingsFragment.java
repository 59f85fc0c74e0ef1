package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Fragment that inflates {@link #getLayoutId()} as a data binding with the inflater it is given,
 * then runs setupViews, observeViewModel and setupListeners in that order.
 */
public abstract class BaseSettingsFragment<VB extends ViewDataBinding> extends Fragment {
    private VB binding;

    public VB getBinding() {
        return binding;
    }

    public abstract int getLayoutId();

    public abstract void setupViews();

    public void observeViewModel() {
    }

    public void setupListeners() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        observeViewModel();
        setupListeners();
    }
}
