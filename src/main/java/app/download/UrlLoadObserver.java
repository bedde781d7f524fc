/*
 * Forwards each non-null URL emitted by the observed LiveData to the home fragment's download
 * handler. The host view model's isEnabled flag is read at the moment of each emission and passed
 * along.
 */
package app.download;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

public final class UrlLoadObserver<T> implements Observer<String> {
    public final HomeFragment fragment;

    public UrlLoadObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(String str) {
        // Null emissions are ignored, so no handler call is made.
        if (str != null) {
            HomeFragment homeFragment = this.fragment;
            FrameLayout container = HomeFragment.container;
            DownloadViewModel hostViewModel = homeFragment.getHostViewModel();
            homeFragment.sendLinkToDownloadHandler(str, hostViewModel.isEnabled);
        }
    }
}
