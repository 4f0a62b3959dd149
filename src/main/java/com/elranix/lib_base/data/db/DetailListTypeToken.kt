/*
 * Captures the generic List of Detail type so Gson can decode detail JSON.
 */
package com.elranix.lib_base.data.db

import com.elranix.lib_base.data.bean.SpeciesBean
import com.google.gson.reflect.TypeToken

class DetailListTypeToken : TypeToken<List<SpeciesBean.Data.Detail>>()
