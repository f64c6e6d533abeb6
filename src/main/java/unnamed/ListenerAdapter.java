/*
 * Makes a shown DrawCommentFragment the back handler of the owner's fragment. Dismissing any
 * DrawCommentFragment clears a set handler, whichever fragment it holds, and events of other types
 * are ignored.
 */
package unnamed;

public class ListenerAdapter implements DrawCommentFragment.MediaEventListener {
    public final DrawFragmentHost owner;

    public ListenerAdapter(DrawFragmentHost owner) {
        this.owner = owner;
    }

    @Override
    public void onShow(MediaEvent event) {
        if (event instanceof DrawCommentFragment) {
            DrawFragment.setBackHandler(owner.fragment, (DrawCommentFragment) event);
        }
    }

    @Override
    public void onDismiss(MediaEvent event) {
        if (event instanceof DrawCommentFragment) {
            if (DrawFragment.getBackHandler(owner.fragment) != null) {
                DrawFragment.setBackHandler(owner.fragment,  (DrawCommentFragment)null);
            }
        }

    }
}
