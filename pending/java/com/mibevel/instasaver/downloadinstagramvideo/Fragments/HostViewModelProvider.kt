package com.mibevel.instasaver.downloadinstagramvideo.Fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.download.DownloadViewModel
import b.g.b.d.a

    class HostViewModelProvider(val fragment: Fragment, camera_set: y.a.b.m.a?, val hostViewModel: () -> ViewModelStoreOwner, camera: (() -> Any)?) : () -> DownloadViewModel {
        override fun invoke() = a.G(
                fragment,
                DownloadViewModel::class,
                null,
                hostViewModel,
                null
        )
    }
