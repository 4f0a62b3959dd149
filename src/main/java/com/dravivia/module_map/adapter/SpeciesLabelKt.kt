/*
 * Builds a species label from a display name and extra info. For example, name "A" with info "B"
 * gives "A(B)", a blank name with info "B" gives "B", and null or empty info with name "A" gives
 * "A".
 */
package com.dravivia.module_map.adapter

import android.text.TextUtils
import app.species.SpeciesUiModel
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 格式化生物种类的文字
 */
fun BaseItemProvider<*>.formatSpeciesLabel(species: SpeciesUiModel?, speciesInfo: String?): String {
    val speBuffer = StringBuffer()
    speBuffer.append(species?.displayName() ?: "")

    if (null != speciesInfo && !TextUtils.isEmpty(speciesInfo)) {
        var has = false
        //已有种类名称时用括号包住补充信息
        if (!TextUtils.isEmpty(speBuffer.toString())) {
            speBuffer.append("(")
            has = true
        }
        speBuffer.append(speciesInfo)
        if (has) speBuffer.append(")")
    }
    return speBuffer.toString()
}
