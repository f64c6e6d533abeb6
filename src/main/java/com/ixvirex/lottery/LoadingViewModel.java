/*
 * Holds three LiveData flags of Event-wrapped booleans and a mediator that merges two of them.
 * Page loading starts false, ad loading true and ad ready false; the mediator watches ad loading
 * and ad ready, and whenever either changes it rereads both current values rather than using the
 * changed one. pageLoading is not a mediator source.
 */
package com.ixvirex.lottery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import unnamed.Event;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingViewModel extends ViewModel {
    public final MutableLiveData<Event<Boolean>> pageLoading = new MutableLiveData<>(new Event(false));
    public final MutableLiveData<Event<Boolean>> adLoading = new MutableLiveData<>(new Event(true));
    public final MutableLiveData<Event<Boolean>> adReady = new MutableLiveData<>(new Event(false));
    /**
     * Has no value until the first emission and only ever receives true; nothing here resets it.
     */
    public final LiveData<Event<Boolean>> combinedLoading;

    public LoadingViewModel() {
        final LoadingViewModel viewModel = this;
        MediatorLiveData<Event<Boolean>> m = new MediatorLiveData<>();
        // One observer serves both sources; the event argument it receives is ignored.
        Observer<Event<Boolean>> observer = (event) -> combineLoadingStates(viewModel, m, event);
        m.addSource(getAdLoading(), observer);
        m.addSource(getAdReady(), observer);
        this.combinedLoading = m;
    }

    // Emits true once both the ad-ready and ad-loading flags are set.
    public static final void combineLoadingStates(
            LoadingViewModel viewModel, MediatorLiveData<Event<Boolean>> mediator, Event<Boolean> event) {
        boolean adReadyValue = false;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(mediator, "$this_apply");
        Event<Boolean> isAdReady = viewModel.adReady.getValue();
        if (isAdReady != null && isAdReady.getContent().booleanValue()) {
            adReadyValue = true;
        }
        // Example: with the initial values adReady is false, so nothing is emitted; setting
        // adReady to Event(true) while adLoading still holds true emits one Event(true).
        if (adReadyValue) {
            Event<Boolean> isAdLoading = viewModel.adLoading.getValue();
            if (isAdLoading != null && isAdLoading.getContent().booleanValue()) {
                mediator.setValue(
                        new Event<Boolean>(true));
            }
        }
    }

    public final MutableLiveData<Event<Boolean>> getPageLoading() {
        return this.pageLoading;
    }

    public final LiveData<Event<Boolean>> getCombinedLoading() {
        return this.combinedLoading;
    }

    public final MutableLiveData<Event<Boolean>> getAdReady() {
        return this.adReady;
    }

    public final MutableLiveData<Event<Boolean>> getAdLoading() {
        return this.adLoading;
    }
}
