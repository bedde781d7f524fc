// Stand-in for Firebase Remote Config, which can't be had here:
// one config value.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}
