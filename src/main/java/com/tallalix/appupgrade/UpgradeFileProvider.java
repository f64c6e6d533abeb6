/*
 * Stores the Context that the system hands this AndroidX FileProvider when it attaches. The
 * Context goes into a static field that the Companion accessors read and write. Any code that
 * reads the Context must run after attachInfo, or the getter throws.
 */
package com.tallalix.appupgrade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradeFileProvider extends FileProvider {

	public static final Companion Companion = new Companion(null);

	@SuppressLint("StaticFieldLeak")
	public static Context globalContext;

	@Override
	public void attachInfo(Context context, final ProviderInfo providerInfo) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(providerInfo, "info");
		super.attachInfo(context, providerInfo);
		// The store comes after the superclass attach, so if that call throws, the field keeps its
		// old value.
		Companion.setGlobalContext(context);
	}

	public static final class Companion {
		public Companion() {
		}

		public final void setGlobalContext(Context context) {
			// Null is rejected here, so the getter's null check can only fail before the first
			// store.
			Intrinsics.checkNotNullParameter(context, "<set-?>");
			UpgradeFileProvider.globalContext = context;
		}

		/**
		 * Reading before any attachInfo has run throws UninitializedPropertyAccessException instead of
		 * handing out a null Context.
		 */
		public final Context getGlobalContext() {
			Context globalContext = UpgradeFileProvider.globalContext;
			if (globalContext != null) {
				return globalContext;
			}
			Intrinsics.throwUninitializedPropertyAccessException("globalContext");
			return null;
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
