package com.elranix.lib_base.util.gson;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;

/**
 * 解释字段发生变化，导致解释异常，忽略这一个字段
 */
public class GsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, com.google.gson.reflect.TypeToken<T> typeToken) {
        // The delegate is the next adapter after this factory, so reading through it does not loop
        // back into this wrapper.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, typeToken);
        return new TypeAdapter<T>() {
            @Override
            public void write(com.google.gson.stream.JsonWriter out, T value) throws IOException {
                // Writing is passed through unchanged, and only reading is guarded.
                delegate.write(out, value);
            }

            @Override
            public T read(com.google.gson.stream.JsonReader in) throws IOException {
                // The whole value is read first, so a value that fails part way leaves the reader
                // at the next one and the rest of the document reads as it is.
                com.google.gson.JsonElement tree = com.google.gson.JsonParser.parseReader(in);
                try {
                    return delegate.fromJsonTree(tree);
                } catch (Throwable e) {
                    Log.e("GsonTypeAdapterFactory", "======解释异常=====" + e.getMessage());
                    // The caller sees null for the value that failed.
                    return null;
                }
            }
        };
    }
}
