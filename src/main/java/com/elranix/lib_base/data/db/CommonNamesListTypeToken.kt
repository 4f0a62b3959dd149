package com.elranix.lib_base.data.db

import com.google.gson.reflect.TypeToken

// 定义与 JSON 数组结构相匹配的 TypeToken
class CommonNamesListTypeToken : TypeToken<List<String>>()
