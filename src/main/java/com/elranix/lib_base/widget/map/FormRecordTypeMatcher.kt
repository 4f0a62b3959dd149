/*
 * True for a FormRecordEvent only when its type equals the given string exactly.
 */
package com.elranix.lib_base.widget.map

import com.elranix.lib_base.event.FormRecordEvent

internal class FormRecordTypeMatcher(
    private val type: String,
) : (FormRecordEvent) -> Boolean { override fun invoke(event: FormRecordEvent): Boolean = event.type == type }
