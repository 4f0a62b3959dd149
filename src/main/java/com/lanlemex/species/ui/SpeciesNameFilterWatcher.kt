/*
 * Filters fragment.speciesItems by Chinese name, Latin name or pinyin initials as the user types,
 * and hands the kept entries, unchanged, to speciesAdapter.
 */
package com.lanlemex.species.ui

import android.text.Editable
import android.text.TextWatcher
import app.form.SpeciesSectionEntity

class SpeciesNameFilterWatcher(
    private val fragment: SelectorFragment
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        // 去除前后空格
        val newText = editable.toString().trim()
        // 根据输入的内容，重新刷新列表
        val list : List<SpeciesSectionEntity>?
        if (newText.isNotEmpty()) {
            // A species matches when any of the three fields contains the trimmed text, ignoring
            // case. A null entity or a null field counts as no match through the ?: false
            // fallbacks.
            list= fragment.speciesItems?.filter {
                 val entity=it.speciesEntity
                ((entity?.nameCn?.contains(newText, true)?:false)
                || (entity?.nameLatin?.contains(newText, true)?:false)
                || (entity?.initPinyin?.contains(newText, true)?:false))
            }

        } else {
            // Blank input shows all of speciesItems again.
            list=fragment.speciesItems

        }
        // The result goes to speciesAdapter. When speciesItems is null, null is passed on.
        fragment.speciesAdapter?.setList(list)
    }
}
