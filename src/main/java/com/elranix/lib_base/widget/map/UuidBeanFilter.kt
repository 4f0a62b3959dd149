/*
 * Keeps DeployUiModel items whose uuid exactly equals the given string.
 */
package com.elranix.lib_base.widget.map

import facility.ui.DeployUiModel

class UuidBeanFilter(private val uuid:String) :
    (DeployUiModel) -> Boolean {
    override fun invoke(deploy: DeployUiModel): Boolean {
        return deploy.uuid == uuid
    }
}
