/*
 * Parses JSON text, or a JsonReader, into the requested type through one shared Gson instance.
 */
package com.calvebex.artexhibition.utils;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * Gson parsing for the JSON callbacks.
 */
public class Convert {

    /**
     * A Gson instance is thread-safe, so this single one serves every call.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(JsonReader reader, Type typeOfT) {
        return GSON.fromJson(reader, typeOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }
}
