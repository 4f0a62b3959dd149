/*
 * Gson adapter that reads values as Long through their text form, so it accepts quoted numbers,
 * turns empty strings into null and truncates decimal text.
 */
package com.elranix.lib_base.util.gson

import com.google.gson.TypeAdapter
import com.google.gson.JsonSyntaxException

class LongTypeAdapter : TypeAdapter<Number?>() {
    /**
     * 反序列化函数
     */

    override fun read(reader: com.google.gson.stream.JsonReader?): Number? {
        if (reader == null) {
            return null
        }
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            // A JSON null is consumed so that the reader moves on, and it reads as null.
            reader.nextNull()
            return null
        }
        try {
            val result = reader.nextString()
            if (null == result || "" == result) {
                return null
            } else {
                if (result.contains(".")) {
                    // Decimal text goes through Double and then toLong, which drops the fraction
                    // toward zero: "12.9" gives 12 and "-7.5" gives -7.
                    return result.toDouble().toLong()
                }
                // Whole-number text is parsed directly, which keeps full Long precision, and text
                // outside the range ends as JsonSyntaxException.
                return result.toLong()
            }
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }

    override fun write(writer: com.google.gson.stream.JsonWriter?, value: Number?) {
        if (writer == null) {
            return
        }
        writer.value(value)
    }
}
