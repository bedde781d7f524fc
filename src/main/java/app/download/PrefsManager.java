/*
 * Wraps one SharedPreferences file that is fetched once in the constructor, so every getter and
 * setter on an instance goes through the same prefs object. Kotlin null checks guard every key and
 * value and throw, naming the parameter, before preferences are touched. Each write uses a fresh
 * editor and apply.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Key/value access to the private preferences file named "isLang". Mode 0 is Context.MODE_PRIVATE.
 */
public final class PrefsManager {
    public final Context context;
    public final SharedPreferences prefs;

    public PrefsManager(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // getSharedPreferences hands back one shared object per file name within a process, so
        // several PrefsManager instances read and write the same store.
        final SharedPreferences sharedPref = context.getSharedPreferences("isLang", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPref, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
        this.prefs = sharedPref;
    }

    /**
     * Returns b when the key is absent. A key stored under another type makes SharedPreferences
     * throw ClassCastException instead of returning the default.
     */
    public final boolean getBoolean(final String s, final boolean b) {
        Intrinsics.checkNotNullParameter(s, "KEY_NAME");
        return this.prefs.getBoolean(s, b);
    }

    public final String getString(String string, final String s) {
        Intrinsics.checkNotNullParameter(string, "KEY_NAME");
        Intrinsics.checkNotNullParameter(s, "defaultValue");
        // Returns the default only when the key is absent.
        return this.prefs.getString(string, s);
    }

    public final void putBoolean(final String s, final boolean b) {
        Intrinsics.checkNotNullParameter(s, "KEY_NAME");
        final SharedPreferences.Editor edit = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "sharedPref.edit()");
        edit.putBoolean(s, b);
        // apply writes to disk asynchronously, but later reads through prefs already see the new
        // value.
        edit.apply();
    }

    public final void putString(final String s, final String s2) {
        Intrinsics.checkNotNullParameter(s, "KEY_NAME");
        Intrinsics.checkNotNullParameter(s2, "text");
        final SharedPreferences.Editor edit = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "sharedPref.edit()");
        edit.putString(s, s2);
        // This is also an asynchronous apply. Null keys and values are rejected by the checks
        // above.
        edit.apply();
    }
}
