/*
 * Shows mammal survey records and track statistics in two tabs, and uses the toolbar settings icon
 * to open a right-side popup where survey managers and the active collection can be changed.
 * Tapping the icon asks the view model for manager info. Its LiveData result rebuilds and caches
 * the collection, then opens the popup. Confirming the popup sends back only the parts that
 * changed, and the config-result observer closes the popup once both parts report success. The
 * collectionBean field is shared by these paths and starts from the repository cache.
 */
package com.dravivia.work2.ui.mammal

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
import com.dravivia.work2.viewmodel.MammalSurveyViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

@Route(path = "/work2/MammalRecordTabFragment")
class MammalRecordTabFragment :
    BaseFragment<BaseVpTabLayoutBinding, MammalSurveyViewModel>() {

    private var popup: ManagerConfigPop? = null
    /**
     * Starts from the cached collection, so the popup still has a current value when the server
     * sends none. It is replaced whenever the server data or a config result supplies a
     * collection.
     */
    private var collectionBean: CollectionBean? = CollectionRepository.getMammalCollection()

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_mammal_survey_title)
        setFragmentRightIcon(R.drawable.base_icon_setting_24_black) {
            // The offline check runs before showLoading, so no spinner is left on screen when
            // there is no network.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@setFragmentRightIcon
            }
            showLoading("获取数据...")
            viewModel.loadManagerInfo(true)
        }
        setupViewPager()
    }

    override fun initAdapter() {
        super.initAdapter()
        // Each emission opens a new popup. If the value is null, managerIds stays empty, and
        // confirming the popup then always falls to the no-permission toast.
        viewModel.managerInfoLive.observe(this) {
            dismissLoading()
            val configVo = it
            //当前已经拥有的管理者id集合
            val managerIds = ArrayList<String>()
            configVo?.investigationManagerVO?.forEach {
                // Null user ids become empty strings, so the list keeps one entry per manager.
                managerIds.add(it.userId ?: "")
            }
            //当前采集中的数据
            configVo?.colLibCollectionVO?.let {
                // Only runs when the server sends a collection; otherwise the cached or earlier
                // value is kept.
                collectionBean = CollectionBean(
                    it.coverImg ?: "",
                    "",
                    it.id ?: "",
                    it.name ?: ""
                ).apply {
                    CollectionRepository.saveMammalCollection(this)
                }
            }
            showManagerConfigPop(managerIds, collectionBean)
        }
        // Parts that did not change are marked true before the view model calls, so this check
        // closes the popup only when every requested change has reported success.
        viewModel.configResultLive.observe(this) {
            dismissLoading()
            //如果管理者和采集都配置成功了，则关闭弹窗
            if (it.configManagerResult && it.configCollection) {
                // A collection is attached only when it was changed, so for an unchanged
                // collection the cached value stays as it is.
                if (it.configCollection && it.collection != null) {
                    collectionBean = it.collection
                    CollectionRepository.saveMammalCollection(it.collection!!)
                }
                //关闭弹窗
                popup?.dismiss()
                popup = null
            }
        }
    }

    private fun setupViewPager() {
        binding.viewPager2.layoutParams =
            (binding.viewPager2.layoutParams as ViewGroup.MarginLayoutParams).apply {

            }
        val titles = listOf("记录列表", "轨迹统计")
        val fragments = ArrayList<Fragment>().apply {
            add(MammalSurveyRecordListFragment().apply {
                arguments = Bundle()
            })
            add(TrackListFragment().apply {
                arguments = Bundle()
            })
        }
        binding.viewPager2.apply {
            // Swiping is off, so pages change only through tab taps routed by the mediator.
            isUserInputEnabled = false
            adapter = FragmentStateListAdapter(childFragmentManager, lifecycle, fragments)
            if (fragments.size > 0) {
                // With the two fragments here, the limit is 2, so both pages stay created. The
                // limit never goes above 4.
                offscreenPageLimit =
                    if (fragments.size <= 4) fragments.size else 4
            }
        }
        // Titles are looked up by page position, so titles and fragments must stay the same length
        // and order.
        TabLayoutMediator(binding.tab, binding.viewPager2) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    private fun showManagerConfigPop(managerIds: List<String>, bean: CollectionBean?) {
        // Builds a new popup instance on every call.
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .asCustom(
                ManagerConfigPop(
                    fragment = this@MammalRecordTabFragment,
                    callBack = { config, pop ->
                        if (managerIds.isNotEmpty() && managerIds.contains(UserCache.instance.getUserId())) {
                            // Reached only when the current user id is among the existing
                            // managers. The popup is stored so the config-result observer can
                            // dismiss it.
                            popup = pop
                            //管理者是否变化，管理者不相同，且新的管理者不为空
                            val managersChanged =
                                (!CommonUtils.isSameIdSet(managerIds, config.userIds)) && (config.userIds != null && config.userIds!!.isNotEmpty())
                            //新的采集物不为空，且与当前采集物的id不相同则代表更改了
                            val collectionChange =
                                (bean?.id != config.collectionBean?.id) && (config.collectionBean != null && !TextUtils.isEmpty(
                                    config.collectionBean?.id
                                ))
                            // Example: managers are unchanged and the collection id goes from a to
                            // b. configManagerResult is set true, loading is shown,
                            // result.collection is set, and configCollection is called with b,
                            // with configCollection still false at that point.
                            val result = ManagerConfigResult()
                            // When nothing changed, no loading is shown and the view model is not
                            // called.
                            if (managersChanged || collectionChange) {
                                showLoading()
                            }
                            if (!managersChanged) {
                                result.configManagerResult = true
                            }
                            if (!collectionChange) {
                                result.configCollection = true
                            }
                            if (managersChanged) {
                                // managersChanged requires userIds to be non-null and non-empty,
                                // so the assertion holds here.
                                viewModel.configManagers(config.userIds!!, result)
                            }
                            if (collectionChange) {
                                result.collection = config.collectionBean
                                // collectionChange requires a non-empty id, so the empty-string
                                // fallback is not used on this path.
                                viewModel.configCollection(
                                    config.collectionBean?.id ?: "",
                                    result
                                )
                            }
                        } else {
                            ToastUtils.showLong(R.string.work2_no_auth_action)
                        }
                    },
                    defaultConfig = ManagerConfigPop.ManagerConfig(
                        managerIds, bean
                    ),
                    viewModel = viewModel,
                    showCollection = true,
                )
            ).show()
    }
}
