// Stand-in for Unity Ads, which can't be had here:
// callback for UnityAds.initialize().
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
