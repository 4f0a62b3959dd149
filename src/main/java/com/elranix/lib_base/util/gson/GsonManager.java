/*
 * Holds one configured Gson and hands it out through a lazily created singleton. The builder
 * writes nulls, registers custom adapters for long, int, float and double in both primitive and
 * boxed form, and adds a factory that returns null for a value that fails to read.
 */
package com.elranix.lib_base.util.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonManager {

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first used, and class initialization makes that happen
         * only once.
         */
        public static final GsonManager instance = new GsonManager(null);

        public static GsonManager getInstance() {
            return instance;
        }
    }

    public static GsonManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public Gson gson;

    {
        // The instance initializer runs for each object built, so every GsonManager gets its own
        // Gson; only the singleton's is shared.
        gson = new GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(long.class, new LongTypeAdapter())
                .registerTypeAdapter(Long.class, new LongTypeAdapter())
                .registerTypeAdapter(int.class, new IntTypeAdapter())
                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                .registerTypeAdapter(float.class, new FloatTypeAdapter())
                .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                .create();
    }

    public GsonManager(GsonConstructorMarker marker) {
        this();
    }

    public GsonManager() {
    }

    public Gson getGson() {
        return gson;
    }


}
