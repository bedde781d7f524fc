/*
 * Reads typed values from the app's private SharedPreferences file named after the package, where
 * each value is stored as a JSON string that Gson decodes into the requested class.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;
import com.google.gson.Gson;

public class PrefsStore {
    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public <T> T readPref(String str, Class<T> cls) {
        String string = prefs.getString(str, "");
        Object value = new Gson().fromJson(string, cls);
        // Primitive classes are swapped for their wrappers so that cast() accepts the boxed value.
        if (cls == int.class) {
            cls = (Class<T>) Integer.class;
        } else if (cls == float.class) {
            cls = (Class<T>) Float.class;
        } else if (cls == byte.class) {
            cls = (Class<T>) Byte.class;
        } else if (cls == double.class) {
            cls = (Class<T>) Double.class;
        } else if (cls == long.class) {
            cls = (Class<T>) Long.class;
        } else if (cls == char.class) {
            cls = (Class<T>) Character.class;
        } else if (cls == boolean.class) {
            cls = (Class<T>) Boolean.class;
        } else if (cls == short.class) {
            cls = (Class<T>) Short.class;
        } else if (cls == void.class) {
            cls = (Class<T>) Void.class;
        }
        // For example, a stored "5" read with int.class decodes to the Integer 5, and
        // Integer.class.cast then returns it.
        T result = cls.cast(value);
        // A null decode result throws NullPointerException here, so the method never returns null.
        Objects.requireNonNull(result);
        return result;
    }
}
