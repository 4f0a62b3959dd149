/*
 * Checkable rollback target wrapping a node id and display text; fromBeans maps each
 * RollbackListBean id and text to an unchecked option.
 */
package app.form

import com.elranix.lib_base.data.bean.RollbackListBean
import checkable.CheckableItem

class RollbackOption(
    private val nodeId: String,
    private val text: String,
    private var checked: Boolean
) : CheckableItem {

    /**
     * Starts unchecked; the first argument becomes nodeId, which getId returns.
     */
    constructor(id: String, text: String) : this(id, text, false)

    override fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun getDesc(): String {
        return text
    }

    override fun getId(): String {
        return nodeId
    }

    companion object {
        /**
         * Null or empty input yields an empty mutable list; output order follows the input.
         */
        fun fromBeans(list: List<RollbackListBean>?): List<RollbackOption> {
            val result = mutableListOf<RollbackOption>()
            if (!list.isNullOrEmpty()) {
                for (data in list) {
                    result.add(
                        RollbackOption(
                            data.id,
                            data.text
                        )
                    )
                }
            }
            return result
        }

    }
}
