/*
 * Creates a common presenter through PresenterFactory when constructed and dismisses it on hide.
 * The constructor passes view and provider factories, an options factory when options are given,
 * the settings host when settings exist, and the application context. hide reports the status and
 * dismisses the delegate only when a presenter and its delegate both exist, and returns whether it
 * did.
 */
package unnamed;

import core.common.lib.download.status.DownloadStatus;
import core.common.lib.presenter.view.type.PresenterTypes;

public class CommonPresenterHost implements LifecycleListener {

    public final AdRequest settings;
    public DownloadHolder listener;
    public final ReaderCallbackWrapper presenter;

    public CommonPresenterHost(AdRequest settings, DownloadHolder listener,
            ReaderCallbackWrapper.Callback2 options) {
        this.settings = settings;
        this.listener = listener;

        ViewCallbackAdapter provider = new ViewCallbackAdapter(this, null);
        PresenterHandle<DownloadParams> handle = PresenterFactory.instance.create(
                PresenterTypes.CommonPresenter, new ViewFactory(this), new ProviderFactory(provider),
                options != null ? new OptionsFactory(options) : null,
                this.settings == null ? null : this.settings.host,
                NightMode.getInstance().getContext().getApplicationContext());
        // When the factory returns null, hide returns false from then on.
        this.presenter = handle != null ? new ReaderCallbackWrapper(handle) : null;
    }

    @Override
    public boolean hide(DownloadStatus status) {
        ReaderCallbackWrapper presenter = this.presenter;
        if (presenter != null && presenter.delegate != null) {
            DownloadStatus.onHide(status);
            presenter.delegate.dismiss();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onEvent(DownloadStatusListener event) {
        // No-op
    }
}
