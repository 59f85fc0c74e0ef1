/*
 * Base fragment that wires Hilt injection into a data-binding settings fragment. On attach it
 * wraps the host context through FragmentComponentManager. Once per instance, it gets the
 * generated component, casts it to InjectionCallback and calls onInjected with this fragment cast
 * to EdgeClickListener, so any concrete subclass must be an EdgeClickListener or attach fails with
 * a ClassCastException. getContext and onGetLayoutInflater return Hilt-wrapped contexts. The
 * component manager is created lazily, with double-checked locking on lock.
 */
package livewallpaper.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseSettingsFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import fixes.ContextFix;

import java.util.Set;

import app.util.AnnotationUtils;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBindingFragment<VB extends ViewDataBinding> extends BaseSettingsFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock;
    /**
     * Set before onInjected is called, so when both onAttach overloads run, injection happens only
     * once.
     */
    public boolean injected;
    /**
     * Taken from ContextFix for the host context. Once true, getContext returns the wrapper even
     * after the host context has become null.
     */
    public boolean disableGetContextFix;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public HiltBindingFragment() {
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Returns null before attach. Once disableGetContextFix is set, the wrapper is returned even
        // when the host context is null.
        if (super.getContext() != null || this.disableGetContextFix) {
            this.initContext();
            return this.contextWrapper;
        } else {
            return null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory together with this fragment, so view models obtained
        // through the default factory go through Hilt's fragment-level factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // The wrapper is built only on the first call and kept after that, which is why
        // onAttach(Activity) checks that a later attach targets the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFix.isFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        if (this.contextWrapper != null) {
            Context baseContext = this.contextWrapper;
            while (true) {
                // Unwraps nested ContextWrappers until an Activity or a non-wrapper context is
                // reached. If that context is not the new activity, the require below fails.
                if (!(baseContext instanceof ContextWrapper) || (baseContext instanceof Activity)) {
                    break;
                }
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            }
            if (baseContext != activity) {
                sameActivity = false;
            }
        }
        AnnotationUtils.require(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement InjectionCallback, or this cast throws.
            InjectionCallback injector = (InjectionCallback) this.generatedComponent();
            EdgeClickListener fragment = (EdgeClickListener) this;
            injector.onInjected(fragment);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            InjectionCallback injector = (InjectionCallback) this.generatedComponent();
            EdgeClickListener fragment = (EdgeClickListener) this;
            injector.onInjected(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses the Hilt-wrapped context, so views inflated for this fragment
        // see the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
