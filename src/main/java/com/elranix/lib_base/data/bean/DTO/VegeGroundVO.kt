package com.elranix.lib_base.data.bean.DTO

import java.io.Serializable

/**
 * description: 获取分案地块下的地块信息+样方配置信息+样方信息
 */
data class VegeGroundVO(
    /**地块基本信息*/
    var groundVO: SelleNexGroundDTO? = null,

    /**样方配置信息*/
    var quadratConfigVOList: List<SelleNexSubQuadratConfigDTO>? = null,

    /**样方信息*/
    var quadratVOList: List<SelleNexQuadratDTO>? = null,

    ): Serializable {
}
