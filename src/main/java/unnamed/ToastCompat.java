/*
 * Static helpers around toasts and system windows. They tint a drawable with the cover-layer color
 * and check the overlay permission by calling checkOp on the app-ops service through reflection.
 * isLegacyRom decides from ROM fields, overlay permission and platform version, and
 * setToastAnimation sets a toast's window animation through hidden fields. getPrivateField is the
 * shared reflection step used by setToastAnimation.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.example.novelaarmerge.R$color;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public abstract class ToastCompat {
    /**
     * Nothing in this class sets these beyond defaulting them to empty; isLegacyRom reads them as
     * the ROM name and version.
     */
    public static String romName;
    public static String romVersion;

    @SuppressLint("PrivateResource")
    public static void tintCoverLayer(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        // SRC_ATOP paints the cover color over the drawable's opaque pixels.
        drawable.setColorFilter(NovelAppHelper.getAppContext().getResources().getColor(R$color.ui_cover_layer_color), PorterDuff.Mode.SRC_ATOP);
    }

    public static boolean hasOverlayPermission(Context ctx) {
        if (ctx == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Object object = ctx.getSystemService("appops");
                if (object == null) {
                    return false;
                }
                Class localClass = object.getClass();
                Class[] arrayOfClass = new Class[3];
                arrayOfClass[0] = Integer.TYPE;
                arrayOfClass[1] = Integer.TYPE;
                arrayOfClass[2] = String.class;
                // getMethod throws rather than returning null when checkOp is missing, which lands
                // in the catch and yields false.
                Method method = localClass.getMethod("checkOp", arrayOfClass);
                if (method == null) {
                    return false;
                }
                // op 24 is the system alert window op; mode 0 means allowed
                Object[] arrayOfObject = new Object[3];
                arrayOfObject[0] = 24;
                // Outside a binder call, this returns this process's own uid.
                arrayOfObject[1] = Binder.getCallingUid();
                arrayOfObject[2] = ctx.getPackageName();
                int m = ((Integer) method.invoke(object, arrayOfObject)).intValue();
                return m == 0;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Reached below KitKat and after any reflection failure, so both cases report no
        // permission.
        return false;
    }

    public static boolean isLegacyRom(Context v) {
        // Null name and version are replaced by empty strings, and an empty value skips the checks
        // that follow.
        if (romName == null) {
            romName = "";
        }
        boolean isLegacyVersion = false;
        if (!TextUtils.isEmpty(romName)) {
            if (romVersion == null) {
                romVersion = "";
            }
            boolean isOldVersion = false;
            if (!TextUtils.isEmpty(romVersion)) {
                String[] parts = romVersion.split("\\.");
                // Example: "V8.5" splits to "V8", dropping the prefix gives "8", and 8 is below 9,
                // so isOldVersion is true; "V10.1" gives 10 and false.
                if (parts != null && parts.length >= 1 && parts[0].length() >= 2) {
                    // the major version follows a one-character prefix
                    String major = parts[0].substring(1);
                    if (!TextUtils.isEmpty(major)) {
                        try {
                            isOldVersion = Integer.parseInt(major) < 9;
                        } catch (NumberFormatException e) {
                            // A non-numeric major counts as not old.
                            isOldVersion = false;
                        }
                    }
                }
            }
            // With a non-empty name, the result is true unless the major is below 9 and overlay
            // permission is held.
            isLegacyVersion = !isOldVersion || !hasOverlayPermission(v);
        }
        // On N_MR1 and later this returns true whatever the ROM fields say.
        if (isLegacyVersion || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return true;
        }
        // Otherwise the result is true only when the fingerprint or display string names this ROM,
        // overlay permission is missing and the platform is M or later.
        boolean isFlyme = Build.FINGERPRINT.contains("Flyme")
                || Pattern.compile("Flyme", Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find();
        return isFlyme && !hasOverlayPermission(v) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static Object getPrivateField(final Object target, final String fieldName) throws NoSuchFieldException, IllegalAccessException {
        if (target == null) {
            return null;
        }
        final Class<?> tolastClass = target.getClass();
        // getDeclaredField searches only the runtime class, not its superclasses, and throws
        // NoSuchFieldException when the field is absent.
        final Field field = tolastClass.getDeclaredField(fieldName);
        if (field != null) {
            field.setAccessible(true);
            return field.get(target);
        }
        return null;
    }

    public static void setToastAnimation(Toast toast, int animId) {
        try {
            // Reads the toast's inner mTN object and then its mParams; any reflection exception is
            // printed and the toast is left unchanged.
            Object obj = getPrivateField(toast, "mTN");
            if (obj == null) {
                return;
            }
            Object params = getPrivateField(obj, "mParams");
            if (params != null && params instanceof WindowManager.LayoutParams) {
                ((WindowManager.LayoutParams) params).windowAnimations = animId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
