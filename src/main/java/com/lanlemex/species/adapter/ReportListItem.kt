/*
 * One row of ReportListMultiAdapter; type selects its provider, and reportInfo may be null.
 */
package com.lanlemex.species.adapter

import com.elranix.lib_base.data.bean.ReportInfoBean

data class ReportListItem(val type: Int, var reportInfo: ReportInfoBean?) {
    override fun toString(): String {
        return "EMReportListItem(type=$type, reportInfo=$reportInfo)"
    }

    companion object
}
