/*
 * Connects WithDrawFragment to Hilt. Attaching builds the component context wrapper if absent and
 * then injects once, with the component coming from a FragmentComponentManager created lazily
 * under componentLock. getContext and the layout inflater return wrappers bound to this fragment.
 * The default ViewModel factory is obtained from DefaultViewModelFactories.
 */
package com.ixvirex.lottery.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_WithDrawFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Created on first attach or first getContext with a live context, and not reset by this class;
   * the onAttach check compares against it.
   */
  public ContextWrapper componentContext;

  /**
   * When true, getContext keeps returning the wrapper even after the raw context becomes null.
   */
  public boolean disableContextWrapper;

  public volatile unnamed.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injecting, so the injector runs at most once per instance.
   */
  public boolean injected = false;

  public Hilt_WithDrawFragment() {}

  public Hilt_WithDrawFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  // Lazily creates the component manager with double-checked locking.
  public final unnamed.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public unnamed.FragmentComponentManager createComponentManager() {
    return new unnamed.FragmentComponentManager(this);
  }

  /**
   * Both fields are written in the same step, so disableContextWrapper always matches the context
   * the wrapper was made from.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = unnamed.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextWrapper = unnamed.ContextWrapperUtils.shouldDisableContextWrapper(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((unnamed.WithDrawFragment_GeneratedInjector) generatedComponent()).injectWithDrawFragment((WithDrawFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if the existing wrapper resolves to a different activity than the one being attached.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null || unnamed.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Before attach or after detach this returns null, unless wrapping is disabled.
    if (super.getContext() == null && !disableContextWrapper) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return unnamed.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // A new wrapper is built each call, giving inflated views a context tied to this fragment.
    return LayoutInflater.from(unnamed.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
