/*
 * Screen shown after a full-screen ad fails. Creating it reports a failure event through the
 * injected LotteryHost; the view offers a button that navigates on with an argument of true and
 * reports a click event, and a back button that pops the navigation back stack.
 */
package com.ixvirex.lottery;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.ixvirex.lottery.databinding.FragmentWatchAdFailedBinding;

import unnamed.LotteryHost;
import kotlin.jvm.internal.Intrinsics;
import unnamed.WatchAdFailedDirections;

public final class WatchAdFailedFragment extends Hilt_WatchAdFailedFragment {
    public LotteryHost host;

    public WatchAdFailedFragment() {
        super(R.layout.fragment_watch_ad_failed);
    }

    /**
     * Throws if host is unassigned; onCreate calls this, so host has to be set by then, and the
     * base class injects during onAttach, which runs earlier.
     */
    public final LotteryHost getLotteryHost() {
        LotteryHost lotteryHost = this.host;
        if (lotteryHost != null) {
            return lotteryHost;
        }
        Intrinsics.throwUninitializedPropertyAccessException("host");
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getLotteryHost().reportLotteryEvent("lotteryFullScreenAdFailedEvent", "lotteryFullScreenAdFailedKey", "");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentWatchAdFailedBinding binding = FragmentWatchAdFailedBinding.bind(view);
        binding.watchAdButton.setOnClickListener((v) -> onGetItNowClicked(this, v));
        binding.titleBar.backButton.setOnClickListener((v) -> onBackClicked(this, v));
    }

    public static final void onGetItNowClicked(WatchAdFailedFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NavController navController = FragmentKt.findNavController(this$0);
        navController.navigate(WatchAdFailedDirections.Companion.createAction(true));
        // Both reports here use the same event name and differ only by key, each with an empty
        // value.
        this$0.getLotteryHost().reportLotteryEvent("lotteryFullScreenAdFailedEvent", "lotteryFullScreenAdFailedClickGetItNowKey", "");
    }

    public static final void onBackClicked(WatchAdFailedFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentKt.findNavController(this$0).popBackStack();
    }
}
