/*
 * Applies the saved UI language to a context and returns the context the caller should use. The
 * code is read through PrefsManager, falling back to the given default. It is then written to the
 * default shared preferences under the same key. Above API 24 a new configuration context is
 * built; otherwise the existing resources are updated in place.
 */
package app.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.preference.PreferenceManager;

import java.util.Locale;
import java.util.Objects;

public final class LocaleManager {
    @SuppressLint("StaticFieldLeak")
    public static PrefsManager preferenceStore;

    public static final Context applyLocale(Context context, final String defaultLanguage) {
        String langCode;
        preferenceStore = new PrefsManager(context);
        langCode = preferenceStore.getString("languageCode", defaultLanguage);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("languageCode", langCode);
        editor.apply();


        // VERSION_CODES.N is API 24. Above it, the returned context differs from the argument and
        // must be used. At 24 and below, the same context comes back with its resources already
        // changed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            // Throws NullPointerException if neither the store nor the default supplied a code.
            Objects.requireNonNull(langCode);
            Locale locale = new Locale(langCode);
            Locale.setDefault(locale);
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            context = context.createConfigurationContext(configuration);
        } else {
            Objects.requireNonNull(langCode);
            Locale locale = new Locale(langCode);
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            // The locale field is the pre-API-24 way to set the configuration language.
            configuration.locale = locale;
            configuration.setLayoutDirection(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return context;
    }
}
