/*
 * Adapts contact entities to CheckableItem, exposing the name as description and contacts_id as
 * id; the companion factories build unchecked item lists either from entities directly or from
 * Contact rows converted through EntityConverter.
 */
package app.form

import com.elranix.lib_base.data.db.ContactsEntity
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.util.EntityConverter
import checkable.CheckableItem

class ContactItem(
    var contact: ContactsEntity,
    private var checked: Boolean
) : CheckableItem {

    override fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun getDesc(): String {
        return contact.name
    }

    override fun getId(): String {
        return contact.contacts_id
    }

    companion object {
        /**
         * Null or empty input yields an empty mutable list; otherwise each entity is wrapped once,
         * in input order, unchecked.
         */
        fun fromContacts(list: List<ContactsEntity>?): List<ContactItem> {
            val result = mutableListOf<ContactItem>()
            if (!list.isNullOrEmpty()) {
                for (p in list) {
                    result.add(
                        ContactItem(
                            p,
                            false
                        )
                    )
                }
            }
            return result
        }

        /**
         * The !! on the converter result means a null conversion throws NullPointerException and
         * aborts the whole list instead of skipping that row.
         */
        fun fromGroups(list: List<Contact>?): List<ContactItem> {
            val result = mutableListOf<ContactItem>()
            if (!list.isNullOrEmpty()) {
                for (p in list) {
                    result.add(
                        ContactItem(
                            EntityConverter.toContactsEntity(p)!!,
                            false
                        )
                    )
                }
            }
            return result
        }

    }
}
