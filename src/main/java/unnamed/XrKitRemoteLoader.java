/*
 * Loads a feature implementation from another installed package and returns it as an
 * IXrKitFeature. One PackageContextHolder caches that package's context and rebuilds it when a
 * different host context arrives. Before caching, the package's class loader is re-parented onto
 * the host's loader by reflection. Under parent-first delegation, classes the host can load then
 * resolve through the host. loadRemoteFeature constructs the implementation class reflectively
 * with the host and package contexts. Each checked loading failure becomes an XrKitFatalException.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.huawei.featurelayer.sharedfeature.xrkit.sdk.IXrKitFeature;
import com.huawei.featurelayer.sharedfeature.xrkit.sdk.exceptions.XrKitFatalException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class XrKitRemoteLoader {

    private static final String TAG = "XrKit_XrKitRemoteLoader";

    private static final String XRKIT_FEATURE_IMPL =
        "com.huawei.featurelayer.sharedfeature.xrkit.XrKitFeatureImpl";

    private static final String XRKIT_APK_NAME =
        "com.huawei.featurelayer.sharedfeature.xrkit";

    private static class PackageContextHolder {
        /**
         * Guards both context fields, so concurrent callers build and read one consistent pair.
         */
        public final Object lock;
        public Context hostContext;
        public Context packageContext;

        public PackageContextHolder() {
            this.lock = new Object();
        }

        public Context ensurePackageContext(Context context)
            throws PackageManager.NameNotFoundException, IllegalAccessException,
            NoSuchFieldException {
            synchronized (lock) {
                boolean changed = false;
                // Compared by identity, so any different Context object forces a rebuild, even one
                // for the same app.
                if (context != hostContext) {
                    Log.w(TAG, "detected context changed, using new context.");
                    hostContext = context;
                    changed = true;
                }
                // Rebuilds when nothing is cached yet or the host changed; otherwise the cached
                // context is returned.
                if (packageContext == null || changed) {
                    // Load the XRKit package together with its code
                    Context featureContext = hostContext.createPackageContext(XRKIT_APK_NAME,
                        Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                    Log.d(TAG, "XRKit context " + featureContext);
                    // Chain the package class loader to the host class loader
                    final ClassLoader cl = featureContext.getClassLoader();
                    // The field is looked up on java.lang.ClassLoader itself, so the change
                    // applies whatever loader subclass the package context returns.
                    final Field parent = ClassLoader.class.getDeclaredField("parent");
                    parent.setAccessible(true);
                    parent.set(cl, hostContext.getClassLoader());
                    // Stored only after re-parenting succeeds.
                    packageContext = featureContext;
                }
                return packageContext;
            }
        }
    }

    public PackageContextHolder holder;

    public XrKitRemoteLoader() {
        this.holder = new PackageContextHolder();
    }

    public IXrKitFeature loadRemoteFeature(Context context) {
        // Rejects null up front, because both the holder and the constructor need a context.
        if (context == null) {
            throw new IllegalArgumentException();
        }
        String msg = null;
        try {
            final Context instance = holder.ensurePackageContext(context);
            Log.d(TAG, "native " + instance.getApplicationInfo().nativeLibraryDir);
            final Class<?> clazz = instance.getClassLoader().loadClass(XRKIT_FEATURE_IMPL);
            final Constructor<?> constructor = clazz.getConstructor(Context.class,
                Context.class);
            // The caller's context goes first and the package context second, matching the
            // (Context, Context) constructor looked up above.
            final Object object = constructor.newInstance(context, instance);
            // An object of any other type falls through to the throw below with a null message.
            if (object instanceof IXrKitFeature) {
                return (IXrKitFeature) object;
            }
        } catch (PackageManager.NameNotFoundException e) {
            msg = "XRKit package is not found";
        } catch (NoSuchFieldException e) {
            msg = "NoSuchFieldException " + e.getMessage();
        } catch (IllegalAccessException e) {
            msg = "IllegalAccessException " + e.getMessage();
        } catch (ClassNotFoundException e) {
            msg = "ClassNotFoundException " + e.getMessage();
        } catch (NoSuchMethodException e) {
            msg = "NoSuchMethodException " + e.getMessage();
        } catch (InvocationTargetException e) {
            msg = "InvocationTargetException " + e.getMessage();
        } catch (InstantiationException e) {
            msg = "InstantiationException " + e.getMessage();
        }
        // Reached after every caught failure and when the instance is not an IXrKitFeature.
        // Exceptions not caught above propagate unchanged.
        throw new XrKitFatalException(msg);
    }
}
