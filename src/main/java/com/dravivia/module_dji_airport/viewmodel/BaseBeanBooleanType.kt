/*
 * Gson type token that keeps the generic type BaseBean<Boolean> available at runtime, for parsing.
 */
package com.dravivia.module_dji_airport.viewmodel

import com.elranix.lib_base.data.bean.BaseBean
import com.google.gson.reflect.TypeToken

internal class BaseBeanBooleanType : TypeToken<BaseBean<Boolean>>()
