/*
 * Carries one file record as nullable strings with null defaults, and is serializable.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

data class DocReferenceFileBean(
    var id: String? = null,
    var name: String? = null,
    var url: String? = null,
    var type: String? = null,
    var size: String? = null,
    var referenceId: String? = null
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and copy leaves it
     * null.
     */
    var previewUrl: String? = null
}
