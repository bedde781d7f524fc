/*
 * Turns a List<String> into JSON text and back through the shared Gson instance; for example, the
 * list of a and b becomes ["a","b"].
 */
package com.mibevel.instasaver.downloadinstagramvideo.room;

import androidx.annotation.Keep;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

@Keep
public class RoomListConverter {
    public static Gson gson = new Gson();

    public static List<String> stringToSomeObjectList(String data) {
        // A null input reads back as an immutable empty list, not as null.
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<String>>() {
        }.getType();


        return gson.fromJson(data, listType);
    }

    /**
     * A null list is written as the text null, which stringToSomeObjectList then reads back as
     * null rather than as an empty list.
     */
    public static String someObjectListToString(List<String> someObjects) {

        Gson gson = RoomListConverter.gson;
        Objects.requireNonNull(gson);
        return gson.toJson(someObjects);

    }
}
