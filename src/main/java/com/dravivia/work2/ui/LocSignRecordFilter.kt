/*
 * Holds the selected recorders, date range, sites, sign types, event types and review states used
 * to filter sign-in records.
 */
package com.dravivia.work2.ui

import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import java.util.Date

data class LocSignRecordFilter(
    val recorderUserId: ArrayList<String> = arrayListOf(),
    var startDate: Date? = null,
    var endDate: Date? = null,
    val signSites: ArrayList<String> = arrayListOf(),
    val signTypes: ArrayList<String> = arrayListOf(),
    val eventTypes: ArrayList<SystemDict> = arrayListOf(),
    val reviewStates: ArrayList<String> = arrayListOf()
)
