package com.elranix.lib_base.util.gson

import com.google.gson.TypeAdapter
import com.google.gson.s_2

class LongTypeAdapter : TypeAdapter<Number?>() {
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
            if (null == result || "" == result) {
                return null
            } else {
                if (result.contains(".")) {
                    // Decimal text goes through Double and truncates toward zero, so "9.9" gives
                    // 9. Above 2^53 precision is lost: "9007199254740993.0" gives
                    // 9007199254740992.
                    return result.toDouble().toLong()
                }
                // Text without '.' that is outside the Long range, or is like "1e3", throws.
                return result.toLong()
            }
        } catch (e: NumberFormatException) {
            throw s_2(e)
        }
    }

    override fun write(writer: ff.c_2?, value: Number?) {
        if (writer == null) {
            return
        }
        writer.t0(value)
    }
}
