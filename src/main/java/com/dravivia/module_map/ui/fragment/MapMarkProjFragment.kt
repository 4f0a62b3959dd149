/*
 * Shows each project as a group header with its forms as switch rows, and turns a form's map layer
 * on or off when its switch changes. Data flows from viewModel.forms through the observer in
 * setupMapListeners, which builds a two-level ProjFormItem list for ProjSwitchAdapter. Each switch
 * change goes through ProjSwitchListener, which saves the state in MapSettings and posts a
 * MapMarkOpenOrCloseEvent. The observer is registered before loadAllForms is called, and it reads
 * the saved states back to seed each row's checked flag.
 */
package com.dravivia.module_map.ui.fragment

import android.content.Context
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.databinding.BaseRvBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.MapClickTransmitParam
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent
import com.elranix.lib_base.extension.setVisible
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapSwItemBinding
import com.dravivia.module_map.viewmodel.MapLayerViewModel
import groupadapter.GroupedListAdapter
import groupholder.GroupViewHolder
import app.prefs.MapSettings

@Route(path = "/map/MapMarkProjFragment")
class MapMarkProjFragment : BaseFragment<BaseRvBinding, MapLayerViewModel>() {
    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    /**
     * Fired by the adapter on every child switch change; form is the child item's project entity,
     * or null when the child item is absent.
     */
    interface OnSwitchCheckedListener {
        fun onChecked(
            buttonView: CompoundButton,
            isChecked: Boolean,
            proj: ProjectEntity,
            form: ProjectEntity?
        )
    }

    /**
     * Each ProjFormItem in items is one group, indexed by the position argument: its header shows
     * the project name and its childList supplies the form rows.
     */
    class ProjSwitchAdapter(context: Context) : GroupedListAdapter(context) {
        private var switchListener: OnSwitchCheckedListener? = null
        private var items = mutableListOf<ProjFormItem>()
        /**
         * Copies the list into the adapter's own storage, so later changes to the caller's list
         * don't show; a null list clears all groups.
         */
        fun replaceItems(list: List<ProjFormItem>?) {
            items.clear()
            if (null != list) {
                items.addAll(list)
            }
            notifyDataSetChanged()
        }

        fun addSwitchCheckedChangeListener(listener: OnSwitchCheckedListener?) {
            switchListener = listener
        }

        override fun convertHeader(helper: GroupViewHolder?, position: Int) {
            // A null project_name shows as an empty header rather than failing.
            helper?.setText(R.id.tvName, items[position].proj.project_name ?: "")
        }

        override fun convertChild(helper: GroupViewHolder, position: Int, childPos: Int) {
            val item = items[position]
            val childItem = item.childList?.get(childPos)
            val binding =
                MapSwItemBinding.bind(helper.itemView)
            binding.tvName.text = childItem?.proj?.form_name ?: ""
            // Detaching first stops a recycled view's old listener from firing on the next line,
            // which would save state and post an event for whatever form that view showed before.
            binding.sw.setOnCheckedChangeListener(null)
            binding.sw.isChecked = childItem?.checked ?: false
            binding.line.setVisible(helper.bindingAdapterPosition != 0)
            binding.sw.setOnCheckedChangeListener { compoundButton, b ->
                childItem?.checked = b
                switchListener?.onChecked(compoundButton, b, item.proj, childItem?.proj)
            }
        }

        override fun convertFooter(helper: GroupViewHolder?, position: Int) {
        }

        override fun getChildLayoutId(viewType: Int): Int {
            return R.layout.map_sw_item
        }

        override fun getHeaderLayoutId(viewType: Int): Int {
            return R.layout.map_sw_item_header
        }

        override fun getChildCount(position: Int): Int {
            // A group whose childList is null has no rows under its header.
            return items[position].childList?.size ?: 0
        }

        override fun getChildViewType(position: Int): Int {
            return 0
        }

        override fun getGroupCount(): Int {
            return items.size
        }

        override fun isGroupExpanded(groupPosition: Int): Boolean {
            return false
        }

        override fun isGroupExpandable(position: Int): Boolean {
            return true
        }
    }

    /**
     * The RecyclerView is held only to get a Context for the offline toast.
     */
    class ProjSwitchListener(private val recyclerView: RecyclerView) :
        OnSwitchCheckedListener {
        override fun onChecked(
            buttonView: CompoundButton,
            isChecked: Boolean,
            proj: ProjectEntity,
            form: ProjectEntity?
        ) {

            // Turning a layer on needs the network; revert the switch when offline
            if (isChecked && !NetworkUtils.isConnected()) {
                // Setting isChecked fires the switch's change listener again with false, so
                // childItem.checked goes back to false and this method runs a second time down the
                // normal path.
                buttonView.isChecked = false
                ToastUtils.showLong(recyclerView.context.getString(com.elranix.lib_base.R.string.net_work_disable))
                return
            }

            // A row without a form entity has nothing to key the setting on, so nothing is saved
            // or posted.
            if (form == null) {
                return
            }
            // Keyed by project and form id; the forms observer reads it back through
            // isProjectEnabled when it rebuilds the list.
            MapSettings.setProjectStatus(proj.project_id, form.form_id, isChecked)
            val event = MapMarkOpenOrCloseEvent("proj_record", isChecked)
            val params = MapClickTransmitParam().apply {
                projId = proj.project_id
                formId = form.form_id
            }
            event.mapClickTransmitParam = params
            // The event carries the ids twice: in mapClickTransmitParam and as the project id in
            // params.
            event.params.add(proj.project_id)
            LiveBusCenter.postMapMarkOpenOrCloseEvent(event)
        }
    }

    /**
     * Used at two levels: a group item holds a project and its forms in childList, and a child
     * item has a null childList and uses checked for its switch.
     */
    data class ProjFormItem(
        var proj: ProjectEntity,
        var childList: List<ProjFormItem>? = null,
        var checked: Boolean = false
    )

    /**
     * Lazy, so requireContext runs on first use in setupMapListeners and not when the fragment is
     * constructed.
     */
    private val projAdapter by lazy {
        ProjSwitchAdapter(requireContext())
    }

    override fun onVisible() {
        super.onVisible()
        // Skips the load until isViewReady() holds; refreshProjects uses the same guard.
        if (!isViewReady()) {
            return
        }
        viewModel.loadAllProjects()
    }

    /**
     * Public reload entry that runs the same guarded call as onVisible.
     */
    fun refreshProjects() {
        if (!isViewReady()) {
            return
        }
        viewModel.loadAllProjects()
    }

    override fun setupMapListeners() {
        super.setupMapListeners()
        binding.rv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = projAdapter
        }
        // Set before any data arrives, so every bound switch has the listener from its first bind.
        projAdapter.addSwitchCheckedChangeListener(ProjSwitchListener(binding.rv))
        // Example: forms [A/f1, A/f2, B/f3] become groups A with [f1, f2] and B with [f3], in
        // order of each project's first appearance; a null list gives an empty adapter.
        viewModel.forms.observe(this) {
            val list = mutableListOf<ProjFormItem>()
            // Forms grouped by project id, each with its saved on/off state
            val formMap: MutableMap<String, ArrayList<ProjFormItem>> = hashMapOf()
            it?.forEach {
                formMap.getOrPut(it.project_id) { ArrayList() }.add(
                    ProjFormItem(
                        it, null,
                        MapSettings.isProjectEnabled(it.project_id, it.form_id)
                    )
                )
            }

            // One group per project, holding that project's forms as children
            it?.distinctBy { it.project_id }?.forEach {
                list.add(
                    ProjFormItem(
                        it,
                        formMap[it.project_id],
                    )
                )
            }
            projAdapter.replaceItems(list)

        }
        // Called after observe so the result reaches the observer registered above.
        viewModel.loadAllForms()
    }

    override fun onResume() {
        super.onResume()
    }
}
