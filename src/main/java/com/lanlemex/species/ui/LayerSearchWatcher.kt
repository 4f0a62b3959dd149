/*
 * Filters the fragment's map layer items by layer name or by the second element returned from
 * LayerMapper.parseClassify, both compared in lower case against the trimmed text.
 */
package com.lanlemex.species.ui

import android.text.Editable
import android.text.TextWatcher
import app.maplayer.MapLayerUiModel
import app.data.mapper.LayerMapper

class LayerSearchWatcher(private val fragment: SelectorFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        // 去除前后空格
        // 根据输入的内容，重新刷新列表
        if (editable.toString().trim().isNotEmpty()) {
            fragment.layerAdapter!!.setList(fragment.layerItems!!.filter {
                // A null layer name, or a classify result with fewer than two elements, counts as
                // no match for that field instead of throwing.
                return@filter (it.data as MapLayerUiModel).layerName?.lowercase()?.contains(editable.toString().trim().lowercase()) == true
                        || LayerMapper.parseClassify(it.data as MapLayerUiModel).getOrNull(1)?.toString()?.lowercase()?.contains(editable.toString().trim().lowercase()) == true
            })
        } else {
            // Empty input hands layerItems itself to the adapter, restoring the full list.
            fragment.layerAdapter!!.setList(fragment.layerItems)
        }
    }
}
