/*
 * Creates a new SamplePlanAdapter on every call, as a plain factory function.
 */
package com.dravivia.module_work.ui.device

import com.dravivia.module_work.adapter.SamplePlanAdapter

object DeployAdapterFactory : () -> SamplePlanAdapter {
    override fun invoke(): SamplePlanAdapter {
        return SamplePlanAdapter()
    }
}
