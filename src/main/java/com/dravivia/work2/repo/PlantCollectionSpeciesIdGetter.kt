/*
 * Returns a plant collection's speciesId, which may be null.
 */
package com.dravivia.work2.repo

import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO

object PlantCollectionSpeciesIdGetter :
    (PlantCollectionDTO) -> String? by PlantCollectionDTO::speciesId
