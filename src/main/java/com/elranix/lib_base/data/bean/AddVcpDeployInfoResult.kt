/*
 * A Serializable holder for three nullable ids, all defaulting to null, whose toString prints each
 * one.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

class AddVcpDeployInfoResult(
    var deploymentId: String? = null,
    var positionId: String? = null,
    var envId:String? = null
) : Serializable {

    override fun toString(): String {
        return "AddVcpDeployInfoResult(deploymentId=$deploymentId, positionId=$positionId, envId=$envId)"
    }
}
