/*
 * Holds, for one fragment operation, the enter transition, whether it may overlap, and an optional
 * shared element transition. The choice depends on the operation's state and on the isPop and
 * isHideOperation flags. resolveTransition then picks the framework or the AndroidX transition
 * implementation for a given object, trying the framework one first.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import support.base.fragment.effects.TransitionState;

public class TransitionInfo extends Subscription {
    @Nullable
    public final Object sharedElementTransition;
    @Nullable
    public final Object enterTransition;
    /**
     * False only when a VISIBLE operation's fragment has L set and the matching overlap flag is
     * explicitly false.
     */
    public final boolean allowEnterTransitionOverlap;

    public TransitionInfo(@NonNull Callback3 operation,
                          @NonNull FragmentContainer signal, boolean isPop, boolean isHideOperation) {
        super(operation, signal);
        // VISIBLE operations read s() on pop and h() otherwise. Any other state reads t() or k()
        // and always allows overlap.
        if (operation.state == TransitionState.VISIBLE) {
            this.enterTransition = isPop ? operation.fragment.s() : operation.fragment.h();
            // Whether the enter transition may overlap follows the fragment's settings.
            if (isPop) {
                // A null L or an unset flag means overlap is allowed. For example, allowPopOverlap
                // of FALSE gives false, while null gives true.
                if (operation.fragment.L != null) {
                    Boolean popOverlap = operation.fragment.L.allowPopOverlap;
                    // default is true;
                    this.allowEnterTransitionOverlap = popOverlap != null ? popOverlap : true;
                } else {
                    this.allowEnterTransitionOverlap = true;
                }
            } else {
                if (operation.fragment.L != null) {
                    Boolean reenter = operation.fragment.L.allowEnterOverlap;
                    // default is true;
                    this.allowEnterTransitionOverlap = reenter != null ? reenter : true;
                } else {
                    this.allowEnterTransitionOverlap = true;
                }
            }
        } else {
            this.enterTransition = isPop ? operation.fragment.t() : operation.fragment.k();
            this.allowEnterTransitionOverlap = true;
        }
        // Now determine the shared element transition
        if (isHideOperation) {
            // Pop selects v() and otherwise u().
            this.sharedElementTransition = isPop
                    ? operation.fragment.v()
                    : operation.fragment.u();
        } else {
            this.sharedElementTransition = null;
        }
    }

    /**
     * Returns the transition implementation that can handle the given transition.
     */
    @Nullable
    public final TransitionImpl resolveTransition(@Nullable Object transition) {
        // Null needs no implementation, so null is returned instead of throwing.
        if (transition == null) {
            return null;
        }
        // The framework implementation is tried first, so an object both can handle resolves to
        // it. A null implementation is skipped.
        if (TransitionSupport.frameworkImpl != null
                && TransitionSupport.frameworkImpl.canHandle(transition)) {
            return TransitionSupport.frameworkImpl;
        } else if (TransitionSupport.androidxImpl != null
                && TransitionSupport.androidxImpl.canHandle(transition)) {
            return TransitionSupport.androidxImpl;
        } else {
            // Any non-null object that neither implementation accepts raises
            // IllegalArgumentException naming it and the host fragment.
            throw new IllegalArgumentException("Transition " + transition + " for fragment "
                    + this.host.fragment + " is not a valid framework "
                    + "Transition or AndroidX Transition");
        }
    }

}
