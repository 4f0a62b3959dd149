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
    public <T> TypeAdapter<T> create(Gson gson, ef.a_2<T> typeToken) {
        // The delegate is the next adapter after this factory, so reading through it does not loop
        // back into this wrapper.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, typeToken);
        return new TypeAdapter<T>() {
            @Override
            public void write(ff.c_2 out, T value) throws IOException {
                // Writing is passed through unchanged, and only reading is guarded.
                delegate.write(out, value);
            }

            @Override
            public T read(ff.a_2 in) throws IOException {
                try {
                    return delegate.read(in);
                } catch (Throwable e) {
                    Log.e("GsonTypeAdapterFactory", "======解释异常=====" + e.getMessage());
                    // The value that failed is skipped so the reader can carry on with the rest of
                    // the document. The caller sees null for that value.
                    skipValue(in);
                    return null;
                }
            }

            public final void skipValue(ff.a_2 in) throws IOException {
                // When in.E() is false, nothing is consumed.
                if (!in.E()) {
                    return;
                }
                ff.b_2 jsonToken = in.f0();
                if (jsonToken == ff.b_2.STRING) {
                    in.c0();
                } else if (jsonToken == ff.b_2.BEGIN_ARRAY) {
                    in.a();
                    skipValue(in);
                    in.s();
                } else if (jsonToken == ff.b_2.BEGIN_OBJECT) {
                    in.b();
                    skipValue(in);
                    in.t();
                } else if (jsonToken == ff.b_2.END_ARRAY) {
                    in.s();
                } else if (jsonToken == ff.b_2.END_OBJECT) {
                    in.t();
                } else if (jsonToken == ff.b_2.NUMBER) {
                    in.c0();
                } else if (jsonToken == ff.b_2.BOOLEAN) {
                    in.M();
                } else if (jsonToken == ff.b_2.NAME) {
                    // After a name is consumed, its value is skipped too so that no pair is left
                    // half-read.
                    in.S();
                    skipValue(in);
                } else if (jsonToken == ff.b_2.NULL) {
                    in.Z();
                }
            }
        };
    }
}
