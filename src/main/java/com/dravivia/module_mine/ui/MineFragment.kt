/*
 * Runs the user's profile page: a header filled from ContactUiModel and UserCache, a patrol rank,
 * per-form record counts split across two three-column grids, and track distance and duration
 * bars. initView sets up the grids and starts the first statistics load. observeData renders
 * whatever the view model's patrolRank, recordCount and trackCount deliver, and its week/month
 * tabs re-request those counts, keeping the chosen period in two mode flags. The tenant switch
 * goes through loadTenantList, showTenantPicker, switchTenant and applyTenant in that order,
 * refreshing the header and statistics at the end. onResume reloads the user every time the page
 * is shown again.
 */
package com.dravivia.module_mine.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.data.bean.UserPatrolRecordCountBean
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.click
import com.elranix.lib_base.extension.clickWithTrigger
import androidx.core.view.isVisible
import com.elranix.lib_base.extension.loadImage
import com.elranix.lib_base.mvvm.core.observeResult
import com.elranix.lib_base.route.provider.IMainProvider
import com.elranix.lib_base.route.provider.IPatrolPhotoAlbumsProvider
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.dravivia.base.model.resp.org.LoginResp
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_mine.R
import com.dravivia.module_mine.databinding.MineFragmentMainBinding
import com.dravivia.module_mine.viewmodel.MineViewModel
import app.contacts.ContactUiModel
import app.mapmark.ToggleControl
import com.lxj.xpopup.XPopup
import com.gyf.immersionbar.ImmersionBar
import ui.mine.adapter.PatrolRecordCountAdapter
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Registered under this route path so other modules can reach the fragment through ARouter without
 * a direct class reference.
 */
@Route(path = "/mine/MineFragment")
class MineFragment : BaseBindingFragment<MineFragmentMainBinding, MineViewModel>() {

    /**
     * Set by the week/month record tabs and read by openRecordDetail to choose its date range;
     * false, the default, means the current month.
     */
    private var recordWeekMode = false
    /**
     * Set by the week/month patrol tabs and read by refreshStatistics, so a reload after a tenant
     * switch keeps the period chosen for track counts.
     */
    private var patrolWeekMode = false

    /**
     * Holds the last non-null user delivered to loadUserInfo.
     */
    private var currentUser: ContactUiModel? = null

    /**
     * Holds at most the first six record counts, which fill two rows of the three-column grid in
     * rvRecord1.
     */
    private val primaryAdapter by lazy {
        PatrolRecordCountAdapter()
    }

    /**
     * Holds record counts from the seventh entry onward, shown in rvRecord2, which ivExpand shows
     * or hides.
     */
    private val expandAdapter by lazy {
        PatrolRecordCountAdapter()
    }

    override fun isLazyLoad(): Boolean {
        return false
    }


    /**
     * The name and avatar come from the passed user, while mobile, tenant, departments, posts and
     * roles are read from UserCache at call time.
     */
    @SuppressLint("SetTextI18n")
    private fun bindUserInfo(user: ContactUiModel) {
        binding.apply {
            avatar.loadImage(user.avatar, placeholder = R.mipmap.default_avatar)
            tvUserName.text = user.realName ?: ""
            tvMobile.text = UserCache.getUserMobile()
            tvSubTitle.text = UserCache.getTenantName()
            tvOrgName.text = CommonUtils.joinStrings(UserCache.getDeptNames(), "|")
            // With posts [A] and roles [B, C] the role line is A, then " | ", then the roles
            // joined with "|"; with no posts only the roles are shown.
            if (UserCache.getPostNames().isEmpty()) {
                tvRoleName.text = CommonUtils.joinStrings(UserCache.getRoleNames(), "|")
            } else {
                tvRoleName.text =
                    CommonUtils.joinStrings(UserCache.getPostNames(), "|") + " | " + CommonUtils.joinStrings(
                        UserCache.getRoleNames(),
                        "|"
                    )
            }
        }
    }

    /**
     * Always asks for the rank over the current month, and for track counts over the week or the
     * month depending on patrolWeekMode. Record counts per form are not requested here; only the
     * record tabs request them.
     */
    private fun refreshStatistics() {
        viewModel.getUserPatrolRecordRank(
            DateTimeUtils.formatDay(DateTimeUtils.getMonthStart(DateTimeUtils.now())),
            DateTimeUtils.formatDay(DateTimeUtils.getMonthEnd(DateTimeUtils.now())),
        )
        if (patrolWeekMode) {
            viewModel.getUserPatrolTrackCount(
                DateTimeUtils.formatDay(DateTimeUtils.getWeekStart(DateTimeUtils.now())),
                DateTimeUtils.formatDay(DateTimeUtils.getWeekEnd(DateTimeUtils.now())),
            )
        } else {
            viewModel.getUserPatrolTrackCount(
                DateTimeUtils.formatDay(DateTimeUtils.getMonthStart(DateTimeUtils.now())),
                DateTimeUtils.formatDay(DateTimeUtils.getMonthEnd(DateTimeUtils.now())),
            )
        }
    }

    /**
     * Puts the current week or month bounds (unformatted, as returned by DateTimeUtils) into
     * start_date and end_date, following recordWeekMode. form_id is added only when the item's id
     * is not null or blank.
     */
    private fun openRecordDetail(it: UserPatrolRecordCountBean) {
        val bundle = Bundle()
        if (recordWeekMode) {
            bundle.putSerializable("start_date", DateTimeUtils.getWeekStart(DateTimeUtils.now()))
            bundle.putSerializable("end_date", DateTimeUtils.getWeekEnd(DateTimeUtils.now()))
        } else {
            bundle.putSerializable("start_date", DateTimeUtils.getMonthStart(DateTimeUtils.now()))
            bundle.putSerializable("end_date", DateTimeUtils.getMonthEnd(DateTimeUtils.now()))
        }
        if (!it.id.isNullOrBlank()) {
            it.name
            bundle.putString("form_id", it.id)
        }
    }


    /**
     * A null list returns silently, an empty list shows a toast, and any other list opens a bottom
     * popup of tenants.
     */
    private fun showTenantPicker(list: List<LoginResp>?) {
        if (list.isNullOrEmpty()) {
            if (list != null && list.isEmpty()) {
                showToast("没有可切换的机构数据")
            }
            return
        }
        // 弹窗显示机构信息
        val bottomList = mutableListOf<SingleOpPopup.SingleOpBean<LoginResp>>()
        // 过滤掉当前租户id
        list.filter { it.tenant_id != UserCache.getTenantId() }.map {
            bottomList.add(SingleOpPopup.SingleOpBean(it.tenant_name, it))
        }
        // If every entry matched the current tenant, bottomList is empty and the popup still
        // opens. switchTenant receives the unfiltered list, current tenant included.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .hasShadowBg(false)
            .hasStatusBar(false)
            .hasNavigationBar(true)
            .dismissOnTouchOutside(true)
            .asCustom(
                SingleOpPopup(
                    context = requireContext(),
                    title = "机构选择",
                    initialSelectIndex = -1,
                    showClose = false,
                    datas = bottomList,
                    needConfirm = false,
                    confirmCallback = { id, data ->
                        data?.apply {
                            // openPhotoAlbum opens nothing: it drops the photo album's in-memory
                            // list (its disk cache is kept per tenant), so the album reloads.
                            switchTenant(this, list)
                            ARouter.getInstance().build("/patrol/PatrolPhotoAlbumsProviderImpl").navigation()
                                ?.let { it1 -> (it1 as IPatrolPhotoAlbumsProvider).openPhotoAlbum() }
                        }
                    },
                    backCallback = { id, data -> })
            ).show()
    }


    /**
     * Without a network connection it only shows a toast. Otherwise it fetches the chosen tenant's
     * user info and applies the switch only when the response reports success and carries data.
     */
    @SuppressLint("MissingPermission")
    private fun switchTenant(resp: LoginResp, list: List<LoginResp>) {
        if (!NetworkUtils.isConnected()) {
            showToast(requireContext().getString(R.string.net_work_disable))
            return
        }
        viewModel.getUserInfo(resp).observeResult(this) {
            onSuccess {
                val data = it.data
                // cacheLoginInfo stores the new login with the current time before applyTenant
                // runs, because applyTenant reads department, post and role names back from
                // UserCache.
                if (it.success && data != null) {
                    viewModel.cacheLoginInfo(resp, data, Date(), list)
                    applyTenant(resp)
                    return@onSuccess
                }
                // A successful call whose body is unsuccessful or has no data lands here, with an
                // empty reason when msg is null.
                showErrorToast("切换机构失败:${it.msg ?: ""}")
            }
            onError {
                showErrorToast("切换机构失败:${it.msg}")
            }
        }
    }

    /**
     * Reloads statistics, fills the header from the new tenant's login, reloads the user, notifies
     * listeners of the switch and turns night mode off.
     */
    @SuppressLint("SetTextI18n")
    private fun applyTenant(resp: LoginResp) {
        refreshStatistics()
        // These values show straight away; loadUserInfo later rebinds the header through
        // bindUserInfo once getUser answers.
        binding.tvUserName.text = resp.realName ?: ""
        binding.tvMobile.text = resp.account ?: ""
        binding.tvSubTitle.text = resp.tenant_name ?: ""
        binding.tvOrgName.text = CommonUtils.joinStrings(UserCache.getDeptNames(), " | ")
        if (UserCache.getPostNames().isEmpty()) {
            binding.tvRoleName.text = CommonUtils.joinStrings(UserCache.getRoleNames(), "|")
        } else {
            binding.tvRoleName.text =
                CommonUtils.joinStrings(UserCache.getPostNames(), "|") + " | " + CommonUtils.joinStrings(UserCache.getRoleNames(), "|")
        }
        loadUserInfo()
        viewModel.getUser().observeResult(this) {
            onSuccess { }
        }
        // Posted after the reload requests have been issued, so listeners run while those requests
        // are still pending.
        LiveBusCenter.postSwitchTenantEvent(true)
        // The main provider is looked up by route path; if navigation returns null, night mode is
        // left unchanged.
        ARouter.getInstance().build("/main/MainProvider").navigation()?.let {
            (it as IMainProvider).setNightMode(false)
        }
    }

    override fun initView() {
        super.initView()
        binding.apply {
            // 轨迹
            if (BaseApplication.requireInstance.isDebug) {
                // The track entry only responds to taps in debug builds.
                ivTrack.clickWithTrigger {
                    navigateTo("/base/FixTrackRecordFragment")
                }
            }
            // The tenant switch row is shown only when the app config reports a generic project.
            llSwitchTenant.isVisible = AppConfig.instance.isGenericProject()
            rvRecord1.isNestedScrollingEnabled = false
            // Three columns, so the six items in primaryAdapter take two rows.
            rvRecord1.layoutManager = GridLayoutManager(requireContext(), 3)
            rvRecord1.adapter = primaryAdapter
            rvRecord2.isNestedScrollingEnabled = false
            rvRecord2.layoutManager = GridLayoutManager(requireContext(), 3)
            rvRecord2.adapter = expandAdapter
        }
        // The first load requests the rank and track counts; the record grids stay empty until a
        // record tab is tapped.
        refreshStatistics()

    }

    @SuppressLint("MissingPermission")
    override fun observeData() {
        super.observeData()
        // Another screen changing the avatar triggers a full user reload, so the header picks up
        // the new image.
        LiveBusCenter.observeUserIconUpdateEvent(this) {
            loadUserInfo()
        }

        expandAdapter.setOnItemClickListener { _, view, position ->
            openRecordDetail(expandAdapter.getItem(position))
        }

        primaryAdapter.setOnItemClickListener { _, view, position ->
            openRecordDetail(primaryAdapter.getItem(position))
        }

        // The rank text changes only when the view model's user info is present. The user's
        // 1-based position in the list is shown; if the id appears more than once, the last match
        // wins.
        viewModel.patrolRank.observe(this) {
            viewModel.userInfoObservable.get()?.apply {
                var isRank = false
                it?.forEachIndexed { index, userPatrolRecordRank ->
                    if (userPatrolRecordRank.create_user == this.id) {
                        // An id found at index 2 shows as 第 3 名.
                        binding.tvRecordRank.text = "第 ${index + 1} 名"
                        isRank = true
                    }
                }
                if (!isRank) binding.tvRecordRank.text = "无排名"
            }
        }

        // Both grids are cleared first, so an empty or null result leaves no stale items behind.
        viewModel.recordCount.observe(this) {
            dismissLoading()
            primaryAdapter.setList(emptyList())
            expandAdapter.setList(emptyList())
            if (it.isNullOrEmpty()) return@observe
            val primaryList: List<UserPatrolRecordCountBean>
            // With 8 items, primary gets indices 0 to 5 and expand gets 6 and 7. With 4 items,
            // primary gets all of them and expand stays empty.
            val size = if (it.size > 6) 6 else it.size
            primaryList = it.subList(0, size)
            if (it.size > 6) {
                expandAdapter.setList(it.subList(size, it.size))
            }
            primaryAdapter.setList(primaryList)
        }

        viewModel.trackCount.observe(this) { records ->
            dismissLoading()
            // An empty result blanks both texts and zeroes both bars.
            if (records.isNullOrEmpty()) {
                binding.tvTrackDistance.text = ""
                binding.pbTrackDistance.progress = 0
                binding.tvTrackDuration.text = ""
                binding.pbTrackDuration.progress = 0
                return@observe
            }
            // The first record drives distance only. If the list has a single entry, the duration
            // views keep their earlier values.
            records.getOrNull(0)?.apply {
                // Above 1000 the value is divided by 1000 and truncated, so 2500.0 shows 2Km;
                // 850.0 shows 850m.
                if ((user_distance ?: 0.0) > 1000) {
                    binding.tvTrackDistance.text =
                        "${(1f * (user_distance!!) / 1000).toInt()}Km"
                } else {
                    binding.tvTrackDistance.text = "${(user_distance ?: 0.0).toInt()}m"
                }
                val totalDistance = distance ?: 0.0
                (user_distance ?: 0.0).apply {
                    binding.pbTrackDistance.max = 100
                    // The bar shows the value modulo 100, except that a positive multiple of 100
                    // fills it. So 250 gives 50, 300 gives 100 and 0 gives 0.
                    binding.pbTrackDistance.progress = if (this > 0 && (this % 100).toInt() == 0) {
                        100
                    } else {
                        (this % 100).toInt()
                    }
                }
            }
            // The second record drives duration.
            records.getOrNull(1)?.apply {
                (user_duration ?: 0L).apply {
                    val totalDuration = duration ?: 0L
                    // user_duration is multiplied by 1000 before being passed to convertDuration
                    // for the hour and minute parts.
                    val durationHour = DateTimeUtils.convertDuration(this * 1000L, TimeUnit.HOURS)
                    val durationMin = DateTimeUtils.convertDuration(this * 1000L, TimeUnit.MINUTES)
                    binding.tvTrackDuration.text =
                        "${durationHour}h${durationMin}min"
                    binding.pbTrackDuration.max = 100
                    // Same rule as the distance bar: 3600 gives 100 and 150 gives 50.
                    binding.pbTrackDuration.progress = if (this > 0 && this % 100 == 0L) {
                        100
                    } else {
                        (this % 100).toInt()
                    }
                }
            }
        }
        binding.apply {
            llAppInstructions.click {
                navigateTo("/mine/AppInstructionsVideoFragment")
            }
            llUserInfo.click {
                navigateTo("/mine/UserInfoFragment")
            }
            // The safe call covers a binding where this view can be null, as ViewBinding generates
            // for views missing from some layout variants.
            ivSetConfig?.click {
                navigateTo("/mine/SettingFragment")
            }
            llNotice.setOnClickListener {
                navigateTo("/mine/MyNoticeFragment")
            }

            llRecordRank.clickWithTrigger {
                navigateTo("/patrol/RankLevelParentFragment")
            }

            tvRecordList.clickWithTrigger {
            }

            tvTrackList.clickWithTrigger {
                navigateTo("/chart/PatrolStatisticsFragment")
            }

            // Toggles rvRecord2 between visible and gone, and swaps the arrow icon to match.
            ivExpand.clickWithTrigger {
                if (rvRecord2.isGone) {
                    rvRecord2.visibility = View.VISIBLE
                    it.setImageResource(R.mipmap.my_icon_arrow_up)
                } else {
                    rvRecord2.visibility = View.GONE
                    it.setImageResource(R.mipmap.my_icon_arrow_down)
                }
            }

            // The record tabs set recordWeekMode and swap the highlight colour before requesting.
            // dismissLoading in the recordCount observer ends the loading this starts.
            tvWeekRecord.clickWithTrigger {
                showLoading()
                recordWeekMode = true
                binding.apply {
                    tvWeekRecord.setTextColor(resources.getColor(R.color.text_main_color))
                    tvMonthRecord.setTextColor(resources.getColor(R.color.text_second_color))
                }
                viewModel.getUserPatrolRecordCount(
                    DateTimeUtils.formatDay(DateTimeUtils.getWeekStart(DateTimeUtils.now())),
                    DateTimeUtils.formatDay(DateTimeUtils.getWeekEnd(DateTimeUtils.now())),
                )
            }
            tvMonthRecord.clickWithTrigger {
                showLoading()
                recordWeekMode = false
                binding.apply {
                    tvMonthRecord.setTextColor(resources.getColor(R.color.text_main_color))
                    tvWeekRecord.setTextColor(resources.getColor(R.color.text_second_color))
                }
                viewModel.getUserPatrolRecordCount(
                    DateTimeUtils.formatDay(DateTimeUtils.getMonthStart(DateTimeUtils.now())),
                    DateTimeUtils.formatDay(DateTimeUtils.getMonthEnd(DateTimeUtils.now())),
                )
            }
            // The patrol tabs set patrolWeekMode, so later refreshStatistics calls reuse this
            // period. dismissLoading in the trackCount observer ends the loading.
            tvWeekPatrol.clickWithTrigger {
                showLoading()
                patrolWeekMode = true
                binding.apply {
                    tvWeekPatrol.setTextColor(resources.getColor(R.color.text_main_color))
                    tvMonthPatrol.setTextColor(resources.getColor(R.color.text_second_color))
                }
                viewModel.getUserPatrolTrackCount(
                    DateTimeUtils.formatDay(DateTimeUtils.getWeekStart(DateTimeUtils.now())),
                    DateTimeUtils.formatDay(DateTimeUtils.getWeekEnd(DateTimeUtils.now())),
                )
            }
            tvMonthPatrol.clickWithTrigger {
                patrolWeekMode = false
                showLoading()
                binding.apply {
                    tvMonthPatrol.setTextColor(resources.getColor(R.color.text_main_color))
                    tvWeekPatrol.setTextColor(resources.getColor(R.color.text_second_color))
                }
                viewModel.getUserPatrolTrackCount(
                    DateTimeUtils.formatDay(DateTimeUtils.getMonthStart(DateTimeUtils.now())),
                    DateTimeUtils.formatDay(DateTimeUtils.getMonthEnd(DateTimeUtils.now())),
                )
            }

            // Requires a network connection before opening location management.
            llLocationManager.clickWithTrigger {
                if (!NetworkUtils.isConnected()) {
                    showToast(requireContext().getString(R.string.net_work_disable))
                    return@clickWithTrigger
                }
                navigateTo("/mine/UsersLocationManagerFragment")
            }

            // Needs a network connection. The switch is refused while a registered ToggleControl
            // reports isChecked, meaning a patrol is running and its data could be lost; if no
            // such service is registered, the switch goes ahead.
            llSwitchTenant?.clickWithTrigger {
                if (!NetworkUtils.isConnected()) {
                    showToast(requireContext().getString(R.string.net_work_disable))
                    return@clickWithTrigger
                }
                ServiceRegistry.getService(ToggleControl::class.java)?.apply {
                    if (isChecked) {
                        showToast("正在进行巡护，未避免数据丢失，请停止巡护")
                        return@clickWithTrigger
                    }
                }
                loadTenantList()
            }

        }
    }

    /**
     * A failed call and an unsuccessful response both show a toast. Successful data, which may be
     * null, goes to showTenantPicker.
     */
    private fun loadTenantList() {
        viewModel.getShiftTenants().observeResult(this) {
            onError { error ->
                showErrorToast("切换机构失败:${error.msg}")
            }
            onSuccess {
                if (it.success) {
                    showTenantPicker(it.data)
                } else {
                    showErrorToast("切换机构失败:${it.msg ?: ""}")
                }
            }
        }
    }

    /**
     * Only a non-null user is stored and bound; errors are ignored, so the header keeps its last
     * values.
     */
    private fun loadUserInfo() {
        viewModel.getUser().observeResult(this) {
            onSuccess { user ->
                if (user != null) {
                    currentUser = user
                    bindUserInfo(user)
                }
            }
            onError {
            }
        }
    }

    /**
     * The status bar is reset to white and the user reloaded each time the page comes back, so
     * edits made on other pages show up.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).statusBarColor(com.elranix.lib_base.R.color.white).init()
        loadUserInfo()
    }

    /**
     * Hands status_bar_view to ImmersionBar as the title bar, so the header makes room for the
     * status bar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.setTitleBar(requireActivity(), view.findViewById<View>(R.id.status_bar_view))
    }

}
