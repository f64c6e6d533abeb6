/*
 * Plays one animator per matching view state set. Entries are registered in order with addState.
 * updateState picks the first entry whose state set matches the given states, cancelling the
 * running animator and starting the new one when the match changes. Every registered animator
 * carries one shared listener built around this helper.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.util.StateSet;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.Iterator;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class StateListAnimatorHelper {

	public final ArrayList<StateAnimator> stateAnimators = new ArrayList<>();
	public StateAnimator currentState = null;
	public ValueAnimator runningAnimator = null;
	public final Animator.AnimatorListener animatorListener = new AnimatorClearListener(this);

	static class StateAnimator {

		public final int[] states;
		public final ValueAnimator animator;

		public StateAnimator(int[] states, ValueAnimator animator) {
			this.states = states;
			this.animator = animator;
		}
	}

	/**
	 * Order matters: updateState takes the first match, so specific state sets must be added
	 * before general ones such as an empty wildcard.
	 */
	public void addState(int[] specs, ValueAnimator animator) {
		StateAnimator stateAnimator = new StateAnimator(specs, animator);
		animator.addListener(this.animatorListener);
		this.stateAnimators.add(stateAnimator);
	}

	/**
	 * end jumps the animator to its final values, unlike the cancel used by updateState, which
	 * stops it where it is.
	 */
	public void endRunningAnimation() {
		if (this.runningAnimator != null) {
			this.runningAnimator.end();
			this.runningAnimator = null;
		}
	}

	public void updateState(int[] specs) {
		StateAnimator matchedState = null;
		Iterator<StateAnimator> iterator = this.stateAnimators.iterator();

		while (iterator.hasNext()) {
			StateAnimator candidate = iterator.next();
			if (StateSet.stateSetMatches(candidate.states, specs)) {
				matchedState = candidate;
				break;
			}
		}

		// If the same entry matches again nothing happens, so a running animation is not
		// restarted. If nothing matches, the old animator is cancelled and currentState becomes
		// null.
		if (matchedState != this.currentState) {
			if (this.currentState != null) {
				this.cancelRunningAnimation();
			}

			this.currentState = matchedState;
			if (matchedState != null) {
				this.startAnimator(matchedState);
			}

		}
	}

	public final void startAnimator(StateAnimator animator) {
		this.runningAnimator = animator.animator;
		this.runningAnimator.start();
	}

	public final void cancelRunningAnimation() {
		if (this.runningAnimator != null) {
			this.runningAnimator.cancel();
			this.runningAnimator = null;
		}
	}
}
