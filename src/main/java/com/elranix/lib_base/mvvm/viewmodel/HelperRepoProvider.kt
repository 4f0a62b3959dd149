/*
 * Each invoke builds and returns a new HelperRepo; none is kept.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.dravivia.base.repo.HelperRepo

object HelperRepoProvider : Function0<HelperRepo> {
    override fun invoke(): HelperRepo {
        return HelperRepo()
    }
}
