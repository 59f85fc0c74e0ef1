package app.wallpaper;

import androidx.databinding.ViewDataBinding;

import base.BaseSettingsFragment;

/** Base of the edge page: the binding and the setup order come from BaseSettingsFragment. */
public abstract class BaseFragment<VB extends ViewDataBinding> extends BaseSettingsFragment<VB> {
}
