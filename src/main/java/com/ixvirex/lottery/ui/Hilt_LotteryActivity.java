/*
 * Connects LotteryActivity to Hilt. The constructor registers a context-available listener. When
 * that listener fires, inject() takes the component from a lazily created ActivityComponentManager
 * and injects the activity through its injector interface, a single time. The default ViewModel
 * factory comes from DefaultViewModelFactories, which is given the framework's own factory.
 */
package com.ixvirex.lottery.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_LotteryActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
  public volatile unnamed.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Registering in the constructor puts the listener in place before onCreate. ComponentActivity
   * fires such listeners inside its onCreate, so injection is finished once super.onCreate
   * returns.
   */
  public Hilt_LotteryActivity() {
    init();
  }

  // Injects as soon as a context is available.
  public final void init() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Lazily creates the component manager with double-checked locking.
  public final unnamed.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public unnamed.ActivityComponentManager createComponentManager() {
    return new unnamed.ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Set before the injector call, so a second context-available event injects nothing.
      injected = true;
      ((unnamed.LotteryActivity_GeneratedInjector) generatedComponent()).injectLotteryActivity((LotteryActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return unnamed.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
