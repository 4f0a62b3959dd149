package com.dravivia.module_dji_airport.viewmodel

import com.elranix.lib_base.data.bean.BaseBean
import typeref.GenericTypeReference

/**
 * Subclassing keeps the Boolean type argument of BaseBean available at runtime.
 */
internal class BaseBeanBooleanType : GenericTypeReference<BaseBean<Boolean>>()
