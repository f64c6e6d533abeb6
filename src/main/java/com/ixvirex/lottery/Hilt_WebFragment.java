/*
 * Base for WebFragment that prepares it for Dagger Hilt. Attaching builds a single wrapped context
 * and runs the WebFragmentInjector once; the component used for that comes from a
 * FragmentComponentManager created lazily under a lock. getContext hands out the wrapped context
 * only while a base context exists or the wrapper is marked fixed, and inflation and default
 * ViewModel creation both go through FragmentComponentManager and DefaultViewModelFactories
 * helpers with this fragment.
 */
package com.ixvirex.lottery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.FragmentComponentManager;
import unnamed.ContextWrapperUtils;
import dagger.hilt.internal.Preconditions;
import unnamed.DefaultViewModelFactories;
import unnamed.WebFragmentInjector;

public abstract class Hilt_WebFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextFixed;
    /**
     * Written only inside the synchronized block but read outside it, so volatile is what makes
     * the finished manager visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once per instance, from inside the lock in getComponentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = ContextWrapperUtils.shouldDisableContextWrapper(super.getContext());
        }
    }

    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((WebFragmentInjector) generatedComponent()).injectWebFragment(((WebFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach super.getContext() is null; with contextFixed false this returns
        // null, with it true the wrapper from the first attach is returned.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    public Hilt_WebFragment() {
        super();
    }

    public Hilt_WebFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The local copy captures the wrapper from any earlier attach, before initializeContext
        // runs; null means first attach and passes the check.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super.onAttach can run the Activity overload first; the repeated initializeContext and
        // injectFragment calls then do nothing because the wrapper and flag are already set.
        super.onAttach(context);
        initializeContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflated views get a context built by FragmentComponentManager for this fragment rather than the
        // bare activity context.
        LayoutInflater cloneInContext =
                LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
        return cloneInContext;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
