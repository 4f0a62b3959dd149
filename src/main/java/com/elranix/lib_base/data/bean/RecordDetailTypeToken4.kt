package com.elranix.lib_base.data.bean

import com.elranix.lib_base.util.gson.TypeToken

// 将 TypeToken 固定为 `RecordDetail`，供 JSON <-> 实体的显式类型解析复用。
class RecordDetailTypeToken4 : TypeToken<RecordBean.RecordDetail>()
