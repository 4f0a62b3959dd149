/*
 * Gives every caller one SampleRepository, created lazily on first use.
 */
package com.lanlemex.species.viewmodel

import com.dravivia.base.repo.SampleRepository

private val sampleRepository: SampleRepository by lazy { SampleRepository() }

fun getRepository(): SampleRepository = sampleRepository
