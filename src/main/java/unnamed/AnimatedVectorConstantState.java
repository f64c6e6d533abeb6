/*
 * Rebuilds an animated vector drawable's shared state from another instance: it clones the vector
 * drawable, clones each animator, and points each clone at the object its target name resolves to
 * in the new drawable. All cloned animators then play together in one AnimatorSet. A null source
 * leaves every field at its default. Creating drawables from this state is refused and always
 * throws.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class AnimatedVectorConstantState extends Drawable.ConstantState {
    public int mChangingConfigurations;
    public VectorDrawableCompat mVectorDrawable;
    public ArrayList<Animator> mAnimators;
    public ArrayMap2<Animator, String> mTargetNameMap;
    public AnimatorSet mAnimatorSet;

    public AnimatedVectorConstantState(AnimatedVectorConstantState copy,
            Drawable.Callback owner, Resources res) {
        if (copy != null) {
            mChangingConfigurations = copy.mChangingConfigurations;
            int n;
            if (copy.mVectorDrawable != null) {
                Drawable.ConstantState cs = copy.mVectorDrawable.getConstantState();
                mVectorDrawable = (VectorDrawableCompat) (res != null ? cs.newDrawable(res) : cs.newDrawable());
                // Mutating keeps the clone's state apart from other drawables built from the same
                // constant state.
                mVectorDrawable.mutate();
                mVectorDrawable.setCallback(owner);
                mVectorDrawable.setBounds(copy.mVectorDrawable.getBounds());
                mVectorDrawable.g = false;
            }

            if (copy.mAnimators != null) {
                n = copy.mAnimators.size();
                mAnimators = new ArrayList<>(n);
                mTargetNameMap = new ArrayMap2<>(n);
                // Each clone keeps its source animator's target name, so names still resolve
                // against the new drawable.
                for (int i = 0; i < n; ++i) {
                    Animator anim = copy.mAnimators.get(i);
                    Animator animClone = anim.clone();
                    String targetName = copy.mTargetNameMap.getOrDefault(anim, null);
                    animClone.setTarget(mVectorDrawable.c.b.q.getOrDefault(targetName, null));
                    mAnimators.add(animClone);
                    mTargetNameMap.put(animClone, targetName);
                }
                setupAnimatorsForTarget();
            }
        }
    }

    @Override
    public int getChangingConfigurations() {
        return mChangingConfigurations;
    }

    @Override
    public Drawable newDrawable() {
        throw new IllegalStateException("No constant state support for SDK < 24.");
    }

    @Override
    public Drawable newDrawable(Resources res) {
        throw new IllegalStateException("No constant state support for SDK < 24.");
    }

    private void setupAnimatorsForTarget() {
        // An existing set is reused; only the first call creates one.
        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
        }
        mAnimatorSet.playTogether(mAnimators);
    }
}
