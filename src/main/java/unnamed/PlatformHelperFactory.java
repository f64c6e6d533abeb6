/*
 * Picks one PlatformHelper by testing platform checks in a fixed priority order and returning the
 * first match, so a device matching several checks gets the earliest one. Above API 28 the vendor
 * checks end with DefaultHelper, so a helper is always returned there. At API 28 or below, the
 * result is null when nothing matches.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class PlatformHelperFactory {
    public static PlatformHelper create(Context context) {
        if (PlatformChecker.isCompatWrapperNeeded()) {
            // The compat-wrapper case wraps a NativeHelper and is checked before the plain
            // NativeHelper case.
            return new CompatHelper(new NativeHelper());
        }
        if (NativeHelper.isAvailable()) {
            return new NativeHelper();
        }
        if (ContextHelper.isAvailable()) {
            return new ContextHelper(context);
        }
        if (PlatformChecker.isServicePlatform(context)) {
            return new ServiceHelper();
        }
        if (PlatformChecker.isCompatPlatform()) {
            return new CompatHelper();
        }
        if (PlatformChecker.isLegacyPlatform()) {
            return new LegacyHelper();
        }
        if (Build.VERSION.SDK_INT > 28) {
            if (PlatformChecker.isModernVendor()) {
                return new ModernVendorHelper();
            }
            if (PlatformChecker.isExtendedVendor()) {
                return new ExtendedVendorHelper();
            }
            if (PlatformChecker.isBasicVendor()) {
                return new BasicVendorHelper();
            }
            if (PlatformChecker.isGenericVendor()) {
                return new GenericVendorHelper();
            }
            return new DefaultHelper();
        }
        if (!PlatformChecker.isRestrictedPlatform() && ServiceHelper.isAvailable(context)) {
            return new ServiceHelper();
        }
        return null;
    }
}
