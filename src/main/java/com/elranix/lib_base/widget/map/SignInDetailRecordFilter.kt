/*
 * True only for events whose type equals this one fixed route string.
 */
package com.elranix.lib_base.widget.map

import com.elranix.lib_base.event.FormRecordEvent

val SignInDetailRecordFilter: (FormRecordEvent) -> Boolean = {
    it.type == "/work2/LocationSignInDetailFragment"
}
