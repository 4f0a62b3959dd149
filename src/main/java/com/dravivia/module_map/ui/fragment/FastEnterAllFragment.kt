/*
 * Shows every project in a five-column grid, split into sections: a leading section of projects
 * whose MmkvStore flag "fast_enter_" + form_id is true, then one section per distinct
 * project_name. The view model's projectsEvent drives the grid, and each non-empty emission builds
 * a new FastEnterAdapter. The manager and cancel buttons switch edit mode on the toolbar and the
 * adapter. Save clears every "fast_enter_" key and sets the flag again for each item still in the
 * first section, reading the adapter's current data. Back, save and the back icon all finish the
 * host activity with RESULT_OK.
 */
package com.dravivia.module_map.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.widget.map.SectionItem
import com.dravivia.module_map.adapter.FastEnterAdapter
import com.dravivia.module_map.databinding.MapFastEnterAllFragmentBinding
import com.dravivia.module_map.viewmodel.FastEnterAllViewModel

@Route(path = "/map/FastEnterAll")
class FastEnterAllFragment : BaseBindingFragment<MapFastEnterAllFragmentBinding, FastEnterAllViewModel>() {
    /**
     * Stays null until the first non-empty projects emission, and is replaced on each later one;
     * saveFastEnter treats null as nothing to save and only navigates back.
     */
    private var adapter: FastEnterAdapter? = null

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Returns true so the back press is consumed here, and the whole activity is finished rather
     * than this fragment being popped.
     */
    override fun onBackPressed(): Boolean {
        this.handleBackNavigation()
        return true
    }

    protected override fun handleBackNavigation() {
        val activity: FragmentActivity? = this.getActivity()
        if (activity != null) {
            // RESULT_OK with an empty Intent is set whether or not anything was saved.
            activity.setResult(Activity.RESULT_OK, Intent())
            activity.finish()
        }
    }

    override fun initView() {
        this.binding.ivBack.clickWithTrigger { this@FastEnterAllFragment.handleBackNavigation() }
        this.binding.tvCancel.clickWithTrigger {
            this@FastEnterAllFragment.setEditMode(false)
            // Reloading makes the observer build a fresh adapter from the stored flags, so changes
            // held only in the old adapter's data are dropped.
            this@FastEnterAllFragment.viewModel.loadProjects()
        }
        this.binding.tvManager.clickWithTrigger { this@FastEnterAllFragment.setEditMode(true) }
        this.binding.tvSave.clickWithTrigger { this@FastEnterAllFragment.saveFastEnter() }

        this.viewModel.loadProjects()
    }

    public override fun initViewObservable() {
        this.viewModel.uiState.projectsEvent.observe(
            this,
            androidx.lifecycle.Observer { projects ->
                if (!projects.isNullOrEmpty()) {
                    // The HashSet removes duplicate names, so the group sections follow hash
                    // order, not list order; a null project_name gives one header with a null
                    // title that collects every project whose name is null.
                    val names: MutableSet<String?> = HashSet<String?>()
                    projects.forEach { p -> names.add(p.project_name) }

                    val sections: MutableList<SectionItem> = ArrayList<SectionItem>()
                    // The first-section header sits at index 0, which findFirstSectionSize skips
                    // when looking for where that section ends.
                    sections.add(SectionItem(true, "首页应用", null))
                    val fastEnter = ArrayList<ProjectEntity>()
                    // Flagged projects are listed here and again inside their name group further
                    // down.
                    projects.filter { bean -> MmkvStore.getBoolean("fast_enter_" + bean.form_id) }
                        .mapTo(fastEnter) { it }
                    fastEnter.forEach { p -> sections.add(SectionItem(false, null, p)) }

                    names.forEach { name ->
                        sections.add(SectionItem(true, name, null))
                        val group = ArrayList<ProjectEntity>()
                        projects.filter { bean -> name == bean.project_name }.mapTo(group) { it }

                        group.forEach { p ->
                            sections.add(
                                SectionItem(
                                    false,
                                    null,
                                    p,
                                    true
                                )
                            )
                        }
                    }
                    adapter = FastEnterAdapter(sections)
                    // The layout manager is set again on every emission, with five items per row.
                    this.binding.rvMapBtmFastEnterAllMain.setLayoutManager(
                        GridLayoutManager(
                            this@FastEnterAllFragment.binding.rvMapBtmFastEnterAllMain.getContext(),
                            5
                        )
                    )
                    this.binding.rvMapBtmFastEnterAllMain.setAdapter(adapter)
                }
            })
    }

    private fun saveFastEnter() {
        this.setEditMode(false)
        if (adapter == null) {
            this.handleBackNavigation()
            return
        }
        // Clearing every "fast_enter_" key first means projects moved out of the first section
        // lose their flag, not just keep a stale true.
        MmkvStore.getAllKeys().filter { k -> k.startsWith("fast_enter_") }
            .forEach { key: String -> MmkvStore.remove(key) }

        // Example: data [header, A, B, header, C] returns 3; the loop covers indices 0 to 3
        // inclusive, and both headers have null data, so only A and B are flagged.
        val last = this.findFirstSectionSize(adapter?.data)
        for (i in 0..last) {
            val bean = adapter?.data?.get(i)
            if (bean?.data != null) {
                MmkvStore.put("fast_enter_" + bean.data!!.form_id, true)
            }
        }
        this.handleBackNavigation()
    }

    /**
     * Returns the index of the second header, which equals the first section's size including its
     * header; returns 1 when the list is null or has no later header.
     */
    private fun findFirstSectionSize(sectionItemList: MutableList<SectionItem>?): Int {
        if (sectionItemList != null) {
            var index = 0
            for (sectionItem in sectionItemList) {
                if (sectionItem.isHeader && index != 0) {
                    return index
                }
                index++
            }
        }
        return 1
    }

    /**
     * Edit mode shows save and cancel and hides back and manager; leaving it does the reverse, and
     * a null adapter only changes the toolbar.
     */
    private fun setEditMode(isEdit: Boolean) {
        if (isEdit) {
            this.binding.ivBack.visibility = View.GONE
            this.binding.tvManager.visibility = View.GONE
            this.binding.tvSave.visibility = View.VISIBLE
            this.binding.tvCancel.visibility = View.VISIBLE
        } else {
            this.binding.ivBack.visibility = View.VISIBLE
            this.binding.tvManager.visibility = View.VISIBLE
            this.binding.tvSave.visibility = View.GONE
            this.binding.tvCancel.visibility = View.GONE
        }
        adapter?.setEditMode(isEdit)
    }
}
