/*
 * Holds the rotation, scale, pivot, translation and elevation values read from a view's XML
 * attributes through the Transform styleable. The static attrKeys map turns each styleable index
 * into a case code from 1 to 11. parseAttributes switches on that code for each attribute present,
 * and copyFrom copies every field from another instance. Unparsed values default to the identity
 * transform with NaN pivots.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.example.novelaarmerge.R$styleable;

public class TransformAttrs {
    /**
     * The map is filled once in the static block before any parse. An index it lacks makes get
     * return 0, which matches no case, so that attribute is ignored.
     */
    public static SparseIntArray attrKeys = new SparseIntArray();
    public boolean parsed = false;
    public float rotation = 0.0f;
    public float rotationX = 0.0f;
    public float rotationY = 0.0f;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    /**
     * NaN marks a pivot that no attribute set; getDimension keeps NaN as the default when the
     * attribute is absent.
     */
    public float pivotX = Float.NaN;
    public float pivotY = Float.NaN;
    public float translationX = 0.0f;
    public float translationY = 0.0f;
    public float translationZ = 0.0f;
    /**
     * hasElevation separates an explicit elevation of 0 from no elevation attribute; it only
     * becomes true on API 21 and above.
     */
    public boolean hasElevation = false;
    public float elevation = 0.0f;

    public void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R$styleable.Transform);
        // parsed becomes true even when the XML sets none of these attributes.
        this.parsed = true;
        // Only attributes actually present in the XML are visited, so every other field keeps its
        // current value, and a second parse overlays the first.
        int n = array.getIndexCount();
        for(int i = 0; i < n; i++) {
            int attr = array.getIndex(i);
            switch (attrKeys.get(attr)) {
                case 1:
                    // Rotation and scale are plain floats. Pivots, translations and elevation use
                    // getDimension, which converts units to pixels, so "8dp" at density 2 gives
                    // 16.0.
                    this.rotation = array.getFloat(attr, this.rotation);
                    break;
                case 2:
                    this.rotationX = array.getFloat(attr, this.rotationX);
                    break;
                case 3:
                    this.rotationY = array.getFloat(attr, this.rotationY);
                    break;
                case 4:
                    this.scaleX = array.getFloat(attr, this.scaleX);
                    break;
                case 5:
                    this.scaleY = array.getFloat(attr, this.scaleY);
                    break;
                case 6:
                    this.pivotX = array.getDimension(attr, this.pivotX);
                    break;
                case 7:
                    this.pivotY = array.getDimension(attr, this.pivotY);
                    break;
                case 8:
                    this.translationX = array.getDimension(attr, this.translationX);
                    break;
                case 9:
                    this.translationY = array.getDimension(attr, this.translationY);
                    break;
                case 10:
                    // Below API 21, translationZ and elevation are skipped and keep their previous
                    // values.
                    if(Build.VERSION.SDK_INT >= 21) {
                        this.translationZ = array.getDimension(attr, this.translationZ);
                    }
                    break;
                case 11:
                    if(Build.VERSION.SDK_INT >= 21) {
                        this.hasElevation = true;
                        this.elevation = array.getDimension(attr, this.elevation);
                    }
                    break;
            }
        }

        // The TypedArray is recycled here and must not be read after this line.
        array.recycle();
    }

    public void copyFrom(TransformAttrs transformAttrs) {
        // All 13 instance fields are copied, parsed included, so the copy also reports whether the
        // source was parsed.
        this.parsed = transformAttrs.parsed;
        this.rotation = transformAttrs.rotation;
        this.rotationX = transformAttrs.rotationX;
        this.rotationY = transformAttrs.rotationY;
        this.scaleX = transformAttrs.scaleX;
        this.scaleY = transformAttrs.scaleY;
        this.pivotX = transformAttrs.pivotX;
        this.pivotY = transformAttrs.pivotY;
        this.translationX = transformAttrs.translationX;
        this.translationY = transformAttrs.translationY;
        this.translationZ = transformAttrs.translationZ;
        this.hasElevation = transformAttrs.hasElevation;
        this.elevation = transformAttrs.elevation;
    }

    static {
        // Keys are styleable indices and values are the case codes used in parseAttributes; a new
        // attribute needs both an entry here and a matching case.
        attrKeys.append(R$styleable.Transform_android_rotation, 1);
        attrKeys.append(R$styleable.Transform_android_rotationX, 2);
        attrKeys.append(R$styleable.Transform_android_rotationY, 3);
        attrKeys.append(R$styleable.Transform_android_scaleX, 4);
        attrKeys.append(R$styleable.Transform_android_scaleY, 5);
        attrKeys.append(R$styleable.Transform_android_transformPivotX, 6);
        attrKeys.append(R$styleable.Transform_android_transformPivotY, 7);
        attrKeys.append(R$styleable.Transform_android_translationX, 8);
        attrKeys.append(R$styleable.Transform_android_translationY, 9);
        attrKeys.append(R$styleable.Transform_android_translationZ, 10);
        attrKeys.append(R$styleable.Transform_android_elevation, 11);
    }
}
