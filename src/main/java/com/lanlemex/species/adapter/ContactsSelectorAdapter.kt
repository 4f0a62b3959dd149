/*
 * Shows a checkable list of contacts, each row with a checkbox, the contact's name and the posts
 * parsed from a JSON string. getCheckedItems reads back the rows whose flag is set.
 * checkByContactId sets flags by id and then redraws every row.
 */
package com.lanlemex.species.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.form.CheckedValue
import com.elranix.lib_base.data.db.ContactsEntity
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesItemContactsSelectorBinding
import com.google.gson.Gson

class ContactsSelectorAdapter : BaseQuickAdapter<CheckedValue<ContactsEntity>, BaseViewHolder>(
    R.layout.species_item_contacts_selector
) {

    override fun convert(holder: BaseViewHolder, item: CheckedValue<ContactsEntity>) {
        val binding = SpeciesItemContactsSelectorBinding.bind(holder.itemView)
        val posts = Gson().fromJson(item.data.posts, ArrayList::class.java)
        binding.checkbox.isChecked = item.checked
        binding.name.text = item.data.name
        // An empty posts array leaves the line blank; otherwise the list's own toString text, such
        // as [a, b], is shown.
        binding.posts.text = if (posts.isEmpty()) "" else posts.toString()
    }

    fun getCheckedItems(): List<CheckedValue<ContactsEntity>> {
        return data.filter { it.checked }
    }

    fun checkByContactId(id: String) {
        data.forEach {
            // This only ever sets flags and never clears them, so repeated calls add up. Every row
            // sharing the id is checked.
            if (it.data.contacts_id == id) it.checked = true
        }
        notifyDataSetChanged()
    }
}
