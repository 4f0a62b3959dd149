package com.elranix.lib_base.data.db

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 物种速记表单校验规则
 */
data class SpeciesShorthandRule(var pc_id: String, val species_col_id: String? = null, val species_group_id: String? = null, val species_group_rank: String? = null,
                                val species_collection_id: String? = null, val priv: Int = 0, val form_id: String, val form_name: String, val create_time:String? = null, val update_time:String? = null): LitePalSupport(), Serializable
