/*
 * Converts between JSON text and objects through the single shared Gson that GsonManager holds, so
 * its adapters and null handling apply to every call. The single-object readers catch only syntax
 * errors and return null for them. toJson returns an empty string for null input.
 */
package com.elranix.lib_base.util;

import android.text.TextUtils;

import com.elranix.lib_base.util.gson.GsonManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JsonUtils {


    /**
     * Returns null when Gson throws JsonSyntaxException; any other exception still reaches the caller.
     */
    public static <T> T fromJson(String jsonString, Class<T> tClass){
           try {
               return  GsonManager.getInstance().getGson().fromJson(jsonString, tClass);
           }catch (JsonSyntaxException exception){
               exception.printStackTrace();
           }
           return null;
    }

    /**
     * Converts each array element separately with the shared Gson. Returns null for null or empty
     * input, and when the parsed element's isJsonNull() is true.
     */
    public static <T> List<T> fromJsonList(String jsonString, Class<T> tClass) {
        if (jsonString == null || TextUtils.isEmpty(jsonString)) {
            return null;
        }
        // Text that neither starts with '[' nor ends with ']' is rejected; text with only one of
        // the brackets goes on to the parser.
        if (!jsonString.startsWith("[") && !jsonString.endsWith("]")) {
            return null;
        }
        List<T> beanList = new ArrayList<>();
        JsonElement jsonElement = new JsonParser().parse(jsonString);
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return null;
        }
        Iterator<JsonElement> iterator = jsonElement.getAsJsonArray().iterator();
        while (iterator.hasNext()) {
            // Each element is converted on its own, so a bad element may turn into null through
            // the shared factory while the rest of the list still converts.
            beanList.add(GsonManager.getInstance().getGson().fromJson(iterator.next(), tClass));
        }
        return beanList;
    }

    /**
     * Behaves exactly as fromJson.
     */
    public static <T> T fromJsonQuietly(String jsonString, Class<T> tClass){
        try {
            return  GsonManager.getInstance().getGson().fromJson(jsonString, tClass);
        }catch (JsonSyntaxException exception){
            exception.printStackTrace();
        }
        return null;
    }

    public static String toJson(Object src){
        try {
            if (src == null){
                return "";
            }
            return GsonManager.getInstance().getGson().toJson(src);
        }catch (JsonSyntaxException exception){
            exception.printStackTrace();
        }
        return null;
    }
}
