/*
 * Keeps one timing entry per animated property name, built from ObjectAnimators that are either
 * passed in directly or inflated from an animator resource. fromTypedArray resolves a styled
 * attribute to a resource id, and fromResource inflates that resource and flattens a set into its
 * child animators. fromAnimators then files each animator under its property name through
 * addAnimator. Readers should call hasTiming before getTiming, which throws for unknown names, and
 * getTotalDuration reports when the last timing ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;

import androidx.annotation.AnimatorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.List;

public class MotionSpec
{

    /**
     * Maps each property name to its timing. A later animator for the same property overwrites an
     * earlier one.
     */
    public final SimpleArrayMap<String, TimingEntry> timings = new SimpleArrayMap<>();

    public MotionSpec()
    {
    }

    public static MotionSpec fromAnimators(List<Animator> list)
    {
        MotionSpec motionspec = new MotionSpec();
        int j = list.size();
        for(int i = 0; i < j; i++)
            addAnimator(motionspec, list.get(i));

        return motionspec;
    }

    @Nullable
    public static MotionSpec fromResource(Context context, @AnimatorRes int i)
    {
        try
        {
            Animator obj = AnimatorInflater.loadAnimator(context, i);
            // Only the set's direct children are taken. A nested set among them is not an
            // ObjectAnimator, so addAnimator throws, and the catch below turns that into null.
            if(obj instanceof AnimatorSet)
                return fromAnimators(((AnimatorSet)obj).getChildAnimations());
            if(obj != null)
            {
                List<Animator> list = new ArrayList<>();
                list.add(obj);
                return fromAnimators(list);
            } else
            {
                return null;
            }
        }
        catch(Exception e)
        {
            // Any inflation or conversion failure is logged with the id in hex and reported as
            // null instead of being thrown.
            Log.w("MotionSpec", (new StringBuilder()).append("Can't load animation resource ID #0x").append(Integer.toHexString(i)).toString(), e);
            return null;
        }
    }

    @Nullable
    public static MotionSpec fromTypedArray(Context context, TypedArray typedarray, @StyleableRes int i)
    {
        if(typedarray.hasValue(i))
        {
            i = typedarray.getResourceId(i, 0);
            // A resource id of 0 means the attribute holds no resource reference, so null is
            // returned.
            if(i != 0)
                return fromResource(context, i);
        }
        return null;
    }

    public static void addAnimator(MotionSpec motionspec, Animator animator)
    {
        if(!(animator instanceof ObjectAnimator))
        {
            throw new IllegalArgumentException((new StringBuilder()).append("Animator must be an ObjectAnimator: ").append(animator).toString());
        } else
        {
            ObjectAnimator objectAnimator = (ObjectAnimator)animator;
            motionspec.putTiming(objectAnimator.getPropertyName(), TimingEntry.fromAnimator(objectAnimator));
            return;
        }
    }

    public TimingEntry getTiming(String s)
    {
        // hasTiming also returns false for a name stored with a null entry, so such names throw
        // here as well.
        if(!hasTiming(s))
        {
            throw new IllegalArgumentException();
        } else
        {
            return timings.get(s);
        }
    }

    public long getTotalDuration()
    {
        int j = timings.size();
        long l = 0L;
        for(int i = 0; i < j; i++)
        {
            TimingEntry timingentry = timings.valueAt(i);
            // Each timing ends at delay + duration, and the spec ends at the latest of these.
            // Entries (100, 200) and (0, 250) give max(300, 250) = 300; an empty spec gives 0.
            l = Math.max(l, timingentry.getDelay() + timingentry.getDuration());
        }

        return l;
    }

    public boolean hasTiming(String s)
    {
        return timings.get(s) != null;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        // The exact class comparison means an instance of a subclass never equals a MotionSpec.
        if(obj != null && MotionSpec.class == obj.getClass())
            return timings.equals(((MotionSpec)obj).timings);
        else
            return false;
    }

    @Override
    public int hashCode()
    {
        return timings.hashCode();
    }

    public void putTiming(String s, @Nullable TimingEntry timingentry)
    {
        timings.put(s, timingentry);
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append("\n").append(MotionSpec.class.getName()).append("{").append(Integer.toHexString(System.identityHashCode(this))).append(" timings: ").append(timings).append("}\n").toString();
    }
}
