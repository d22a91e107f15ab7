/*
 * Tells whether a string parses as JSON with Gson's JsonParser.
 */
package com.calvebex.artexhibition.utils;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class JSONUtils {
    public static boolean isBadJson(String json) {
        return !isGoodJson(json);
    }

    public static boolean isGoodJson(String json) {
        // Input rejected by the isBlank check counts as bad JSON without being parsed.
        if (mabeijianxi.camera.util.StringUtils.isBlank(json)) {
            return false;
        }
        try {
            // Only a parse exception maps to false; the parsed tree is thrown away.
            new JsonParser().parse(json);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }


}
