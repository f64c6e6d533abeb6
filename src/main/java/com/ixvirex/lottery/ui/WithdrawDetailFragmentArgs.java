/*
 * Holds the required int navigation argument id. fromBundle refuses a bundle that lacks it.
 * equals, hashCode and toString use only id.
 */
package com.ixvirex.lottery.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WithdrawDetailFragmentArgs implements NavArgs {
  public final int id;

  public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

  public WithdrawDetailFragmentArgs(int id) {
    this.id = id;
  }

  public final int getId() {
    return this.id;
  }

  public static final WithdrawDetailFragmentArgs fromBundle(Bundle bundle) {
    return Companion.fromBundle(bundle);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof WithdrawDetailFragmentArgs)) {
      return false;
    } else {
      WithdrawDetailFragmentArgs args = (WithdrawDetailFragmentArgs)other;
      return this.id == args.id;
    }
  }

  @Override
  public int hashCode() {
    // Returns id itself, so args with equal ids hash equally, as equals requires. Negative ids
    // give negative hashes.
    return this.id;
  }

  @Override
  public String toString() {
    return "WithdrawDetailFragmentArgs(id=" + this.id + ")";
  }

  public static final class Companion {
    public Companion() {
    }

    public final WithdrawDetailFragmentArgs fromBundle(Bundle bundle) {
      // Sets the class loader on the caller's bundle itself. A null bundle throws
      // NullPointerException here.
      bundle.setClassLoader(WithdrawDetailFragmentArgs.class.getClassLoader());
      // A missing key throws IllegalArgumentException. A key holding a non-int value reads as 0,
      // since Bundle.getInt returns its default then.
      if (!bundle.containsKey("id")) {
        throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
      } else {
        return new WithdrawDetailFragmentArgs(bundle.getInt("id"));
      }
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
