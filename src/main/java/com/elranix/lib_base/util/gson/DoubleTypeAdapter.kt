package com.elranix.lib_base.util.gson

import com.google.gson.TypeAdapter
import com.google.gson.s_2

class DoubleTypeAdapter : TypeAdapter<Number?>() {
    /**
     * 反序列化函数
     */

    override fun read(reader: ff.a_2?): Number? {
        if (reader == null) {
            return null
        }
        if (reader.f0() == ff.b_2.NULL) {
            reader.Z()
            return null
        }
        try {
            val result = reader.c0()
            // An empty string reads as null. Text such as "abc" raises NumberFormatException,
            // which is rethrown wrapped.
            return if (null == result || "" == result) null else result.toDouble()
        } catch (e: NumberFormatException) {
            throw s_2(e)
        }
    }

    override fun write(writer: ff.c_2?, value: Number?) {
        if (writer == null) {
            return
        }
        // A null writer writes nothing.
        writer.t0(value)
    }
}
