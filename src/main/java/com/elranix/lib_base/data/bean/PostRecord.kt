package com.elranix.lib_base.data.bean

import bf.c_2
import java.io.Serializable

/**
 * All parameters have defaults, so a no-argument constructor exists; id may stay null.
 */
data class PostRecord(
    @field:c_2("id")
    var id: String? = null
): Serializable
