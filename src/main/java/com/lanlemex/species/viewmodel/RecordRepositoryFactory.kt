/*
 * Supplies a fresh LoginRepository instance each time it is invoked.
 */
package com.lanlemex.species.viewmodel

import com.dravivia.base.repo.LoginRepository

object RecordRepositoryFactory : () -> LoginRepository {
    override fun invoke(): LoginRepository {
        return LoginRepository()
    }
}
