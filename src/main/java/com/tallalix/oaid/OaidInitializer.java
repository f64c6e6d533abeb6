/*
 * Runs OaidSdk.instance.init through the AndroidX Startup Initializer contract: create delegates
 * to initialize, which rejects a null context before passing it on, then returns Unit. The empty
 * dependency list means no other initializer must run first.
 */
package com.tallalix.oaid;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OaidSdk;

public final class OaidInitializer implements Initializer<Unit> {

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }

    public void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        OaidSdk.instance.init(context);
    }

    @Override
    public Unit create(Context context) {
        initialize(context);
        return Unit.INSTANCE;
    }
}
