/*
 * Each call builds a new SpeciesRepository through its no-argument constructor.
 */
package com.dravivia.work2.repo

import com.dravivia.base.repo.SpeciesRepository

object NewRepoFactory : Function0<SpeciesRepository> by ::SpeciesRepository
