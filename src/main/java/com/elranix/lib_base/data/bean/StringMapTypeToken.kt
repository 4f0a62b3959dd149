package com.elranix.lib_base.data.bean

import com.elranix.lib_base.util.gson.TypeToken

// 固定为 `HashMap<String, String>` 的 TypeToken，用于 JSON 解析。
class StringMapTypeToken : TypeToken<HashMap<String, String>>()
