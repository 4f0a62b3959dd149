/*
 * Presents a bottom sheet for editing a track task's patrol tasks, route map and its department,
 * accompanying users, remark and track name. Edits go into selectConfig, which is copied from
 * oldConfig on first use. inflateContent must create contentBinding before onCreate runs, because
 * every view update is skipped while the binding is null. onCreate fills in the local fields, then
 * loads the current user and a track count on the IO dispatcher, fills the views and connects each
 * row to a picker popup. Each picker callback writes its choice into selectConfig and then
 * refreshes the matching text.
 */
package com.dravivia.module_map.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.dao.ContactDao
import app.repository.DataRepository
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.popwindow.DeptSelectPopup
import com.elranix.lib_base.base.popwindow.PatrolMapSelectPopup
import com.elranix.lib_base.base.popwindow.UserSelectPopup
import com.elranix.lib_base.base.ui.BaseMapFragment
import com.elranix.lib_base.data.bean.PatrolMapBean
import com.elranix.lib_base.data.bean.TrackQueryDbParam
import com.elranix.lib_base.data.bean.TrackTaskConfig
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.extension.setVisible
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapPatrolTrackStartEndPopupBinding
import com.dravivia.module_map.util.TrackUtil
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup
import app.remote.TrackApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Opening subclasses can replace inflateContent to supply their own layout. The fragment's
 * lifecycleScope runs the initial load and is passed to every picker.
 */
open class PatrolTrackStartOrEndPopup(
    val fragment: BaseMapFragment<*, *>,
    val oldConfig: TrackTaskConfig,
    val mapViewModel: BaseMapViewModel
) : BottomPopupView(fragment.requireContext()) {
    /**
     * Lazy, so the copy is made the first time it is read. In practice that is inside onCreate.
     */
    val selectConfig by lazy {
        oldConfig.copy()
    }

    /**
     * Stays null until inflateContent runs. Every UI write below uses ?. so that nothing happens
     * while it is null.
     */
    var contentBinding: MapPatrolTrackStartEndPopupBinding? = null
    /**
     * Filled on the IO dispatcher in onCreate. It stays null if the contact table has no row for
     * the current user id.
     */
    var patrolUser: Contact? = null

    /**
     * A working list of companions, seeded from selectConfig.accompanyUserList. The picker edits
     * this list, not the config field.
     */
    var selectContacts: MutableList<Contact> = mutableListOf()
    var oldPatrolMap: PatrolMapBean? = null
    /**
     * Debounced, so it fires once typing pauses rather than on every keystroke.
     */
    private val patrolRouteTextChange by lazy {
        object : DebouncedTextWatcher() {
            override fun onDebouncedTextChanged(text: String) {
                super.onDebouncedTextChanged(text)

                // The department row is shown only while a route name has been typed.
                contentBinding?.llPatrolRouteDept?.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE

                // 如果改了名称，清空地图配置
                selectConfig.patrolMap?.name?.let { old->
                    if (text != old) {
                        // Typing a name that differs from the selected map's name unlinks that map
                        // and its department. If no map is selected, nothing is cleared.
                        selectConfig.patrolMap = null
                        selectConfig.patrolMapDept = null

                        contentBinding?.tvPatrolRouteDept?.text = ""
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        oldPatrolMap = oldConfig.patrolMap

        selectContacts.clear()
        selectContacts.addAll(selectConfig.accompanyUserList)

        // 巡护任务
        refreshTaskText()

        // 同行人文本
        refreshAccompanyText()

        // Set inside the IO block and read after withContext returns, so the value is already
        // final when the track name is built.
        var size = 0
        fragment.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                patrolUser = getUserData()
                size = fetchUserTrackSize()
            }

            contentBinding?.also {
                it.etPatrolRoute.setText(selectConfig.patrolMap?.name ?: "")
                it.tvPatrolRouteDept.text = selectConfig.patrolMapDept?.name ?: ""

                // Attached only after the saved route name is set, so the watcher does not see
                // that setText as a user edit and clear the map.
                attachRouteTextListener()

                it.etRemark.maxLen = 120
                it.etRemark.setText(selectConfig.remark ?: "")

                // A saved name wins. Otherwise the default is the user's realName plus the count
                // plus one; for example, "Ranger" with a count of 2 gives "Ranger3".
                var name = selectConfig.trackName ?: ""
                if (TextUtils.isEmpty(name)) {
                    val userName = patrolUser?.realName ?: ""

                    name = "${userName}${(size + 1)}"
                }
                it.etTrackName.setText(name)
                it.tvPatrolUser.setText(patrolUser?.realName ?: "")


                it.tvPatrolRouteDept.hint = context.getString(R.string.please_select_request)
                // 绑定任务
                it.llPatrolTask.clickWithTrigger {
                    showTaskPopup()
                }
                // 绑定地图
                it.llPatrolRoute.clickWithTrigger {
                    showPatrolRoutePopup()
                }
                // 绑定部门
                it.llPatrolRouteDept.clickWithTrigger {
                    // The department picker opens only while the map or its department is unset.
                    // Once both are chosen, tapping this row does nothing.
                    if (selectConfig.patrolMap == null || selectConfig.patrolMapDept == null) {
                        showDeptPopup()
                        return@clickWithTrigger
                    }
                }
                // 同行人
                it.llAccompanyUser.clickWithTrigger {
                    showAccompanyPopup()
                }
            }
        }
    }

    fun attachRouteTextListener() {
        contentBinding?.etPatrolRoute?.addTextChangedListener(patrolRouteTextChange)
    }

    fun detachRouteTextListener() {
        contentBinding?.etPatrolRoute?.removeTextChangedListener(patrolRouteTextChange)
    }

    private fun getUserData(): Contact? {
        // Looks up the logged-in user by id and takes the first match, or null if there is none.
        return ContactDao().queryContacts(listOf(UserCache.getUserId()), null)?.firstOrNull()
    }

    private fun getContactsDetailData(): List<Contact> {
        return ContactDao().queryContacts(null, null) ?: emptyList()
    }

    fun showAccompanyPopup() {
        XPopup.Builder(context).isDestroyOnDismiss(true).dismissOnTouchOutside(false).autoOpenSoftInput(false).enableDrag(false).asCustom(
            UserSelectPopup(context, fragment.lifecycleScope, "同行人", selectContacts) {
                // The list is replaced, not merged, and the current user is removed so they never
                // count as their own companion.
                selectContacts.clear()
                selectContacts.addAll(it.filter {
                    it.contacts_id != UserCache.getUserId()
                })

                refreshAccompanyText()
            }
        ).show()
    }

    /**
     * Puts "、" before every name and then drops the first character. For example, A and B give
     * "、A、B" and then "A、B"; an empty list gives "".
     */
    fun refreshAccompanyText() {
        val sb = StringBuilder()
        selectContacts.forEach {
            sb.append("、")
            sb.append(it.realName ?: "")
        }

        contentBinding?.tvAccompanyUser?.text = sb.toString().let {
            it.drop(1)
        }
    }


    // 显示地图选择
    fun showPatrolRoutePopup() {
        XPopup.Builder(context).isDestroyOnDismiss(true).dismissOnTouchOutside(false).autoOpenSoftInput(false).enableDrag(false).asCustom(
            PatrolMapSelectPopup(
                context,
                fragment.lifecycleScope,
                "巡护路线",
            ) { patrolMap, dept ->

                contentBinding?.also {
                    // The watcher is detached so that writing the picked map's name does not clear
                    // the map that is about to be stored. It is reattached after the store.
                    detachRouteTextListener()

                    it.etPatrolRoute.setText(patrolMap.name ?: "")
                    it.tvPatrolRouteDept.setText(dept?.name ?: "")
                }

                selectConfig.patrolMap = patrolMap
                selectConfig.patrolMapDept = dept

                attachRouteTextListener()
            }
        ).show()
    }

    // 显示机构部门选择
    fun showDeptPopup() {
        XPopup.Builder(context).isDestroyOnDismiss(true).dismissOnTouchOutside(false).autoOpenSoftInput(false).enableDrag(false).asCustom(
            DeptSelectPopup(context, fragment.lifecycleScope, "机构部门") {
                // Only the department changes; the selected map stays as it is.
                selectConfig.patrolMapDept = it

                contentBinding?.also { cb ->
                    cb.tvPatrolRouteDept.setText(it.name ?: "")
                }
            }
        ).show()
    }

    // 显示任务选择
    fun showTaskPopup() {
        XPopup.Builder(context).isDestroyOnDismiss(true).dismissOnTouchOutside(false).asCustom(
            PatrolTaskPopup(
                fragment,
                mapViewModel,
                fragment.lifecycleScope,
                selectConfig,
                {
                    // 上一次的清空
                    selectConfig.patrolTasks.clear()
                    // mergeTaskConfig appends to these lists, so clearing them first makes the
                    // picker's result replace the earlier selection.
                    selectConfig.projects.clear()

                    mergeTaskConfig(it)

                    refreshTaskText()
                }
            )
        ).show()
    }

    fun refreshTaskText() {
        contentBinding?.tvPatrolTask?.also { tv ->
            val param = TrackQueryDbParam(
                ciSpecimen = selectConfig.selectParam.ciSpecimen,
                ciFish = selectConfig.selectParam.ciFish,
                ciInsect = selectConfig.selectParam.ciInsect,
                ciBird = selectConfig.selectParam.ciBird,
                ciReptile = selectConfig.selectParam.ciReptile,
                ciMammal = selectConfig.selectParam.ciMammal,
                ciAmphibian = selectConfig.selectParam.ciAmphibian,
                ciVegetation = selectConfig.selectParam.ciVegetation,
                ciFungus = selectConfig.selectParam.ciFungus,
                ciPlant = selectConfig.selectParam.ciPlant,
                ciSoil = selectConfig.selectParam.ciSoil,
                ciWater = selectConfig.selectParam.ciWater,
                relateDisaster = selectConfig.selectParam.relateDisaster
            )

            // The survey flags are copied into a TrackQueryDbParam, and TrackUtil builds the
            // display text from those flags plus the chosen tasks and projects.
            val text = TrackUtil.buildSurveyTypeNames(param, selectConfig.patrolTasks, selectConfig.projects)
            tv.setText(text)
        }
    }

    /**
     * Task and project lists are appended to, while each survey flag is overwritten with the
     * incoming value.
     */
    fun mergeTaskConfig(config: TrackTaskConfig) {
        selectConfig.patrolTasks.addAll(config.patrolTasks)

        selectConfig.projects.addAll(config.projects)

        selectConfig.selectParam.ciSpecimen = config.selectParam.ciSpecimen

        selectConfig.selectParam.ciFish = config.selectParam.ciFish
        selectConfig.selectParam.ciInsect = config.selectParam.ciInsect
        selectConfig.selectParam.ciMammal = config.selectParam.ciMammal
        selectConfig.selectParam.ciBird = config.selectParam.ciBird
        selectConfig.selectParam.ciAmphibian = config.selectParam.ciAmphibian
        selectConfig.selectParam.ciReptile = config.selectParam.ciReptile
        selectConfig.selectParam.ciVegetation = config.selectParam.ciVegetation
        selectConfig.selectParam.ciSoil = config.selectParam.ciSoil
        selectConfig.selectParam.ciWater = config.selectParam.ciWater
        selectConfig.selectParam.ciPlant = config.selectParam.ciPlant
        selectConfig.selectParam.ciFungus = config.selectParam.ciFungus

        selectConfig.selectParam.relateDisaster = config.selectParam.relateDisaster
    }

    /**
     * Shows or hides the separator line and the department row together.
     */
    private fun setPatrolRouteDeptVisible(b: Boolean) {
        contentBinding?.also {
            it.linePatrolRouteDept.setVisible(b)
            it.llPatrolRouteDept.setVisible(b)
        }
    }


    open fun inflateContent(parentView: ViewGroup) {
        contentBinding = MapPatrolTrackStartEndPopupBinding.inflate(LayoutInflater.from(context))
        contentBinding?.root?.let {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            parentView.addView(it, FrameLayout.LayoutParams(-1, -2))
        }
    }

    // 实时的轨迹数量
    fun fetchUserTrackSize(): Int {
        // runBlocking holds the calling thread until the service returns. onCreate calls this from
        // the IO dispatcher, not the main thread. The value returned is getUnsyncedCount's result.
        return runBlocking {
            val trackService = ServiceRegistry.requireService(TrackApi::class.java)
            trackService.getUnsyncedCount()
        }
    }

}
