/*
 * Mutable holder for a nullable form id and project id.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep

@Keep
class MapClickTransmitParam {
   var formId: String? = null
   var projId: String? = null
}
