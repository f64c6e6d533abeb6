/*
 * Mutable holder with public fields and no checks; EnterAnimationListener reads transform.progress
 * from it.
 */
package unnamed;

import overview.views.OverviewCard;

/**
 * What a card's enter animation needs: its target, its place in the stack and the card.
 */
public class EnterParams {
    public StackTaskTransform transform;
    public int taskCount;
    public int taskIndex;
    public OverviewCard card;
}
