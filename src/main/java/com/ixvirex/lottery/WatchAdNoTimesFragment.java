/*
 * Screen inflated from fragment_watch_ad_no_times whose only wired control is the title bar's back
 * button, which pops the navigation back stack. It extends Fragment directly, so it skips the
 * injection the other lottery screens get.
 */
package com.ixvirex.lottery;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.ixvirex.lottery.databinding.FragmentWatchAdNoTimesBinding;

import kotlin.jvm.internal.Intrinsics;

public final class WatchAdNoTimesFragment extends Fragment {
    public WatchAdNoTimesFragment() {
        super(R.layout.fragment_watch_ad_no_times);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentWatchAdNoTimesBinding binding = FragmentWatchAdNoTimesBinding.bind(view);
        binding.titleBar.backButton.setOnClickListener((v) -> onCloseClicked(this, v));
    }

    /**
     * The clicked view is unused; the fragment instance is passed explicitly because the listener
     * is a static helper.
     */
    public static final void onCloseClicked(WatchAdNoTimesFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentKt.findNavController(this$0).popBackStack();
    }
}
