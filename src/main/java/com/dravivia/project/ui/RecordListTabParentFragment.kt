/*
 * Hosts two record-list pages, the user's own and everyone's, in a ViewPager2 under a TabLayout,
 * and gives each page its own FilterParam. initData reads the arguments into both filters, sets
 * the title and two toolbar icons, and then calls initTabs. initTabs creates or reuses the pages
 * and pushes the filters into them. When a project name arrives, a background job matches it
 * against the view model's project list and then re-applies both filters on the main thread. The
 * filter drawer acts on the page chosen by tabPosition, while the map-mode icon switches both
 * pages.
 */
package com.dravivia.project.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentRightIcon2
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.databinding.BaseVpTabLayoutBinding
import com.dravivia.module_map.ui.fragment.ProjectRecordFragment
import com.dravivia.module_map.ui.fragment.AllProjectRecordFragment
import com.dravivia.project.R
import com.dravivia.project.viewmodel.ProjectRecordVModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/project/RecordListTabParentFragment")
class RecordListTabParentFragment : BaseFragment<BaseVpTabLayoutBinding, ProjectRecordVModel>() {

    /**
     * Passed with every applyFilter call, so the pages filter by this task as well as by the
     * FilterParam.
     */
    private var taskId: String? = null

    private var projectId: String? = null

    /**
     * Flipped by the second toolbar icon and pushed to both pages at once, so the two pages stay
     * in the same mode.
     */
    private var mapMode = false
    /**
     * 1 while the second tab is selected, 0 otherwise; it decides which filter the drawer edits
     * and which page it updates.
     */
    private var tabPosition = 0

    private var recordType:String? = null

    lateinit var myRecordFragment: ProjectRecordFragment

    lateinit var allRecordFragment: AllProjectRecordFragment

    /**
     * Each page has its own filter, so narrowing one tab leaves the other as it was; both start
     * from the same arguments.
     */
    private var myFilterParam: FilterParam? = FilterParam.newFilterParam()

    private var allFilterParam: FilterParam? = FilterParam.newFilterParam()

    /**
     * The drawer opens on the right, seeded with the current tab's filter; its callback stores the
     * chosen filter for that tab and applies it to that page only.
     */
    private fun showFilterDrawer() {
        val pop = RecordListDrawerPop((this),{
            if(tabPosition == 1){
                allFilterParam = it
                allRecordFragment.applyFilter(it,taskId)
            }else {
                myFilterParam = it
                myRecordFragment.applyFilter(it,taskId)
            }
        },if(tabPosition == 1){
                allFilterParam
            }else {
                myFilterParam
            },model = getViewModel(),showForm = true,showProject = true,recordType = recordType)
        XPopup.Builder(context).popupPosition(PopupPosition.Right).asCustom(pop).show()

    }



    override fun initData() {
        // Every argument is optional, and a missing key leaves both filters at their defaults;
        // each value found is added to both filters, so the two tabs start out equal.
        arguments?.let {
            taskId = it.getString("task_id")
            projectId = it.getString("project_id")
            projectId?.let {
                myFilterParam?.projIds?.add(it)
                allFilterParam?.projIds?.add(it)
            }
            recordType = it.getString("type")

            it.getSerializable("start_date")?.let {
                myFilterParam?.startDate = it as Date
                allFilterParam?.startDate = it as Date
            }
            it.getSerializable("end_date")?.let {
                myFilterParam?.endDate = it as Date
                allFilterParam?.endDate = it as Date
            }

            it.getString("Form_name")?.let {
                // Blank form names are skipped, unlike the other string arguments, which are added
                // as they come.
                if(it.isNotBlank()){
                    myFilterParam?.formNames?.add(it)
                    allFilterParam?.formNames?.add(it)
                }
            }

            it.getString("form_id")?.let {
                myFilterParam?.formIds?.add(it)
                allFilterParam?.formIds?.add(it)
            }

            it.getString("projectName")?.let {
                myFilterParam?.projectNames?.add(it)
                allFilterParam?.projectNames?.add(it)

                // The project list is loaded off the main thread. Ids are matched by exact name
                // equality and added only if not already present, so a name listed twice adds its
                // id once.
                lifecycleScope.launch(Dispatchers.IO) {
                    val projects = getViewModel().loadContacts()?.filterNotNull()
                    projects?.let {
                        myFilterParam?.projectNames?.forEach {
                            projects.forEach {p ->
                                if(p.projectName == it){
                                    myFilterParam?.projIds?.let {
                                        if(!it.contains(p.projectId)){
                                            it.add(p.projectId)
                                        }
                                    }

                                }
                            }
                        }
                        myFilterParam?.projIds?.let {
                            // The other filter gets the resolved ids through addAll, which does
                            // not check for ids it already holds.
                            allFilterParam?.projIds?.addAll(it)
                        }

                        // project names given but no matching id found: add a placeholder id
                        if(myFilterParam?.projectNames?.isNullOrEmpty() == false && myFilterParam?.projIds.isNullOrEmpty()){
                            myFilterParam?.projIds?.add("11111")
                        }

                        if(allFilterParam?.projectNames?.isNullOrEmpty() == false && allFilterParam?.projIds.isNullOrEmpty()){
                            allFilterParam?.projIds?.add("11111")
                        }
                        // Once matching is done, both filters are re-applied on the main thread,
                        // after initTabs has already applied them once.
                        lifecycleScope.launch(Dispatchers.Main) {
                            allRecordFragment.applyFilter(allFilterParam,taskId)
                            myRecordFragment.applyFilter(myFilterParam,taskId)
                        }
                    }

                }
            }
        }
        super.initData()
        setFragmentTitle("记录列表")
        setFragmentRightIcon(R.mipmap.icon_screen_black) {
            showFilterDrawer()
        }


        setFragmentRightIcon2(R.mipmap.icon_mapmode_black){
            mapMode = !mapMode
            allRecordFragment.switchMode(mapMode)
            myRecordFragment.switchMode(mapMode)
        }

       // Tabs are built last, after both filters are filled from the arguments, so the pages
       // receive the initial filters.
       initTabs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun initTabs(){

        val binding = getBinding()

        val myTab = binding.tab.newTab()
        myTab.text = "我的记录"
        // The mediator attached at the end rebuilds the tabs through TabConfigurator, so these
        // texts and tags are replaced.
        myTab.tag = 1
        binding.tab.addTab(myTab)

        val allTab = binding.tab.newTab()
        allTab.text = "所有人记录"
        allTab.tag = 2
        binding.tab.addTab(allTab)

        val bundle = Bundle()
        // Both pages share one Bundle, which carries only the record type.
        bundle.putString("type",recordType)
        // A page the pager restored with this fragment (its tag is "f" and its position) is reused, so
        // the filter and the map mode reach the page that is shown.
        myRecordFragment = childFragmentManager.findFragmentByTag("f0") as? ProjectRecordFragment ?: ProjectRecordFragment()
        myRecordFragment.applyFilter(myFilterParam,taskId)
        myRecordFragment.arguments = bundle

        allRecordFragment = childFragmentManager.findFragmentByTag("f1") as? AllProjectRecordFragment ?: AllProjectRecordFragment()
        allRecordFragment.arguments = bundle
        allRecordFragment.applyFilter(allFilterParam,taskId)

        var fragments = arrayListOf(myRecordFragment,allRecordFragment)
        // Swiping is turned off, so pages change only when a tab is tapped.
        binding.viewPager2.setUserInputEnabled(false)
        // Keeps both pages alive, so a filter or mode change also reaches the page that is not
        // shown.
        binding.viewPager2.offscreenPageLimit = fragments.size
        var adapter = FragmentStateListAdapter(childFragmentManager, lifecycle, fragments)
        binding.viewPager2.adapter = adapter

        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // After TabConfigurator runs, a tab's tag equals its position, so tag 1 marks the
                // everyone's-records page.
                tabPosition = if(tab?.tag == 1) 1 else 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })


        // Attaching links tab selection to the pager, and the tabs are built through
        // TabConfigurator.
        TabLayoutMediator(binding.tab, binding.viewPager2, TabConfigurator()).attach()
    }
}
