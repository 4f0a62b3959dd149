/*
 * Gson adapter that reads values as Int through their text form, so it accepts quoted numbers,
 * turns empty strings into null and truncates decimal text.
 */
package com.elranix.lib_base.util.gson

import com.google.gson.TypeAdapter
import com.google.gson.JsonSyntaxException

class IntTypeAdapter : TypeAdapter<Number?>() {
    /**
     * 反序列化函数
     */

    override fun read(reader: com.google.gson.stream.JsonReader?): Number? {
        if (reader == null) {
            return null
        }
        // A JSON null is consumed so that the reader moves on, and it reads as null.
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        try {
            val result = reader.nextString()
            if (null == result || "" == result) {
                return null
            } else {
                if (result.contains(".")) {
                    // Decimal text goes through Float and then toInt, which drops the fraction
                    // toward zero: "12.7" gives 12 and "-3.9" gives -3.
                    return result.toFloat().toInt()
                }
                // Whole-number text outside the Int range, such as "3000000000", throws
                // NumberFormatException, which is rethrown as JsonSyntaxException.
                return result.toInt()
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
