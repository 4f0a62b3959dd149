/*
 * Supplies a new LoginRepository instance on every invoke call.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.dravivia.base.repo.LoginRepository

internal object LoginRepoProvider : () -> LoginRepository {
    override fun invoke() = LoginRepository()
}
