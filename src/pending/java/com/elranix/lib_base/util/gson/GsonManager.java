package com.elranix.lib_base.util.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonManager {

    /**
     * The holder class is initialized on first use, which the JVM does once, so the single
     * instance is created lazily and without locking.
     */
    public static class SingletonHolder {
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
        // The instance initializer runs for both constructors. The boxed and primitive number
        // types are registered separately because Gson looks them up as different types.
        gson = new GsonBuilder()
                .g()
                .d(long.class, new LongTypeAdapter())
                .d(Long.class, new LongTypeAdapter())
                .d(int.class, new IntTypeAdapter())
                .d(Integer.class, new IntTypeAdapter())
                .d(float.class, new FloatTypeAdapter())
                .d(Float.class, new FloatTypeAdapter())
                .d(double.class, new DoubleTypeAdapter())
                .d(Double.class, new DoubleTypeAdapter())
                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                .b();
    }

    /**
     * The marker is unused, and null is accepted.
     */
    public GsonManager(GsonConstructorMarker marker) {
        this();
    }

    public GsonManager() {
    }

    public Gson getGson() {
        return gson;
    }


}
