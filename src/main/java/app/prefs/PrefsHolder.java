/*
 * Keeps one static SharedPreferences reference, null until other code assigns it.
 */
package app.prefs;

import android.content.SharedPreferences;

public final class PrefsHolder {
    public static SharedPreferences sharedPreferences;
}
