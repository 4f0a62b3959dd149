/*
 * Returns a fungus collection's speciesId, which may be null.
 */
package com.dravivia.work2.repo

import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO

object FungusSpeciesIdGetter : (FungusCollectionDTO) -> String? by FungusCollectionDTO::speciesId
