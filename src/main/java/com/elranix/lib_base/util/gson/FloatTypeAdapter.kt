/*
 * Gson adapter that reads every non-null value as text and parses it as a Float, so both 2.5 and
 * "2.5" give 2.5f.
 */
package com.elranix.lib_base.util.gson

import com.google.gson.TypeAdapter
import com.google.gson.JsonSyntaxException

class FloatTypeAdapter : TypeAdapter<Number?>() {
    /**
     * 反序列化函数
     */

    override fun read(reader: com.google.gson.stream.JsonReader?): Number? {
        if (reader == null) {
            return null
        }
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        try {
            val result = reader.nextString()
            // An empty string gives null.
            return if (null == result || "" == result) null else result.toFloat()
        } catch (e: NumberFormatException) {
            // Text that is not a number, such as "abc", comes out as JsonSyntaxException, the
            // failure type Gson callers handle.
            throw JsonSyntaxException(e)
        }
    }

    override fun write(writer: com.google.gson.stream.JsonWriter?, value: Number?) {
        if (writer == null) {
            return
        }
        // The value is written as a JSON number, whatever Number subclass it holds.
        writer.value(value)
    }
}
