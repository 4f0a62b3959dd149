package com.elranix.lib_base.repository

import app.dao.TrackDao4

/**
 * Acts as a Function0 for lazy, and each invoke builds a new TrackDao4.
 */
object EsaTrackDaoFactory: () -> TrackDao4 {
    override fun invoke(): TrackDao4 {
        return TrackDao4()
    }
}
