/*
 * Holds the single boolean navigation argument goWatchAd. fromBundle reads it from a Bundle and
 * defaults it to false when the key is absent. equals, hashCode and toString depend only on that
 * flag.
 */
package com.ixvirex.lottery.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LotteryFragmentArgs implements NavArgs {
  public final boolean goWatchAd;

  /**
   * Created when the class loads, so the static fromBundle can delegate to it.
   */
  public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

  public LotteryFragmentArgs(boolean goWatchAd) {
    this.goWatchAd = goWatchAd;
  }

  public final boolean getGoWatchAd() {
    return this.goWatchAd;
  }

  // Falls back to false for goWatchAd when bit 0 of the mask is set.
  public LotteryFragmentArgs(boolean goWatchAd, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? false : goWatchAd);
  }

  /**
   * Passes mask 1, so the false it also passes is discarded and the field ends up false. By
   * contrast, (true, 0) through the masked constructor keeps true.
   */
  public LotteryFragmentArgs() {
    this(false, 1, (DefaultConstructorMarker)null);
  }

  public static final LotteryFragmentArgs fromBundle(Bundle bundle) {
    return Companion.fromBundle(bundle);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof LotteryFragmentArgs)) {
      return false;
    } else {
      LotteryFragmentArgs args = (LotteryFragmentArgs)other;
      return this.goWatchAd == args.goWatchAd;
    }
  }

  @Override
  public int hashCode() {
    // 1 for true and 0 for false, consistent with equals comparing only this flag.
    return this.goWatchAd ? 1 : 0;
  }

  @Override
  public String toString() {
    return "LotteryFragmentArgs(goWatchAd=" + this.goWatchAd + ")";
  }

  public static final class Companion {
    public Companion() {
    }

    public final LotteryFragmentArgs fromBundle(Bundle bundle) {
      // Sets the class loader on the caller's bundle itself before reading. A null bundle fails
      // here with NullPointerException.
      bundle.setClassLoader(LotteryFragmentArgs.class.getClassLoader());
      boolean goWatchAd;
      // A missing key gives false, and a key holding a non-boolean value also reads as false,
      // because Bundle.getBoolean returns its default then.
      if (bundle.containsKey("goWatchAd")) {
        goWatchAd = bundle.getBoolean("goWatchAd");
      } else {
        goWatchAd = false;
      }

      return new LotteryFragmentArgs(goWatchAd);
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
