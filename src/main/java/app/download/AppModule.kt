/*
 * Declares the Koin module that supplies PrefsStore, built from the Android context, and
 * DownloadViewModel to the classes that inject them.
 */
package app.download

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModule {
    /**
     * One shared PrefsStore; each DownloadViewModel is made new.
     */
    val module: Module = module(false, false) {
        single<PrefsStore> { PrefsStore(androidContext()) }
        viewModel<DownloadViewModel> { DownloadViewModel() }
    }
}
