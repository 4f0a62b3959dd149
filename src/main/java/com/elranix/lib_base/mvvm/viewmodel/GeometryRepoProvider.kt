/*
 * Supplies a new GeometryRepository instance on every invoke call.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.dravivia.base.repo.GeometryRepository

internal object GeometryRepoProvider : () -> GeometryRepository {
    override fun invoke() = GeometryRepository()
}
