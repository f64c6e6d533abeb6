/*
 * Holds the required float navigation argument balance. fromBundle rejects a bundle without it.
 * equals and hashCode follow Float's bitwise comparison rules rather than ==.
 */
package com.ixvirex.lottery.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WithDrawFragmentArgs implements NavArgs {
  public final float balance;

  public static final WithDrawFragmentArgs.Companion Companion = new WithDrawFragmentArgs.Companion((DefaultConstructorMarker)null);

  public WithDrawFragmentArgs(float balance) {
    this.balance = balance;
  }

  public final float getBalance() {
    return this.balance;
  }

  public static final WithDrawFragmentArgs fromBundle(Bundle bundle) {
    return Companion.fromBundle(bundle);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof WithDrawFragmentArgs)) {
      return false;
    } else {
      WithDrawFragmentArgs args = (WithDrawFragmentArgs)other;
      // Float.compare counts two NaN balances as equal and 0.0f and -0.0f as different. For
      // example, compare(0.0f, -0.0f) is 1, so those two args are unequal.
      return Float.compare(this.balance, args.balance) == 0;
    }
  }

  @Override
  public int hashCode() {
    // floatToIntBits gives 0 for 0.0f and 0x80000000 for -0.0f, keeping the hash in step with the
    // Float.compare equality above.
    return Float.floatToIntBits(this.balance);
  }

  @Override
  public String toString() {
    return "WithDrawFragmentArgs(balance=" + this.balance + ")";
  }

  public static final class Companion {
    public Companion() {
    }

    public final WithDrawFragmentArgs fromBundle(Bundle bundle) {
      // Changes the class loader of the caller's bundle before any read.
      bundle.setClassLoader(WithDrawFragmentArgs.class.getClassLoader());
      // No default exists: a missing key throws IllegalArgumentException, while a key present with
      // a non-float value reads as 0.0f.
      if (!bundle.containsKey("balance")) {
        throw new IllegalArgumentException("Required argument \"balance\" is missing and does not have an android:defaultValue");
      } else {
        float balance = bundle.getFloat("balance");
        return new WithDrawFragmentArgs(balance);
      }
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
