/*
 * Shows the bird-survey record screen as a two-page pager, with a records list and a track
 * statistics page, plus a settings icon for configuring managers. Tapping the icon needs a network
 * connection; it shows loading and asks the view model for manager info. The managerInfo observer
 * gathers the manager user ids, stores any collection returned, and opens ManagerConfigPop. In the
 * popup, only a listed manager can submit. Changed manager ids and a changed collection go out as
 * separate requests that share one ManagerConfigResult. The configResult observer closes the popup
 * once both of its flags are true. The collection field is read and written by these steps and
 * mirrored into CollectionRepository.
 */
package com.dravivia.work2.ui.bird

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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
import com.dravivia.work2.viewmodel.BirdsSurveyViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.collection.CollectionRepository
import app.survey.ManagerConfigResult
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

/**
 * 鸟类监测-记录
 */
@Route(path = "/work2/BirdRecordTabFragment")
class BirdRecordTabFragment:BaseFragment<BaseVpTabLayoutBinding, BirdsSurveyViewModel>() {
    var configPop: ManagerConfigPop? = null
    /**
     * Starts as the stored bird collection; it is replaced and saved again whenever the server
     * response or a popup submission supplies a new one.
     */
    var collection: CollectionBean? = CollectionRepository.getBirdCollection()

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_bird_survey_title)
        setFragmentRightIcon(R.drawable.base_icon_setting_24_black) {
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@setFragmentRightIcon
            }
            // This loading indicator is dismissed by the managerInfo observer when the response
            // arrives.
            showLoading("获取数据...")
            getViewModel().loadCollectionManager(true)
        }
        setupViewPager()
    }

    override fun initAdapter() {
        super.initAdapter()

        getViewModel().managerInfo.observe(this) { vo ->
            dismissLoading()
            // A null user id is kept as an empty string, so the list has one entry per returned
            // manager.
            val userIds = mutableListOf<String>()
            vo?.investigationManagerVO?.forEach { m ->
                userIds.add(m.userId ?: "")
            }
            vo?.colLibCollectionVO?.let { c ->
                val collectionId = c.id ?: ""
                val name = c.name ?: ""
                val coverImg = c.coverImg ?: ""
                // Null fields of the response become empty strings, and the second constructor
                // argument is always passed empty here.
                collection = CollectionBean(coverImg, "", collectionId, name)
                CollectionRepository.saveBirdCollection(collection!!)
            }
            // If the response carried no collection, the popup gets whatever collection was stored
            // before.
            showManagerPop(userIds, collection)
        }

        getViewModel().configResult.observe(this) { w ->
            dismissLoading()
            // Both flags are preset to true in showManagerPop for any part that was not submitted.
            // For example, when only the manager ids changed, configCollection is already true, so
            // closing the popup depends on configManagerResult alone.
            if (w.configManagerResult && w.configCollection) {
                if (w.configCollection) {
                    // A collection is present only when showManagerPop submitted a collection
                    // change.
                    w.collection?.let { c ->
                        collection = c
                        CollectionRepository.saveBirdCollection(c)
                    }
                }
                configPop?.dismiss()
                configPop = null
            }
        }
    }

    fun setupViewPager() {
        val binding = getBinding()
        val tab = binding.tab
        val viewPager = binding.viewPager2

        // Margin
        (viewPager.layoutParams as ViewGroup.MarginLayoutParams).let {
            viewPager.layoutParams = it
        }

        /// Tab
        val tabTitles = listOf("记录列表", "轨迹统计")

        // The fragments are added in the same order as tabTitles, so one position indexes both
        // lists.
        val fragments = mutableListOf<Fragment>()
        fragments.add(
            BirdsSurveyRecordListFragment().apply {
                arguments = Bundle()
            }
        )
        fragments.add(
            BirdTrackListFragment().apply {
                arguments = Bundle()
            }
        )
        viewPager.apply {
            // Swiping is off, so pages change only through the tabs.
            isUserInputEnabled = false
            adapter = FragmentStateListAdapter(childFragmentManager, lifecycle, fragments)
            if (fragments.size > 0) {
                // With two fragments this gives a limit of 2, which keeps both pages alive; the
                // limit never goes above 4.
                offscreenPageLimit = if (fragments.size > 4) 4 else fragments.size
            }
        }
        TabLayoutMediator(tab, viewPager) { t, i ->
            setTabTitle(tabTitles, t, i)
        }.attach()
    }

    private fun setTabTitle(tabTitles: List<String>, tab: TabLayout.Tab, i: Int) {
        // Indexes tabTitles by pager position, so the title list must have at least as many
        // entries as there are fragments.
        tab.text = tabTitles[i]
    }

    // 设置鸟类监测管理员
    private fun showManagerPop(list: List<String>, local: CollectionBean?) {
        // Carries the current manager ids and collection into the popup as its starting values.
        val config = ManagerConfigPop.ManagerConfig(list, local)
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .asCustom(
                ManagerConfigPop(
                    this,
                    { config, pop ->
                        if (list.isNotEmpty()
                            && list.contains(UserCache.userId)) {
                            // Keeps the popup so the configResult observer can dismiss it after a
                            // successful submit.
                            configPop = pop
                            // Inside this callback, config is the popup's chosen configuration,
                            // not the outer one. Manager ids count as changed only when
                            // CommonUtils.isSameIdSet reports a different set and the chosen list
                            // is non-empty.
                            val remoteChanged = !CommonUtils.isSameIdSet(list, config.userIds)
                                    && config.userIds != null
                                    && config.userIds!!.isNotEmpty()
                            // The collection counts as changed when the chosen id is non-empty and
                            // differs from the current one. For example, a null local with a
                            // chosen id "c1" counts as changed.
                            val localChanged = local?.id != config.collectionBean?.id
                                    && config.collectionBean != null
                                    && !TextUtils.isEmpty(config.collectionBean?.id)

                            val result = ManagerConfigResult()
                            // Loading is shown only when at least one request will be sent.
                            if (remoteChanged || localChanged) {
                                showLoading()
                            }
                            // Marks the parts that are not submitted as done, so the observer's
                            // check that both flags are true can pass.
                            if (!remoteChanged) {
                                result.configManagerResult = true
                            }
                            if (!localChanged) {
                                result.configCollection = true
                            }
                            if (remoteChanged) {
                                getViewModel().submitManagerConfig(config.userIds!!, result)
                            }
                            if (localChanged) {
                                // The chosen collection is attached to the result so the
                                // configResult observer can store and save it.
                                result.collection = config.collectionBean
                                getViewModel().submitCollectionConfig(config.collectionBean?.id ?: "", result)
                            }
                        } else {
                            // Reached when the manager list is empty or does not contain the
                            // current user; nothing is submitted.
                            ToastUtils.showLong(R.string.work2_no_auth_action)
                        }
                    }, config, getViewModel(), true
                )
            )
            .show()
    }
}
