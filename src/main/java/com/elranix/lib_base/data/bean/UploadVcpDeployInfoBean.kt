package com.elranix.lib_base.data.bean

import java.io.Serializable

/**
 * 部署VCP信息
 *
 */
data class UploadVcpDeployInfoBean(
    val position: VcpPositionBean,
    val deployment: VcpDeployBean,
    val env: VcpDeployEnvBean,
) : Serializable
