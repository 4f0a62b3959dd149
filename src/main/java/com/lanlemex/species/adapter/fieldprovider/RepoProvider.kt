/*
 * Lazily creates one SampleRepository and shares it across the field providers.
 */
package com.lanlemex.species.adapter.fieldprovider

import com.dravivia.base.repo.SampleRepository

object RepoProvider {
    val  repo:SampleRepository by lazy { SampleRepository() }
}
