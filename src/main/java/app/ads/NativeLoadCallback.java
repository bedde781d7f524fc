package app.ads;

import android.util.Log;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


/**
 * AdListener for loading a native ad. A successful load invokes onLoaded and then logs. A failed
 * load is only logged with the error, so callers hear about success only.
 */
public final class NativeLoadCallback extends AdListener {
    public final Function0 onLoaded;

    public NativeLoadCallback(Function0 onLoaded, String pid) {
        this.onLoaded = onLoaded;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // onLoaded is not invoked here, so nothing downstream runs when a load fails.
        Log.d("loadNativeAd", "loadNativeAdd: " + adError);
    }

    @Override
    public void onAdLoaded() {
        this.onLoaded.invoke();
        Log.d("loadNativeAd", "loadNativeAdd");
    }
}
