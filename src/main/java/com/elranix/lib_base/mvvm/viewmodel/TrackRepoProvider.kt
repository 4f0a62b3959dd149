/*
 * Supplies a new TrackRepository instance on every invoke call.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.dravivia.base.repo.TrackRepository

internal object TrackRepoProvider : () -> TrackRepository {
    override fun invoke() = TrackRepository()
}
