/*
 * Supplies a new DeployRepository instance on every invocation, as a zero-argument function.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.dravivia.base.repo.DeployRepository

object DeployRepoProvider : Function0<DeployRepository> {
    override fun invoke(): DeployRepository {
        return DeployRepository()
    }
}
