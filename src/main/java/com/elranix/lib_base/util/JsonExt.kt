package com.elranix.lib_base.util

/** JSON of this object with the shared Gson ("" for null) */
fun Any?.toJson(): String = JsonUtils.toJson(this) ?: ""
