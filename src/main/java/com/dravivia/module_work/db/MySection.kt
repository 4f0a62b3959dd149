/*
 * A section entry for a species list. It is a non-header item with an unchecked flag by default.
 */
package com.dravivia.module_work.db

import app.species.SpeciesUiModel
import com.chad.library.adapter.base.entity.SectionEntity
import java.io.Serializable

class MySection(val speciesEntity: SpeciesUiModel? = null) : SectionEntity, Serializable{
    var checked = false
    var family_col_name = ""
    /**
     * This is lateinit, so it must be assigned before it is read.
     */
    lateinit var CommunityEntity: SpeciesUiModel
    override var isHeader = false


}
