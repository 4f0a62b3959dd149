/*
 * Rebuilds the family list from fragment.speciesList whenever the search text changes, wrapping
 * each kept entry in a new SpeciesSectionEntity before handing the list to familyAdapter.
 */
package com.lanlemex.species.ui

import android.text.Editable
import android.text.TextWatcher
import app.form.SpeciesSectionEntity

class FamilyFilterWatcher(private val fragment: SelectorFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // 去除前后空格
        val newText = editable.toString().trim()
        // 根据输入的内容，重新刷新列表
        if (newText.isNotEmpty()) {
           val list=ArrayList<SpeciesSectionEntity>()
            // If speciesList is null, nothing is added, and the adapter receives an empty list
            // instead of keeping old rows.
            fragment.speciesList?.forEach {
                val familyColName:String?=it.familyColName
                val familyLatin:String?=it.familyLatin
                // An entry is kept when familyColName or familyLatin contains the text, ignoring
                // case. Null fields never match, so an entry with both fields null appears only
                // when the box is blank.
                if((familyColName!=null && familyColName.contains(newText, true))
                   ||  (familyLatin!=null && familyLatin.contains(newText, true)))
                    list.add(SpeciesSectionEntity(it))
            }

            //物种列表
            fragment.familyAdapter?.setList(list)

        } else {
            // Blank input wraps every entry, so the full list is shown again.
            val list=ArrayList<SpeciesSectionEntity?>()
          fragment.speciesList?.forEach {
              list.add(SpeciesSectionEntity(it))
          }

            //物种列表
            fragment.familyAdapter?.setList(list)
        }
    }
}
