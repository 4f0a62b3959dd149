/*
 * Filters the contacts of the fragment's current department as the search box changes, matching
 * the trimmed text against contact names without regard to case.
 */
package com.lanlemex.species.ui

import android.text.Editable
import android.text.TextWatcher
import com.elranix.lib_base.data.db.ContactsEntity
import app.form.CheckedValue

class ContactSearchWatcher(private val fragment: SelectorFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        // 去除前后空格
        val text =editable.toString().trim()
        // 根据输入的内容，重新刷新列表
        val bean=fragment.getCurrentDepartment()
        // With no current department nothing is refreshed, and the list keeps its previous
        // content.
        if (bean != null) {
            val list=ArrayList<CheckedValue<ContactsEntity>>()
            // The list is rebuilt from the department on every change, so filtering always starts
            // from the full set and deleting characters widens the result again.
            fragment.addDepartmentContacts(bean, list)
            // A substring match such as "al" keeps "Alpha". Blank input shows every contact.
            if (text.isNotEmpty()) {
               fragment.contactsAdapter!!.setList(
                   list.filter { return@filter (it.data as ContactsEntity).name.lowercase().contains(text.lowercase()) }
               )
            } else {
                fragment.contactsAdapter!!.setList(
                    list
                )

            }
        }
    }
}
