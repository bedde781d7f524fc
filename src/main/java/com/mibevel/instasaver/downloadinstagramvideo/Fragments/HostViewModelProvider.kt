/*
 * Lazy initializer that resolves DownloadViewModel through Koin from whatever ViewModelStoreOwner
 * storeOwner returns; given ActivityStoreOwner, every fragment of one activity gets the same
 * instance.
 */
package com.mibevel.instasaver.downloadinstagramvideo.Fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.download.DownloadViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier

    class HostViewModelProvider(val fragment: Fragment, qualifier: Qualifier?, val storeOwner: () -> ViewModelStoreOwner, parameters: (() -> Any)?) : () -> DownloadViewModel {
        override fun invoke() = storeOwner().getViewModel(
                DownloadViewModel::class,
                null,
                null
        )
    }
