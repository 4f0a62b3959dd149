/*
 * Serializable holder pairing one required ground with optional quadrat and sub-quadrat config
 * lists.
 */
package com.elranix.lib_base.data.bean.DTO

import java.io.Serializable

/**
 * Both lists default to null, so readers must handle their absence.
 */
data class VegeGroundDTO(
    var ground: SelleNexGroundDTO,

    var quadratList: List<SelleNexQuadratDTO>? = null,

    var subQuadratConfigList: List<SelleNexSubQuadratConfigDTO>? = null,

    ): Serializable
