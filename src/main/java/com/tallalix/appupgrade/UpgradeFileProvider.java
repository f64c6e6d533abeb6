package com.tallalix.appupgrade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

import unnamed.ConstructorMarker;
import unnamed.NullChecks;

/**
 * Content provider that also keeps the Context passed to attachInfo in a static field, so code
 * without its own Context can reach one.
 */
public final class UpgradeFileProvider extends FileProvider {

	public static final Companion Companion = new Companion(null);

	@SuppressLint("StaticFieldLeak")
	public static Context globalContext;

	@Override
	public void attachInfo(Context context, final ProviderInfo providerInfo) {
		NullChecks.requireNotNullParameter(context, "context");
		NullChecks.requireNotNullParameter(providerInfo, "info");
		super.attachInfo(context, providerInfo);
		// Stored only after super.attachInfo returns; every later provider start overwrites the
		// value.
		Companion.setGlobalContext(context);
	}

	public static final class Companion {
		public Companion() {
		}

		public final void setGlobalContext(Context context) {
			NullChecks.requireNotNullParameter(context, "<set-?>");
			UpgradeFileProvider.globalContext = context;
		}

		/**
		 * Reading before any attachInfo has run goes to throwUninitializedProperty instead of
		 * handing out a null Context.
		 */
		public final Context getGlobalContext() {
			Context globalContext = UpgradeFileProvider.globalContext;
			if (globalContext != null) {
				return globalContext;
			}
			NullChecks.throwUninitializedProperty("globalContext");
			return null;
		}

		public Companion(ConstructorMarker marker) {
			this();
		}
	}
}
