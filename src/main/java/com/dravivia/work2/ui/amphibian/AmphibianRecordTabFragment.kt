/*
 * Shows amphibian survey records and track statistics in two tabs, and lets a manager change the
 * survey's managers and its collection. Tapping the settings icon asks the view model for manager
 * info. The managerInfo observer gathers the manager user ids and any returned collection, saves
 * that collection and opens a side popup. Submitting the popup sends only the changed parts to the
 * view model, and all of them share one ManagerConfigResult. The managerConfigResult observer
 * closes the popup once both of its flags are true.
 */
package com.dravivia.work2.ui.amphibian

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
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.databinding.BaseVpTabLayoutBinding
import com.elranix.lib_base.util.CommonUtils
import com.dravivia.module_work2.R
import com.dravivia.work2.ui.ManagerConfigPop
import com.dravivia.work2.viewmodel.AmphibianSurveyViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.collection.CollectionRepository
import app.survey.ManagerConfigResult
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

@Route(path = "/work2/AmphibianRecordTabFragment")
class AmphibianRecordTabFragment : BaseFragment<BaseVpTabLayoutBinding, AmphibianSurveyViewModel>() {
    /**
     * Set only after a permitted submit, so the result observer can dismiss and clear it when the
     * requested changes finish.
     */
    var configPop: ManagerConfigPop? = null

    /**
     * Starts from the saved value so the popup can show a collection even when the server returns
     * none; both observers overwrite it.
     */
    var collectionBean: CollectionBean? = CollectionRepository.getAmphibianCollection()

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_amphibian_survey_title)
        // Without a connection it shows a toast and returns before showLoading, so no loading
        // dialog is left open.
        setFragmentRightIcon(R.drawable.base_icon_setting_24_black) {
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@setFragmentRightIcon
            }
            showLoading("获取数据...")
            // The answer comes back through managerInfo, whose observer in initAdapter dismisses
            // this loading dialog.
            getViewModel().loadPlantManager(true)
        }
        setupViewPager()
    }

    override fun initAdapter() {
        super.initAdapter()
        val plantCollectionLiveData = getViewModel().managerInfo
        // Every emission, including a null one, dismisses loading and opens a fresh popup; a
        // manager with no user id is added as an empty string.
        plantCollectionLiveData.observe(this) { vo: PlantCollectionManagerVO? ->
            dismissLoading()
            val joggerManagerUserIdList = ArrayList<String>()
            vo?.investigationManagerVO?.forEach {
                val userId = it.userId ?: ""
                joggerManagerUserIdList.add(userId)
            }
            // When the server sends no collection, the earlier collectionBean is passed to the
            // popup unchanged.
            vo?.colLibCollectionVO?.let {
                val id = it.id ?: ""
                val name = it.name ?: ""
                val coverImg = it.coverImg ?: ""
                collectionBean = CollectionBean(coverImg, "", id, name)
                //保存
                CollectionRepository.saveAmphibianCollection(collectionBean = collectionBean!!)
            }
            showConfigPop(joggerManagerUserIdList, collectionBean)
        }

        val requestCollectionLiveData = getViewModel().managerConfigResult
        requestCollectionLiveData.observe(this) { w: ManagerConfigResult ->
            dismissLoading()
            // Parts that were not being changed were preset to true in showConfigPop, so this
            // holds once every requested change has reported back.
            if (w.configManagerResult && w.configCollection) {
                // The collection is saved only when the result carries one, which showConfigPop
                // sets only when the collection changed.
                if (w.configCollection && w.collection != null) {
                    collectionBean = w.collection
                    //保存
                    CollectionRepository.saveAmphibianCollection(collectionBean = w.collection!!)
                }
                configPop?.dismiss()
                configPop = null
            }
        }
    }

    private fun setupViewPager() {
        val dataBinding = getBinding()
        val layoutParams = dataBinding.viewPager2.layoutParams as ViewGroup.MarginLayoutParams
        dataBinding.viewPager2.layoutParams = layoutParams

        val mTabNames = listOf("记录列表", "轨迹统计")
        //设置Fragment
        val mFragments = ArrayList<Fragment>()
        val surveyListFragment: Fragment =
            AmphibianSurveyRecordListFragment().apply { arguments = Bundle() }
        val mRouteSurveyFragment: Fragment =
            AmphibianTrackListFragment().apply { arguments = Bundle() }
        mFragments.add(surveyListFragment)
        mFragments.add(mRouteSurveyFragment)

        val viewPager2 = dataBinding.viewPager2
        // Swiping is off, so pages change only through tab taps handled by the mediator.
        viewPager2.isUserInputEnabled = false
        val fragmentStateListAdapter =
            FragmentStateListAdapter(childFragmentManager, lifecycle, mFragments)
        viewPager2.adapter = fragmentStateListAdapter
        if (mFragments.size > 0) {
            // The limit is capped at 4; with the two pages here it becomes 2, which keeps both
            // pages alive.
            viewPager2.offscreenPageLimit = if (mFragments.size > 4) 4 else mFragments.size
        }
        // Titles are looked up by page position, so mTabNames must stay in the same order as
        // mFragments.
        TabLayoutMediator(dataBinding.tab, dataBinding.viewPager2) { tab, i ->
            bindTabTitle(
                mTabNames, tab, i
            )
        }.attach()
    }

    private fun bindTabTitle(tabTitles: List<String>, tab: TabLayout.Tab, i: Int) {
        tab.text = tabTitles[i]
    }

    private fun showConfigPop(
        joggerManagerUserIdList: List<String>, collection: CollectionBean?
    ) {
        // The submit callback checks the current user against the manager list captured when this
        // popup opened; anyone not in it gets only a toast.
        val popup = XPopup.Builder(context).popupPosition(PopupPosition.Right).asCustom(
            ManagerConfigPop(
                this,
                { configResult, pop ->
                    //只有包含在里面的用户，才能执行此操作
                    if (joggerManagerUserIdList.isNotEmpty() && joggerManagerUserIdList.contains(
                            UserCache.instance.userId
                        )
                    ) {
                        configPop = pop
                        val newUserIds = configResult.userIds
                        // An empty or null new list never counts as a change, so submitting
                        // without users leaves the managers as they are.
                        val isConfigUserChange: Boolean =
                            !CommonUtils.isSameIdSet(
                                joggerManagerUserIdList,
                                newUserIds
                            ) && !newUserIds.isNullOrEmpty()

                        val newCollection = configResult.collectionBean
                        // A change needs a non-null new collection with a non-empty id that
                        // differs from the current one, so clearing the collection in the popup is
                        // not sent.
                        val isConfigCollectionChange =
                            collection?.id != newCollection?.id && newCollection != null && !TextUtils.isEmpty(
                                newCollection.id
                            )
                        val result = ManagerConfigResult()
                        if (isConfigUserChange || isConfigCollectionChange) {
                            showLoading()
                        }
                        // Presetting the flag for each unchanged part lets the result observer see
                        // both flags true after only the one request that actually ran.
                        if (!isConfigUserChange) {
                            result.configManagerResult = true
                        }
                        if (!isConfigCollectionChange) {
                            result.configCollection = true
                        }
                        if (isConfigUserChange) {
                            getViewModel().configManager(newUserIds!!, result)
                        }
                        if (isConfigCollectionChange) {
                            // Stored on the shared result so the observer can save the new
                            // collection once the request succeeds.
                            result.collection = newCollection!!
                            val id = newCollection.id ?: ""
                            getViewModel().configCollection(id, result)
                        }
                    } else {
                        //没有权限
                        ToastUtils.showLong(R.string.work2_no_auth_action)

                    }
                },
                ManagerConfigPop.ManagerConfig(joggerManagerUserIdList, collection),
                getViewModel(),
                showCollection = true
            )
        )
        popup.show()
    }
}
