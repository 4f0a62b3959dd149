/*
 * Builds a two-tab screen that pairs the survey record list with the track statistics list in a
 * ViewPager2 that cannot be swiped, and lets the user open a configuration popup from the toolbar
 * settings icon. Tapping the icon while online asks the view model for manager info. The
 * managerInfoData observer gathers the manager user ids and any collection, then opens the popup.
 * The popup callback submits only the parts that changed. The configResultData observer closes the
 * popup once both parts are marked done. collectionBean is shared by both observers and seeds the
 * popup, and it is saved back to CollectionRepository whenever it changes.
 */
package com.dravivia.work2.ui.reptile

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.collection.CollectionRepository
import app.survey.ManagerConfigResult
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.databinding.BaseVpTabLayoutBinding
import com.elranix.lib_base.util.CommonUtils
import com.dravivia.module_work2.R
import com.dravivia.work2.ui.ManagerConfigPop
import com.dravivia.work2.viewmodel.ReptileSurveyViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

@Route(path = "/work2/ReptileRecordTabFragment")
class ReptileRecordTabFragment : BaseFragment<BaseVpTabLayoutBinding, ReptileSurveyViewModel>() {
    var managerConfigPop: ManagerConfigPop? = null
    /**
     * Starts from the saved reptile collection, so the popup has a collection to show even when
     * the manager info response carries none.
     */
    var collectionBean: CollectionBean? = CollectionRepository.getReptileCollection()

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_reptile_survey_title)
        // The icon only starts the load and shows the loading dialog. The popup opens later from
        // the managerInfoData observer, which also dismisses the loading.
        setFragmentRightIcon(R.drawable.base_icon_setting_24_black) {
            if (NetworkUtils.isConnected()) {
                showLoading("获取数据...")
                // 加载管理配置信息
                viewModel.loadManagerInfo(true)
            } else {
                showToast(getString(R.string.net_work_disable))
            }
        }
        
        setupTabs()
    }

    override fun observeData() {
        super.observeData()
        viewModel.managerInfoData.observe(this) {
            dismissLoading()
            val userIds = mutableListOf<String>()
            // A manager without a user id is added as an empty string, so the id list keeps one
            // entry per manager.
            it?.investigationManagerVO?.forEach { user ->
                userIds.add(user.userId ?: "")
            }
            // When the response carries a collection, it replaces the cached one and is saved.
            // Otherwise the previous collectionBean is passed to the popup. Missing cover, id or
            // name become empty strings, and the second field is always empty.
            it?.colLibCollectionVO?.let { collection ->
                this.collectionBean = CollectionBean(collection.coverImg ?: "", "", collection.id
                    ?: "", collection!!.name ?: "")
                CollectionRepository.saveReptileCollection(this.collectionBean!!)
            }
            showManagerConfig(userIds, this.collectionBean)
        }

        // 配置结果变更
        viewModel.configResultData.observe(this) {
            dismissLoading()
            // The popup stays open until both flags are true. showManagerConfig marks any
            // unchanged part as done before submitting, so this check waits only on the parts that
            // were actually sent.
            if(it.configManagerResult && it.configCollection){
                // The collection is stored only when the result carries one, which
                // showManagerConfig sets only when the collection changed.
                if(it.configCollection && it.collection != null){
                    this.collectionBean = it.collection
                    CollectionRepository.saveReptileCollection(it.collection!!)
                }
                managerConfigPop?.dismiss()
                managerConfigPop = null
            }
        }
    }

    private fun setupTabs() {
        // 获取viewPager2的布局参数
        val layoutParams = binding.viewPager2.layoutParams as ViewGroup.MarginLayoutParams
        binding.viewPager2.layoutParams = layoutParams
        
        // 设置选项卡标题
        val tabTitles = listOf("记录列表", "轨迹统计")
        
        // 创建Fragment列表
        val fragmentList = ArrayList<Fragment>()
        
        // 创建并添加ReptileSurveyRecordListFragment
        val recordFragment = ReptileSurveyRecordListFragment()
        // Each page receives an empty argument bundle.
        recordFragment.arguments = Bundle()
        fragmentList.add(recordFragment)

        //创建并添加TrackListFragment
        val trackFragment = TrackListFragment()
        trackFragment.arguments = Bundle()
        fragmentList.add(trackFragment)

        // 设置ViewPager2
        binding.viewPager2.apply {
            // Pages change only through tab taps.
            isUserInputEnabled = false  // 禁用滑动切换
            adapter = FragmentStateListAdapter(childFragmentManager, lifecycle, fragmentList)
            
            // Worked example: two fragments give a limit of 2, so both pages stay alive. A list of
            // six would be capped at 4.
            if (fragmentList.size > 0) {
                // 设置预加载的Fragment数量
                offscreenPageLimit = if (fragmentList.size > 4) 4 else fragmentList.size
            }
        }
        
        // 设置TabLayout与ViewPager2的关联
        TabLayoutMediator(binding.tab, binding.viewPager2) { tab, position ->
            bindTabTitle(tabTitles, tab, position)
        }.attach()
    }

    /**
     * 动态设置选项卡标题
     */
    private fun bindTabTitle(titles: List<String>, tab: TabLayout.Tab, position: Int) {
        // Titles are indexed by page position, so tabTitles must keep the same order and length as
        // fragmentList. A shorter title list would throw here.
        tab.setText(titles[position])
    }

    /**
     * Opens the popup from the right, seeded with the current manager ids and collection. The
     * callback runs when the user confirms a new configuration.
     */
    fun showManagerConfig(userIds: List<String>, collectionBean: CollectionBean?) {
        val popup = XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
        val callback = { config: ManagerConfigPop.ManagerConfig, popup: ManagerConfigPop ->
            if (userIds.isNotEmpty() && userIds.contains(UserCache.instance.userId)) {
                // Kept so the configResultData observer can dismiss this popup.
                this.managerConfigPop = popup
                // True when a non-empty user set is picked that differs from the current
                // one.
                val userIdsChanged = !CommonUtils.isSameIdSet(userIds, config.userIds)
                        && config.userIds != null && config.userIds!!.isNotEmpty()
                // True when a collection with a non-empty id is picked that differs from the
                // current one.
                val collectionChanged =
                    collectionBean?.id != config.collectionBean?.id && config.collectionBean != null
                            && !TextUtils.isEmpty(config.collectionBean?.id)
                // The same result object is passed to every submit call. Worked example: if the
                // ids changed but the collection did not, configCollection is set to true here,
                // and only configManagerResult is left to the manager submission.
                val configResult = ManagerConfigResult()
                // Loading is shown only when at least one request is sent. The configResultData
                // observer dismisses it.
                if (userIdsChanged || collectionChanged) {
                    showLoading()
                }
                if (!userIdsChanged) {
                    configResult.configManagerResult = true
                }
                if (!collectionChanged) {
                    configResult.configCollection = true
                }
                if (userIdsChanged) {
                    viewModel.submitManagerConfig(config.userIds!!, configResult)
                }
                if (collectionChanged) {
                    // The new collection is attached to the result so the configResultData
                    // observer can cache and save it.
                    configResult.collection = config.collectionBean
                    viewModel.submitCollectionConfig(config.collectionBean?.id ?: "", configResult)
                }
            } else {
                ToastUtils.showLong(R.string.work2_no_auth_action)
            }
        }

        popup.asCustom(ManagerConfigPop(this, callback,
            ManagerConfigPop.ManagerConfig(userIds, collectionBean), viewModel, true)).show()
    }
}
