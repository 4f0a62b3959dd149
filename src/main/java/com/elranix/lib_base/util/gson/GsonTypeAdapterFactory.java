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

            public final void skipValue(com.google.gson.stream.JsonReader in) throws IOException {
                // When in.hasNext() is false, nothing is consumed.
                if (!in.hasNext()) {
                    return;
                }
                com.google.gson.stream.JsonToken jsonToken = in.peek();
                if (jsonToken == com.google.gson.stream.JsonToken.STRING) {
                    in.nextString();
                } else if (jsonToken == com.google.gson.stream.JsonToken.BEGIN_ARRAY) {
                    in.beginArray();
                    while (in.hasNext()) { skipValue(in); }
                    in.endArray();
                } else if (jsonToken == com.google.gson.stream.JsonToken.BEGIN_OBJECT) {
                    in.beginObject();
                    while (in.hasNext()) { skipValue(in); }
                    in.endObject();
                } else if (jsonToken == com.google.gson.stream.JsonToken.END_ARRAY) {
                    in.endArray();
                } else if (jsonToken == com.google.gson.stream.JsonToken.END_OBJECT) {
                    in.endObject();
                } else if (jsonToken == com.google.gson.stream.JsonToken.NUMBER) {
                    in.nextString();
                } else if (jsonToken == com.google.gson.stream.JsonToken.BOOLEAN) {
                    in.nextBoolean();
                } else if (jsonToken == com.google.gson.stream.JsonToken.NAME) {
                    // After a name is consumed, its value is skipped too so that no pair is left
                    // half-read.
                    in.nextName();
                    skipValue(in);
                } else if (jsonToken == com.google.gson.stream.JsonToken.NULL) {
                    in.nextNull();
                }
            }
        };
    }
}
