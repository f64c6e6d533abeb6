package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The app's fragment base.
 */
public class BaseFragment extends Fragment {
}
