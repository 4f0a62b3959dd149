/*
 * Wraps a nullable list of id strings, null by default, in one serializable object.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

data class DocRisPostBean(
    var ids: List<String>? = null
) : Serializable
