/*
 * Base fragment that record screens extend to pick contacts and dictionary entries in XPopup
 * dialogs, open container screens, confirm actions, check record codes and publish record events.
 * Each dictionary picker sorts the entries by their sort field, wraps each one in an option bean
 * that holds its display text and the entry itself, and returns the user's choice through the
 * caller's callback. The four validate overloads share one code check. A form record event is
 * posted only when a GPS fix is given.
 */
package com.dravivia.drm.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.elranix.lib_base.adapter.TreeNodeAdapter
import com.elranix.lib_base.base.popwindow.DictTreePop
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.popwindow.UserSelectPopup
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.FormRecordEvent
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.mvvm.ui.AbsDbVmFragment
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import app.wildlife.DisasterRecord
import app.wildlife.DistributionRecord
import app.wildlife.LanvaRex
import app.wildlife.SpeciesRecord
import com.dravivia.drm.R
import com.dravivia.drm.viewmodel.DrmBaseVM
import com.lxj.xpopup.XPopup

/**
 * 记录页面公用的选择弹窗
 */
open class DrmRecordFragment<VB : androidx.viewbinding.ViewBinding, VM : DrmBaseVM> : AbsDbVmFragment<VB, VM>() {

    /**
     * 选择采集人员
     */
    fun selectCollectorUsers(
        list: List<Contact>? = null,
        title: String = getString(R.string.drm_record_add_collection_user),
        callBack: (list: List<Contact>) -> Unit,
    ) {
        // The popup closes on an outside touch, cannot be dragged, does not move up for the
        // keyboard and does not focus its edit text; the chosen contacts are passed straight to
        // callBack.
        XPopup
            .Builder(context)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .autoFocusEditText(false)
            .asCustom(
                UserSelectPopup(
                    requireContext(),
                    lifecycleScope,
                    title,
                    list
                ) { callBack.invoke(it) }

            )
            .show()
    }


    /**
     * 选择类型(多选)
     */
    fun selectMultiTypes(
        selectedTypes: List<SystemDict?>?,
        listTypes: List<SystemDict>,
        title: String,
        callBack: (types: List<SystemDict>) -> Unit,
    ) {
        // apply makes the sorted copy the receiver, so the options below follow dictionary sort
        // order and not the order of listTypes.
        listTypes.sortedBy { it.sort }.apply {
            val options = arrayListOf<MultiOpPopup.MultiOpBean<SystemDict>>()
            forEachIndexed { index, it ->
                var selected = false
                // An entry starts selected when any item in selectedTypes has the same uuid; a
                // null selectedTypes leaves every entry unselected.
                selectedTypes?.forEach { selectedItem ->
                    if (selectedItem?.uuid == it.uuid) selected = true
                }
                // A null dic_value is shown as empty text; the entry is kept as the payload, so
                // the callback gets SystemDict objects and not labels.
                options.add(MultiOpPopup.MultiOpBean(it.dic_value ?: "", selected, it))
            }
            // On confirm, nulls are filtered out before the list reaches callBack; dismissing
            // without confirming calls nothing.
            XPopup
                .Builder(requireContext())
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .autoFocusEditText(false)
                .asCustom(
                    MultiOpPopup(
                        requireContext(),
                        {},
                        confirmCallback = { callBack.invoke(it.filterNotNull()) },
                        dismissCallback = { },
                        title = title,
                        datas = options,
                        showConfirm = true
                    )
                )
                .show()
        }
    }

    /**
     * 树形选择类型
     */
    fun selectTreeType(
        list: List<SystemDict>? = null,
        listTypes: List<SystemDict>,
        title: String,
        selectMode: TreeNodeAdapter.Config.Mode = TreeNodeAdapter.Config.Mode.SINGLE_LAST_NODE,
        callBack: (types: List<SystemDict>) -> Unit
    ) {
        val sortedTypes = listTypes.sortedBy { it.sort }
        // selectMode sets the tree adapter's selection rule, which defaults to SINGLE_LAST_NODE;
        // onConfirm passes the adapter's result list unchanged.
        XPopup.Builder(requireContext())
            .enableDrag(false)
            .hasStatusBarShadow(true)
            .asCustom(
                DictTreePop(
                    this@DrmRecordFragment,
                    TreeNodeAdapter.Config(selectMode),
                    dataList = sortedTypes,
                    onConfirm = { callBack.invoke(it) },
                    titleText = title
                )
            )
            .show()
    }

    /**
     * 选择类型(单选)
     * @param selected 原来的选择条目,可为空
     * @param listTypes 所有条目
     */
    fun selectSingleType(
        selected: SystemDict?,
        listTypes: List<SystemDict>,
        title: String,
        callBack: (type: SystemDict?) -> Unit,
    ) {
        listTypes.sortedBy { it.sort }.apply {
            val options = arrayListOf<SingleOpPopup.SingleOpBean<SystemDict>>()
            // Stays -1 when no sorted entry has selected's uuid, so no row starts highlighted.
            var selectedIndex = -1
            // The index is taken from the sorted list, so it matches the option positions; for
            // example, if selected has B's uuid and the sorted entries are A, B, C, then
            // selectedIndex is 1.
            forEachIndexed { index, it ->
                if (selected?.uuid == it.uuid)
                    // If several entries share the uuid, the last one wins.
                    selectedIndex = index
                options.add(SingleOpPopup.SingleOpBean(it.dic_value ?: "", it))
            }
            // Only the item reaches callBack; the back callback ignores its arguments.
            XPopup
                .Builder(requireContext())
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .autoFocusEditText(false)
                .asCustom(
                    SingleOpPopup(
                        requireContext(),
                        {},
                        confirmCallback = { _, item -> callBack.invoke(item) },
                        backCallback = { _, _ -> },
                        initialSelectIndex = selectedIndex,
                        title = title,
                        needConfirm = false,
                        datas = options
                    )
                )
                .show()
        }
    }

    /**
     * 打开容器页面(地图选点、物种选择等),结果经 onActivityResult 按 requestCode 返回
     */
    fun navigateToContainer(path: String, bundle: Bundle?, requestCode: Int? = null) =
        startContainerActivity(path, bundle, requestCode)

    /**
     * 提交前确认
     */
    fun confirmAndRun(action: () -> Unit) = showComfirmDialog(okCallBack = action)

    /**
     * 编号须有五段(工区-类型-前缀-日期-序号);缺段时 CodeGroupView.buildCode 已提示缺哪一段
     */
    fun validate(record: DistributionRecord): Boolean = isCompleteCode(record.recordCode)

    /**
     * Same five-part check as the DistributionRecord overload.
     */
    fun validate(record: LanvaRex): Boolean = isCompleteCode(record.recordCode)

    fun validate(record: SpeciesRecord): Boolean = isCompleteCode(record.recordCode)

    fun validate(record: DisasterRecord): Boolean = isCompleteCode(record.recordCode)

    /**
     * A null code never runs let, so null == true gives false. "W1-T2-P-D-07" splits into five
     * non-empty parts and passes. "W1--P-D-07" has an empty part, "a-b-c-d" has four parts and
     * "a-b-c-d-e-f" has six, so all three fail.
     */
    private fun isCompleteCode(code: String?): Boolean =
        code?.split("-")?.let { parts -> parts.size == 5 && parts.none { it.isEmpty() } } == true

    /**
     * gps 不为空时发送表单记录事件
     */
    fun postFormRecordEvent(uuid: String, trackUuid: String, gps: Gps?, timestamp: Long, type: String, iconRes: Int) {
        // With a null gps nothing is built or posted; inside apply, this is the Gps.
        gps?.apply {
            // The timestamp is turned into the event's date text by DateTimeUtils before the event
            // is built.
            val date = DateUtil.formatDateTime(timestamp)
            val event = FormRecordEvent(
                uuid,
                trackUuid,
                this,
                date
            )
            // type and iconRes are set as properties after construction, not passed to the
            // constructor.
            event.type = type
            event.iconRes = iconRes
            // The event goes out through LiveBusCenter to whatever is listening for form record
            // events.
            LiveBusCenter.postFormRecordEvent(event)
        }
    }
}
