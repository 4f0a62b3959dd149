/*
 * Hosts a three-page tabbed pager for the fish survey: catch points, statistics and specimen list.
 * A filter icon appears only on the first page. Its drawer copies the chosen conditions into one
 * shared filter object, which is then pushed to the catch-point page. The settings icon starts a
 * manager-configuration round trip: `getFishSurveyManagers` is answered through `managerInfo`,
 * which opens `ManagerConfigPop`. Confirming that popup sends changed managers or collection to
 * the view model with one shared `ManagerConfigResult`. `configResultData` then closes the popup
 * once both parts are reported done.
 */
package com.dravivia.work2.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentRightIcon2
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.FishSurveyFilterParam
import com.elranix.lib_base.databinding.BaseVpTabLayoutBinding
import com.elranix.lib_base.util.CommonUtils
import com.dravivia.module_work2.R
import com.dravivia.work2.viewmodel.FishSurveyViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import app.collection.CollectionRepository
import app.survey.ManagerConfigResult

/**
 * 鱼类调查列表页面
 */
@Route(path = "/work2/FishingSurveyListTabFragment")
class FishSurveyListTabFragment : BaseFragment<BaseVpTabLayoutBinding, FishSurveyViewModel>() {
    // 调查点、鱼类统计、样本采集清单
    private val tabTitles = arrayListOf("渔获点", "全部鱼类统计", "全部标本采集")
    private var pointFragment: FishSurveyFragment? = null
    /**
     * Set only after the confirm passes the permission check, and cleared once a config result
     * reports both parts complete.
     */
    private var managerPop: ManagerConfigPop? = null
    /**
     * Starts from the saved fish collection. It is replaced, and saved back, when `managerInfo`
     * carries a collection or a config result carries a new one.
     */
    private var currentCollection: CollectionBean? = CollectionRepository.getFishCollection()
    /**
     * One instance for the fragment's lifetime. Drawer results are copied into it rather than
     * replacing it, so the object given to the drawer and the point page stays the same.
     */
    private val filterParamLazy: Lazy<FishSurveyFilterParam> =
        lazy { FishSurveyFilterParam() }
    private val filterParam
        get() = filterParamLazy.value

    /**
     * `NetworkUtils.isConnected` reads network state, which needs a permission the lint check
     * cannot see here.
     */
    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        // 页面标题
        setFragmentTitleRes(R.string.work2_fishing_survey_title)
        // 管理按钮使用设置图标
        setFragmentRightIcon(R.drawable.base_icon_setting_24_black) {
            // Without a connection no request is made and no loading dialog is shown.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
            } else {
                showLoading("获取数据...")
                // The loading dialog is dismissed by the `managerInfo` observer, which then opens
                // the configuration popup.
                viewModel.getFishSurveyManagers(true)
            }
        }
        // 更新过滤条件的图标
        updateFilterIcon()
        //init view pager
        initViewPager()
    }

    /**
     * 初始化 ViewPager
     */
    private fun initViewPager() {
        val viewBinding = binding
        // viewpager fragment 列表数据
        val fragments = ArrayList<Fragment>()
        // Kept as a field so conditions applied in the filter drawer can be pushed to the first
        // page.
        // A page restored by the pager is reused, so the filter reaches the page that is shown.
        pointFragment = childFragmentManager.fragments.filterIsInstance<FishSurveyFragment>().firstOrNull() ?: FishSurveyFragment()
        // Order matters: index 0 must be the catch-point page, because the page callback tests
        // `position == 0` and the tab callback compares against `tabTitles[0]`.
        fragments.add(pointFragment!!)
        fragments.add(FishSurveyStatisticsFragment())
        fragments.add(FishSurveySpecimenListFragment())
        // viewpager 设置适配器
        viewBinding.viewPager2.adapter =
            FragmentStateListAdapter(childFragmentManager, lifecycle, fragments)
        // viewpager 设置缓存的页面个数，最多 3 个
        if (fragments.size > 0) {
            // With the three pages here the limit is 3, so every page stays alive once created.
            viewBinding.viewPager2.offscreenPageLimit =
                if (fragments.size > 3) 3 else fragments.size
        }
        // viewpager 页面选择事件监听
        viewBinding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Both this callback and the tab listener update the icon for the same switch, and
            // both reach the same result.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 只有选中钓点列表才显示过滤条件的图标
                updateFilterIcon(position == 0)
            }
        })
        // tab 选中事件监听
        viewBinding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 只有选中钓点列表才显示过滤条件的图标
                updateFilterIcon(tab?.text == tabTitles[0])
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // 通过 TabLayoutMediator 关联 ViewPager2，配置 tabs
        TabLayoutMediator(viewBinding.tab, viewBinding.viewPager2) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    /**
     * 更新右侧的过滤图标
     * @param show 是否显示图标
     */
    private fun updateFilterIcon(show: Boolean = true) {
        // Icon 0 hides the button. The click handler checks `show` again, so a hidden icon never
        // opens the drawer.
        setFragmentRightIcon2(if (show) R.mipmap.base_icon_filter_black else 0
        ) { if (show) showFilterDrawer() }
    }

    /**
     * 显示过滤条件抽屉
     */
    private fun showFilterDrawer() {
        // The drawer starts from the current conditions. A null result leaves the filter
        // unchanged.
        val pop = FishSurveyListDrawerPop(this, filterParam) {
            if (it != null) {
                // Lists are cleared before refilling, so a value removed in the drawer is removed
                // here too.
                filterParam.run {
                    startTime = it.startTime
                    endTime = it.endTime
                    fishTypes.clear()
                    fishTypes.addAll(it.fishTypes)
                    habitatTypes.clear()
                    habitatTypes.addAll(it.habitatTypes)
                    gridIds.clear()
                    gridIds.addAll(it.gridIds)
                    createUserIds.clear()
                    createUserIds.addAll(it.createUserIds)
                    createUsers.clear()
                    createUsers.addAll(it.createUsers)
                }
                pointFragment?.applyFilterParam(filterParam)
            }
        }
        XPopup.Builder(context).popupPosition(PopupPosition.Right).asCustom(pop).show()
    }

    private fun showManagerConfig(
        managerIds: List<String>?,
        bean: CollectionBean?
    ) {
        // Holds the popup's starting state: the current manager ids and collection.
        val config = ManagerConfigPop.ManagerConfig(managerIds, bean)
        val mainModel = viewModel
        XPopup.Builder(context).popupPosition(
            PopupPosition.Right
        ).asCustom(
            ManagerConfigPop(this,
                { config, pop ->
                    // 用户ID列表为空或不包含当前用户，则提示没有权限
                    if (managerIds.isNullOrEmpty() || !managerIds.contains(UserCache.userId)) {
                        ToastUtils.showLong(R.string.work2_no_auth_action)
                        return@ManagerConfigPop
                    }
                    managerPop = pop
                    // 先判断人员是否有修改，通过比较是否是相同的 IdSet
                    val isUserEdit = !CommonUtils.isSameIdSet(
                        managerIds,
                        config.userIds
                    ) && !config.userIds.isNullOrEmpty()
                    // 再判断是否配置了新集合
                    val isNewCollection = (bean?.id != config.collectionBean?.id)
                            && config.collectionBean != null && !TextUtils.isEmpty(
                        config.collectionBean?.id
                    )
                    // 默认设置未配置
                    val configResult = ManagerConfigResult()
                    // 有需要提交的修改时显示加载框
                    if (isUserEdit || isNewCollection) {
                        showLoading()
                    }
                    // 人员未修改，则人员配置视为完成
                    if (!isUserEdit) {
                        // When neither part changed, both flags end true here and no view-model
                        // call is made.
                        configResult.configManagerResult = true
                    }
                    // 采集库未修改，则采集库配置视为完成
                    if (!isNewCollection) {
                        configResult.configCollection = true
                    }
                    // 人员配置了新值
                    if (isUserEdit) {
                        // 通过 plot model 配置人员
                        viewModel.configureManagers(
                            config.userIds!!.toMutableList(), configResult
                        )
                    }
                    // 集合配置了新值，记录配置结果
                    if (isNewCollection) {
                        // 保存下新集合的记录
                        configResult.collection = config.collectionBean
                        // 通过 plot model 配置新采集库
                        viewModel.bindConfigMap(
                            config.collectionBean?.id ?: "", configResult
                        )
                    }
                }, config, mainModel, true
            )
        ).show()
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.managerInfo.observe(this) {
            dismissLoading()
            // A manager with a null `userId` contributes an empty string, which never matches a
            // real user id in the permission check.
            val managerIds = arrayListOf<String>()
            it?.investigationManagerVO?.forEach { manager ->
                managerIds.add(manager.userId ?: "")
            }
            val collectionVo = it?.colLibCollectionVO
            // Without a collection in the response, the last saved collection is passed to the
            // popup.
            if (collectionVo != null) {
                currentCollection = CollectionBean(
                    collectionVo.coverImg ?: "",
                    "",
                    collectionVo.id ?: "",
                    collectionVo.name ?: ""
                )
                CollectionRepository.saveFishCollection(currentCollection!!)
            }
            // The popup opens even for a null response, with an empty id list that the confirm
            // check then rejects.
            showManagerConfig(
                managerIds, currentCollection
            )
        }
        viewModel.configResultData.observe(this) {
            dismissLoading()
            // If either part is not reported complete, the popup stays open for another attempt.
            if (it.configManagerResult && it.configCollection) {
                if (it.configCollection && it.collection != null) {
                    currentCollection = it.collection
                    CollectionRepository.saveFishCollection(it.collection!!)
                }
                // 关闭管理配置页面
                managerPop?.dismiss()
                // Cleared so a later result cannot dismiss a popup that is already gone.
                managerPop = null
            }
        }
    }
}
