package app.download;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

public final class UrlLoadObserver<T> implements Observer<String> {
    public final MostVisitedFragment fragment;

    public UrlLoadObserver(MostVisitedFragment mostVisitedFragment) {
        this.fragment = mostVisitedFragment;
    }

    @Override
    public void onChanged(String str) {
        // Null values are ignored. Each non-null link goes to the download handler with the host
        // view model's current isEnabled flag.
        if (str != null) {
            MostVisitedFragment mostVisitedFragment = this.fragment;
            FrameLayout container = MostVisitedFragment.container;
            DownloadViewModel hostViewModel = mostVisitedFragment.getHostViewModel();
            mostVisitedFragment.sendLinkToDownloadHandler(str, hostViewModel.isEnabled);
        }
    }
}
