/*
 * Shows menu groups as rows that hold a title and a grid of child items, and a nested adapter
 * binds the children of each group. A click on a child reports four things to the listener set
 * through setOnChildClickListener: the group's adapter position, the group, the child's index and
 * the child.
 */
package nav.menu

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nav.ModuleMenu
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.util.DeviceChecker
import com.dravivia.module_main.R

class MenuGroupAdapter(context: Context) :
    BaseQuickAdapter<ModuleMenu, BaseViewHolder>(R.layout.main_menu_group_header_new) {
    private var listener: OnChildClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ModuleMenu) {
        holder.setText(R.id.tvName, item.name)

        val rvChild = holder.getView<RecyclerView>(R.id.rvChild)
        val context = rvChild.context
        // A new child adapter is made on every bind. The click lambda reads listener only when a
        // child is clicked, so a listener set after binding is still called.
        val childAdapter = ChildMenuAdapter(context).apply {
            setOnItemClickListener { _, _, position ->
                listener?.onChildClick(
                    holder.bindingAdapterPosition,
                    item,
                    position,
                    item.children!![position]
                )
            }
        }

        // The column count depends only on the device and not on how many children the group has.
        // A group with 2 children on a phone fills 2 of the 4 columns.
        val spanCount = if (DeviceChecker.isTablet(BaseApplication.requireInstance)) 6 else 4

        rvChild.layoutManager = GridLayoutManager(context, spanCount)
        rvChild.adapter = childAdapter
        childAdapter.setList(item.children)
    }

    fun setOnChildClickListener(listener: OnChildClickListener) {
        this.listener = listener
    }

    private inner class ChildMenuAdapter(context: Context) :
        BaseQuickAdapter<ModuleMenu, BaseViewHolder>(R.layout.main_menu_group_child_new) {
        override fun convert(holder: BaseViewHolder, item: ModuleMenu) {
            holder.setText(R.id.tvName, item.name)
            holder.setImageResource(R.id.ivIcon, item.icon)
        }
    }

    fun interface OnChildClickListener {
        fun onChildClick(
            groupPosition: Int,
            group: ModuleMenu,
            childPosition: Int,
            child: ModuleMenu
        )
    }
}
