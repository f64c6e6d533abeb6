/*
 * Creates a new DefaultEffectsController for the given parent on each call; the constructor keeps
 * no state.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.novel.fragment.app.FragmentManager;

public class ViewHolderFactory {

    public ViewHolderFactory(FragmentManager fragmentManager) {
    }

    public EffectsController createHolder(ViewGroup parent) {
        return new DefaultEffectsController(parent);
    }
}
