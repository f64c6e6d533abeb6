/*
 * Hosts a KsContentPage inside this fragment. The view is inflated first; once it exists, the page
 * is fetched from the KsContentPageProvider singleton and its fragment replaces whatever is in
 * R.id.content_page through the child fragment manager.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.droi.searchbox.R;
import com.kwad.sdk.api.KsContentPage;

public class KsContentFragment extends Fragment {

    public KsContentPage contentPage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.ks_content_fragment, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //加载快手信息流页面
        loadContentPage();
    }

    public final void loadContentPage() {
        // Runs after inflation because the content_page container must already exist for the
        // replace below.
        contentPage = KsContentPageProvider.getInstance(getActivity()).getContentPage();

        //替换为快手内容页
        getChildFragmentManager().beginTransaction().replace(R.id.content_page, contentPage.getFragment()).commitAllowingStateLoss();
    }
}
