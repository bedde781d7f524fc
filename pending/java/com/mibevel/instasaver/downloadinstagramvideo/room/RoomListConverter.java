package com.mibevel.instasaver.downloadinstagramvideo.room;

import androidx.annotation.Keep;

import b.g.e.b0.a;
import b.g.e.i;
import b.g.e.o_2;
import b.g.e.p_2;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

@Keep
public class RoomListConverter {
    public static i gson = new i();

    public static List<String> stringToSomeObjectList(String data) {
        // A null column reads back as an immutable empty list, never as null.
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new a<List<String>>() {
        }.b_4;


        return gson.b(data, listType);
    }

    public static String someObjectListToString(List<String> someObjects) {

        i gson = RoomListConverter.gson;
        Objects.requireNonNull(gson);
        String json;
        // A null list still produces a string, the serialized jsonNull value, rather than SQL
        // NULL.
        if (someObjects == null) {
            p_2 jsonNull = p_2.a;
            StringWriter writer = new StringWriter();
            try {
                gson.f(jsonNull, gson.e(writer));
            } catch (IOException e) {
                // The writer's IOException is rethrown unchecked, wrapped in o_2.
                throw new o_2(e);
            }

            json = writer.toString();
        } else {
            // Serialization uses the list's runtime class, not List<String>.
            Class listClass = someObjects.getClass();
            StringWriter writer = new StringWriter();
            try {
                gson.g(someObjects, listClass, gson.e(writer));
            } catch (IOException e) {
                throw new o_2(e);
            }

            json = writer.toString();
        }
        return json;

    }
}
