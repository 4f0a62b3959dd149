/*
 * Shows four vegetation survey pages (forest, shrub, grass, wetland) as tabs over a pager, and
 * offers a settings action for changing collection managers and the collection library. On start,
 * initView requests the manager data quietly. The collectionManagerData observer caches the
 * returned collection and opens the config popup only when the settings button set fetchPending.
 * Confirming the popup sends manager and/or collection requests that share one
 * ManagerConfigResult. The configResultData observer then saves the new collection and closes the
 * popup when both flags are true.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.databinding.BaseVpTabLayoutBinding
import com.elranix.lib_base.util.CommonUtils
import com.dravivia.module_work2.R
import com.dravivia.work2.ui.ManagerConfigPop
import com.dravivia.work2.viewmodel.SelleNexViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import app.survey.ManagerConfigResult
import app.collection.CollectionRepository

@Route(path = "/work2/VegeSurveySampleAreaTabFragment")
class SelleNexSampleAreaTabFragment :
    BaseFragment<BaseVpTabLayoutBinding, SelleNexViewModel>() {

    private var managerConfigPop: ManagerConfigPop? = null

    // true：点击设置按钮后，收到数据时弹出配置窗口
    private var fetchPending = false

    /**
     * Starts from the collection cached in CollectionRepository. It is replaced by server data or
     * a confirmed popup choice, and each replacement is written back to the repository.
     */
    private var collectionBean: CollectionBean? =
        CollectionRepository.getForestSiteCollection()

    override fun initView() {
        super.initView()
        setFragmentTitle("植被群落")
        initTabsAndPager()
        // 右上角设置按钮：有网络时重新获取数据，收到后弹出配置窗口
        setFragmentRightIcon(R.drawable.base_icon_setting_24_black) {
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@setFragmentRightIcon
            }
            showLoading("获取数据...")
            fetchPending = true
            getViewModel().fetchCollectionManager(true)
        }
        // The first load runs with the flag cleared, so its result is only cached and no popup
        // opens.
        fetchPending = false
        getViewModel().fetchCollectionManager(false)
    }

    override fun initAdapter() {
        super.initAdapter()
        getViewModel().collectionManagerData.observe(this) { managerInfo ->
            dismissLoading()
            val userIds = arrayListOf<String>()
            // Null ids become empty strings, so the list keeps one entry per manager.
            managerInfo?.investigationManagerVO?.forEach { userIds.add(it.userId ?: "") }

            managerInfo?.colLibCollectionVO?.let { item ->
                collectionBean = CollectionBean(
                    item.coverImg ?: "",
                    "",
                    item.id ?: "",
                    item.name ?: ""
                )
                CollectionRepository.saveForestSiteCollection(collectionBean!!)
            }

            // Caching above runs on every emission; the popup only opens once the settings button
            // has set fetchPending.
            if (!fetchPending) return@observe
            showManagerPopup(userIds, collectionBean)
        }

        // 观察设置结果
        getViewModel().configResultData.observe(this) { result ->
            dismissLoading()
            // For any part that showManagerPopup did not change, it presets that flag to true, so
            // this branch depends on the result also carrying true for each requested part.
            if (result.configManagerResult && result.configCollection) {
                if (result.configCollection && result.collection != null) {
                    collectionBean = result.collection
                    CollectionRepository.saveForestSiteCollection(result.collection!!)
                }
                managerConfigPop?.dismiss()
                managerConfigPop = null
            }
        }
    }

    private fun showManagerPopup(managerUserIds: List<String>?, bean: CollectionBean?) {
        // 只有当前管理员可以修改管理员或采集库
        val onConfirm: (ManagerConfigPop.ManagerConfig, ManagerConfigPop) -> Unit = { result, popup ->
            if (managerUserIds.isNullOrEmpty() || !managerUserIds.contains(UserCache.userId)) {
                ToastUtils.showLong(R.string.work2_no_auth_action)
            } else {
                // Keeping the popup reference lets the configResultData observer dismiss it after
                // success.
                managerConfigPop = popup
                val isConfigManager = !(CommonUtils.isSameIdSet(managerUserIds, result.userIds) || result.userIds.isNullOrEmpty())
                // The collection changes only when a non-null chosen bean has a non-empty id that
                // differs from the current bean's id.
                val isConfigCollection =
                    bean?.id != result.collectionBean?.id && result.collectionBean != null && !TextUtils.isEmpty(result.collectionBean?.id)
                val configResult = ManagerConfigResult()
                // When neither part changed, no request is sent and no loading is shown.
                if (isConfigCollection || isConfigManager) {
                    showLoading()
                }
                if (!isConfigManager) configResult.configManagerResult = true
                if (!isConfigCollection) configResult.configCollection = true
                if (isConfigManager) {
                    getViewModel().configManagers(result.userIds!!, configResult)
                }
                if (isConfigCollection) {
                    // Carries the chosen bean in the shared result, so the observer can cache it
                    // once the request succeeds.
                    configResult.collection = result.collectionBean
                    getViewModel().configCollection(
                        result.collectionBean?.id ?: "",
                        configResult
                    )
                }
            }
        }

        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .asCustom(
                ManagerConfigPop(
                    this@SelleNexSampleAreaTabFragment,
                    onConfirm,
                    ManagerConfigPop.ManagerConfig(managerUserIds, bean),
                    getViewModel(),
                    true
                )
            )
            .show()
    }

    private fun initTabsAndPager() {
        // Titles follow the order in which fragments are added below. bindTabTitle indexes this
        // list by pager position, so both lists must stay aligned.
        val tabTitles = listOf("森林", "灌丛", "草地", "湿地")
        val fragments = ArrayList<Fragment>()

        val forestFragment: Fragment = ForestSurveyFragment()
        val forestBundle = Bundle()
        // Each page reads its survey type from the groundType argument.
        forestBundle.putString("groundType", "forest")
        forestFragment.arguments = forestBundle

        val shrubFragment: Fragment = VegetationSurveyFragment()
        val shrubBundle = Bundle()
        shrubBundle.putString("groundType", "shrubbery")
        shrubFragment.arguments = shrubBundle

        val grassFragment: Fragment = GrassSurveyFragment()
        val grassBundle = Bundle()
        grassBundle.putString("groundType", "grass")
        grassFragment.arguments = grassBundle

        val wetlandFragment: Fragment = SelleNexGroundFragment()
        val wetlandBundle = Bundle()
        wetlandBundle.putString("groundType", "wetland")
        wetlandFragment.arguments = wetlandBundle

        fragments.add(forestFragment)
        fragments.add(shrubFragment)
        fragments.add(grassFragment)
        fragments.add(wetlandFragment)

        val binding = getBinding()
        binding.viewPager2.apply {
            // Swiping is off, so pages change only through the tabs.
            isUserInputEnabled = false
            adapter =
                FragmentStateListAdapter(childFragmentManager, lifecycle, fragments)
            if (fragments.size > 0) {
                // Caps retained offscreen pages at four; with exactly four fragments, every page
                // stays loaded.
                offscreenPageLimit = if (fragments.size > 4) 4 else fragments.size
            }
        }
        TabLayoutMediator(binding.tab, binding.viewPager2) { tab, position ->
            bindTabTitle(
                tabTitles,
                tab,
                position
            )
        }.attach()
    }

    private fun bindTabTitle(tabTitles: List<String>, tab: TabLayout.Tab, i: Int) {
        // Throws if the position is past the end of tabTitles.
        tab.setText(tabTitles[i])
    }
}
