/*
 * Hosts a three-page tab screen of insect survey lists, with a settings action and a filter action
 * in the title bar. The settings icon checks the network and then asks the view model for manager
 * data. When plantManagerLiveData delivers it, any collection it carries is saved to
 * CollectionRepository and a ManagerConfigPop opens. For a user in the manager list, the popup's
 * callback sends only the changed parts to the view model with one shared ManagerConfigResult, and
 * configResultLiveData closes the popup once both parts are marked done. The filter icon shows
 * only on the first page, and the filter drawer copies its choices into one filterParam that is
 * passed to that page.
 */
package com.dravivia.work2.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.collection.CollectionRepository
import app.survey.ManagerConfigResult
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
import com.dravivia.work2.viewmodel.InsectSurveyViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

@Route(path = "/work2/InsectSurveyListTabFragment")
class InsectSurveyListTabFragment :
    BaseFragment<BaseVpTabLayoutBinding, InsectSurveyViewModel>() {

    /**
     * The first page, which is the only page that receives filter updates; it is set in
     * initViewPager.
     */
    private var sampleFragment: InsectSurveyFragment? = null
    /**
     * Set only when an authorised user confirms the popup, then dismissed and cleared once
     * configResultLiveData reports both parts configured.
     */
    private var managerPop: ManagerConfigPop? = null
    /**
     * Starts as the saved insect collection and is replaced by the collection from the server or
     * by a confirmed change.
     */
    private var collectionBean: CollectionBean? = CollectionRepository.getInsectCollection()

    /**
     * Kept for the fragment's life and updated in place, so the same object goes to the drawer
     * every time it opens.
     */
    private val filterParam by lazy { FishSurveyFilterParam() }

    /**
     * The order matches the page order, and the first title is also compared against by the tab
     * listener to decide on the filter icon.
     */
    private val tabTitles = listOf("昆虫样地", "全部昆虫记录", "全部昆虫标本")

    @SuppressLint("MissingPermission")
    override fun initData() {
        super.initData()

        this.setFragmentTitleRes(R.string.work2_insect_survey_title)
        this.setFragmentRightIcon(R.drawable.base_icon_setting_24_black) {
            // Without a network the user gets a toast and nothing is requested. Otherwise the
            // loading shown here stays until plantManagerLiveData delivers.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@setFragmentRightIcon
            }
            showLoading("获取数据...")
            viewModel.loadPlantManager(true)
        }

        // The first page is selected at start, so the filter icon begins visible.
        setFilterButtonVisible()

        initViewPager()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.plantManagerLiveData.observe(this) {
            dismissLoading()
            // Manager ids come from investigationManagerVO, and a null userId becomes an empty
            // string. A null result still opens the popup, with no ids and the current
            // collectionBean.
            val managerIds: MutableList<String> = mutableListOf()
            if (null != it) {
                it.investigationManagerVO?.let {
                    for (itemVO in it) {
                        managerIds.add(itemVO.userId ?: "")
                    }
                }
            }
            if (null != it) {
                it.colLibCollectionVO?.let {
                    // The server's collection replaces the local one and is persisted before the
                    // popup opens, so the popup is built with it.
                    collectionBean = CollectionBean(
                        it.coverImg ?: "",
                        "", it.id ?: "",
                        it.name ?: ""
                    ).also { bean -> CollectionRepository.saveInsectCollection(bean) }
                }
            }

            showManagerPopup(managerIds, collectionBean)
        }

        viewModel.configResultLiveData.observe(this) {
            dismissLoading()
            // The popup closes only when both flags are true. For example, if only users changed,
            // configCollection was already true from the callback, so the popup stays open until
            // configManagerResult is true as well.
            if (!it.configManagerResult || !it.configCollection) {
                return@observe
            }
            // The collection is saved only when the collection step is done and the result carries
            // one.
            if (it.configCollection && null != it.collection) {
                collectionBean = it.collection!!
                CollectionRepository.saveInsectCollection(it.collection!!)
            }
            managerPop?.dismiss()
            managerPop = null
        }

    }

    private fun initViewPager() {
        val binding = this.binding
        val fragments = mutableListOf<Fragment>()
        // A page restored by the pager is reused, so the filter reaches the page that is shown.
        sampleFragment = (childFragmentManager.fragments.filterIsInstance<InsectSurveyFragment>().firstOrNull()
            ?: InsectSurveyFragment()).also { fragments.add(it) }
        fragments.add(InsectSurveyRecordListFragment())
        fragments.add(InsectSurveySpecimenFragment())

        binding.viewPager2.apply {
            adapter = FragmentStateListAdapter(childFragmentManager, lifecycle, fragments)
            // The limit is capped at 3, so with three pages every page stays alive.
            if (fragments.size > 0) {
                offscreenPageLimit = if (fragments.size > 3) 3 else fragments.size
            }
        }

        // Both swiping and tab selection toggle the filter icon, and only page 0 shows it.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setFilterButtonVisible(position == 0)
            }
        })

        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only the tab whose text is the first title shows the filter.
                setFilterButtonVisible(tab?.text == tabTitles[0])
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        TabLayoutMediator(
            binding.tab,
            binding.viewPager2,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                tab.text = tabTitles[position]
            }).attach()
    }

    private fun setFilterButtonVisible(visible: Boolean = true) {
        setFragmentRightIcon2(
            iconRes = if (visible) {
                R.mipmap.base_icon_filter_black
            } else {
                0
            }
        ) {
            // The handler also checks visible, so a click while the filter is off does nothing.
            if (!visible) {
                return@setFragmentRightIcon2
            }
            showFilterDrawer()
        }
    }

    private fun showFilterDrawer() {
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .asCustom(FishSurveyListDrawerPop(this, filterParam) {
                // A null result leaves the current filter unchanged.
                if (null == it) {
                    return@FishSurveyListDrawerPop
                }

                filterParam.startTime = it.startTime
                filterParam.endTime = it.endTime
                // Each list is cleared before it is refilled, so no old selection survives.
                filterParam.fishTypes.clear()
                filterParam.fishTypes.addAll(it.fishTypes)
                filterParam.habitatTypes.clear()
                filterParam.habitatTypes.addAll(it.habitatTypes)
                filterParam.gridIds.clear()
                filterParam.gridIds.addAll(it.gridIds)
                filterParam.createUserIds.clear()
                filterParam.createUserIds.addAll(it.createUserIds)
                filterParam.createUsers.clear()
                filterParam.createUsers.addAll(it.createUsers)

                // Only the first page is refiltered.
                sampleFragment?.applyFilterParam(filterParam)
            }).show()
    }

    private fun showManagerPopup(managerIds: List<String>, bean: CollectionBean?) {
        XPopup.Builder(
            context
        ).popupPosition(PopupPosition.Right).asCustom(
            ManagerConfigPop(
                this,
                { configBean, pop ->
                    if (managerIds.isNotEmpty() && managerIds.contains(
                            UserCache.instance.getUserId()
                        )
                    ) {
                        managerPop = pop

                        //权限人有变化了
                        val userIdsChanged = !CommonUtils.isSameIdSet(managerIds, configBean.userIds)
                                && null != configBean.userIds && configBean.userIds!!.isNotEmpty()

                        //样地有变化了
                        val collectionChanged = bean?.id != configBean.collectionBean?.id
                                && null != configBean.collectionBean
                                && !TextUtils.isEmpty(configBean.collectionBean?.id)


                        val result = ManagerConfigResult()

                        if (userIdsChanged || collectionChanged) {
                            showLoading()
                        }
                        // Parts that did not change are marked done at once, so the observer's
                        // check waits only on the requests actually sent. If neither changed, no
                        // request is sent and no loading is shown.
                        if (!userIdsChanged) {
                            result.configManagerResult = true
                        }
                        if (!collectionChanged) {
                            result.configCollection = true
                        }
                        if (userIdsChanged) {
                            viewModel.configureUsers(configBean.userIds!!, result)
                        }
                        if (collectionChanged) {
                            // The new collection rides in the result so the observer can store it
                            // once configuration finishes.
                            result.collection = configBean.collectionBean
                            viewModel.configurePlantCollection(
                                configBean.collectionBean?.id ?: "",
                                result
                            )
                        }

                    } else {
                        ToastUtils.showLong(R.string.work2_no_auth_action)
                    }
                },
                ManagerConfigPop.ManagerConfig(
                    managerIds,
                    bean
                ),
                viewModel,
                true
            )
        ).show()
    }
}
