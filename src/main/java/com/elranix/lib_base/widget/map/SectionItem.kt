/*
 * Adapter entry that is either a section header with a title or a row holding a project entity.
 * isHeader just returns the header flag, and expanded is stored for callers.
 */
package com.elranix.lib_base.widget.map

import com.chad.library.adapter.base.entity.SectionEntity
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity

class SectionItem(
    val header: Boolean,
    val title: String?,
    val data: ProjectEntity?,
    val expanded: Boolean = false,
) : SectionEntity {
    override val isHeader: Boolean
        get() = header
}
