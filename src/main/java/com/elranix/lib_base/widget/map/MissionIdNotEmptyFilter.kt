/*
 * True when the event's missionId is neither null nor empty.
 */
package com.elranix.lib_base.widget.map

import com.elranix.lib_base.event.FormRecordEvent

val MissionIdNotEmptyFilter: (FormRecordEvent) -> Boolean = { !it.missionId.isNullOrEmpty() }
