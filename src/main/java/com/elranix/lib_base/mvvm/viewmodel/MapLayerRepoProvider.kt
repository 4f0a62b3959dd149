/*
 * Supplies a new MapLayerRepository instance on every invoke call.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.dravivia.base.repo.MapLayerRepository

internal object MapLayerRepoProvider : () -> MapLayerRepository {
    override fun invoke() = MapLayerRepository()
}
