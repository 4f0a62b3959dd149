/*
 * Supplies a new CommunityRepository instance each time it is invoked.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.dravivia.base.repo.CommunityRepository

object CommunityRepoProvider : Function0<CommunityRepository> {
    override fun invoke(): CommunityRepository {
      return CommunityRepository()
    }
}
