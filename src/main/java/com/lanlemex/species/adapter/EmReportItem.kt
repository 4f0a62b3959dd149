/*
 * One row of the report list; type picks the provider in EmReportMultiAdapter (1 for a report, 2
 * for a divider).
 */
package com.lanlemex.species.adapter

import com.elranix.lib_base.data.bean.EventBean

data class EmReportItem(val type: Int, var reportInfo: EventBean?, var hasMore: Boolean) {
    override fun toString(): String {
        return "EMReportBean(type=$type, reportInfo=$reportInfo, hasMore=$hasMore)"
    }

    companion object
}
