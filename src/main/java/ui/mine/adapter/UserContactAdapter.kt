/*
 * Binds contact rows with edit and delete buttons. The phone line and the edit button are hidden
 * unless the contact is the current user or the current user is an admin. A missing department,
 * mobile or post list is shown as the "- -" placeholder.
 */
package ui.mine.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.dravivia.module_mine.R

class UserContactAdapter :
    BaseQuickAdapter<Contact, BaseViewHolder>(R.layout.mine_user_info_list_item) {

    /**
     * Registers llEdit and llDel so that taps on them go to the adapter's child click listener
     * rather than to the item click.
     */
    init {
        addChildClickViewIds(R.id.llEdit)
        addChildClickViewIds(R.id.llDel)
    }

    override fun convert(holder: BaseViewHolder, item: Contact) {
        val userCache = UserCache.instance
        holder.setGone(R.id.lineMobile, !(userCache.getUserId() == item.contacts_id || userCache.isAdmin()))
            .setGone(R.id.llEdit, !(userCache.getUserId() == item.contacts_id || userCache.isAdmin()))
            .setText(R.id.tvName, item.realName)
            .setText(R.id.tvDept, item.dept ?: "- -")
            .setText(R.id.tvPost, formatPosts(item))
            .setText(R.id.tvMobile, item.mobile ?: "- -")
    }

    fun formatPosts(contact: Contact): String {
        if (TextUtils.isEmpty(contact.posts))
            return "- -"
        // posts holds a JSON list of strings, so ["a","b"] is shown as a、b; a null or empty parse
        // result falls back to the placeholder.
        val tempList = JsonUtil.fromJsonList(contact.posts, String::class.java)
        if (tempList == null || tempList.isEmpty())
            return "- -"
        return tempList.joinToString("、")
    }

}
