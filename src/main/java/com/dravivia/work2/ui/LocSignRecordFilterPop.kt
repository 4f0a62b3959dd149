/*
 * Shows a side drawer where the user builds a filter for location sign-in records by recorder
 * users, date range, sign type, event type, sign site and review state. The working filter starts
 * as a copy of the previous one. Each row opens a multi-select or date picker whose confirm
 * callback rewrites that part of the filter and then calls updateFilterLabels to redraw the row
 * texts. Contacts, event-type dictionary entries and sign sites arrive from
 * LocationSignInViewModel through LiveData observers, and labels are rebuilt as each list arrives
 * because shown names are looked up in those lists. Confirming widens the dates to whole days,
 * hands the filter to callBack and closes the drawer.
 */
package com.dravivia.work2.ui

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.module_work2.R
import com.dravivia.work2.viewmodel.LocationSignInViewModel
import com.dravivia.work2.ui.LocSignRecordFilter as LocSignFilter
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.XPopup
import patrol.model.PatrolMapUiModel
import java.util.Calendar

/**
 * When self is true the recorder-user row is locked to the signed-in user: the id is added on
 * open, kept on reset, taps on the row are ignored and it is drawn in the disabled color.
 * oldFilter is only read, its values copied into filter.
 */
class LocSignRecordFilterPop(
    private val fragment: BaseFragment<*, *>,
    val callBack: ((LocSignFilter) -> Unit)?,
    var oldFilter: LocSignFilter?,
    var viewModel: LocationSignInViewModel,
    var self: Boolean,
) : DrawerPopupView(fragment.requireContext()) {

    /**
     * Working copy edited by every picker; this same instance is passed to callBack, not
     * oldFilter.
     */
    private val filter = LocSignFilter()

    /**
     * Lookup lists filled by the view-model observers; they supply picker choices and the names
     * used in labels, and stay empty until the matching load delivers a non-null list.
     */
    private val users = mutableListOf<Contact>()

    private val eventTypes = mutableListOf<SystemDict>()

    /**
     * Fixed option lists; their keys, not their names, are what go into filter.signTypes and
     * filter.reviewStates.
     */
    private val typeOptions = mutableListOf<SelectItem>()
    private val reviewStateOptions = mutableListOf<SelectItem>()

    private val sites = mutableListOf<PatrolMapUiModel>()
    init {
        typeOptions.clear()
        typeOptions.add(SelectItem("打卡", "0"))
        typeOptions.add(SelectItem("补卡", "1"))

        reviewStateOptions.clear()
        reviewStateOptions.add(SelectItem("待审核", "0"))
        reviewStateOptions.add(SelectItem("审核通过", "1"))
        reviewStateOptions.add(SelectItem("审核不通过", "2"))

    }

    /**
     * Bound in onCreate; being lateinit, reading them before onCreate throws.
     */
    lateinit var tvRecordUser: TextView
    lateinit var tvDate: TextView
    lateinit var tvType: TextView
    lateinit var tvEventType: TextView
    lateinit var tvSite: TextView
    lateinit var tvReviewState: TextView

    override fun getImplLayoutId(): Int {
        return com.dravivia.module_work2.R.layout.work2_loc_sign_record_filter
    }

    override fun getMaxWidth(): Int {
        // Caps the drawer width at 311dp converted to pixels for the current screen density.
        return SizeUtils.dp2px(311f)
    }

    override fun onCreate() {
        super.onCreate()
        tvRecordUser = findViewById(com.dravivia.module_work2.R.id.tvRecordUser)
        tvDate = findViewById(com.dravivia.module_work2.R.id.tvDate)
        tvType = findViewById(com.dravivia.module_work2.R.id.tvType)
        tvEventType = findViewById(com.dravivia.module_work2.R.id.tvEventType)
        tvSite = findViewById(com.dravivia.module_work2.R.id.tvSignSite)
        tvReviewState = findViewById(com.dravivia.module_work2.R.id.tvReviewState)
        // Copies element by element into filter's own lists, so edits in the drawer leave
        // oldFilter's lists untouched. The label refresh here can show only date, type and
        // review-state texts, because user, site and event-type names resolve against lists that
        // have not loaded yet.
        oldFilter?.let { oldFilter ->
            oldFilter.recorderUserId?.let { filter.recorderUserId.addAll(it) }
            oldFilter.eventTypes?.let { filter.eventTypes.addAll(it) }
            oldFilter.signSites?.let { filter.signSites.addAll(it) }
            oldFilter.signTypes?.let { filter.signTypes.addAll(it) }
            oldFilter.reviewStates?.let { filter.reviewStates.addAll(it) }
            filter.startDate = oldFilter.startDate
            filter.endDate = oldFilter.endDate
            updateFilterLabels()
        }
        // Only added when no recorder id was carried over, so a pinned filter keeps whatever ids
        // oldFilter held.
        if (self && filter.recorderUserId.isEmpty()) {
            filter.recorderUserId.add(UserCache.instance.getUserId())
        }


        // In self mode both the row label and its value use the disabled color to show the
        // recorder cannot be changed.
        findViewById<TextView>(com.dravivia.module_work2.R.id.tvRecordUserLabel)?.setTextColor(Utils.getApp().getColor( if (self) {
            R.color.text_disable_indicator_color
        } else{
            R.color.text_second_color
        }))
        tvRecordUser.setTextColor(Utils.getApp().getColor( if (self) {
            R.color.text_disable_indicator_color
        } else{
            R.color.text_main_color
        }))

        findViewById<View>(com.dravivia.module_work2.R.id.tv_confirm)?.clickWithTrigger {
            // Example: a start picked at 14:30 on some day becomes 00:00:00.000 of that day in the
            // device time zone, and an end becomes 23:59:59.999 of its day, so a single-day range
            // covers every record of that day.
            filter.startDate?.let { date ->
                val startCal = Calendar.getInstance()
                startCal.time = date
                startCal.set(Calendar.HOUR_OF_DAY, 0)
                startCal.set(Calendar.MINUTE, 0)
                startCal.set(Calendar.SECOND, 0)
                startCal.set(Calendar.MILLISECOND, 0)
                filter.startDate = startCal.time
            }

            // The end date covers the whole last day
            filter.endDate?.let { date ->
                val endCal = Calendar.getInstance()
                endCal.time = date
                endCal.set(Calendar.HOUR_OF_DAY, 23)
                endCal.set(Calendar.MINUTE, 59)
                endCal.set(Calendar.SECOND, 59)
                endCal.set(Calendar.MILLISECOND, 999)
                filter.endDate = endCal.time
            }
            // filter is mutated in place before being handed over; nothing is copied.
            callBack?.invoke(filter)
            dismiss()
        }
        findViewById<View>(com.dravivia.module_work2.R.id.tv_reset)?.clickWithTrigger {
            filter.startDate = null
            filter.endDate = null
            // In self mode the pinned recorder id survives a reset.
            if (!self) {
                filter.recorderUserId.clear()
            }

            filter.reviewStates.clear()
            filter.eventTypes.clear()
            filter.signSites.clear()
            filter.signTypes.clear()
            // The views only reflect the filter through updateFilterLabels, so the cleared state
            // must be redrawn explicitly.
            updateFilterLabels()
        }


        findViewById<View>(com.dravivia.module_work2.R.id.ivClose)?.clickWithTrigger {
            this.dismiss()
        }

        tvRecordUser.clickWithTrigger {
            // Self mode keeps the recorder fixed, so no picker is offered.
            if (self) {
                return@clickWithTrigger
            }
            val beans = mutableListOf<MultiOpPopup.MultiOpBean<Contact>>()
            val selectedBeans = mutableListOf<MultiOpPopup.MultiOpBean<Contact>>()
            for (user in users) {
                var isSelected = false
                // Matches stored ids against contacts_id; an id with no loaded contact gets no
                // entry, and since confirm clears the id list and refills it from the chosen
                // contacts, such ids are dropped once the picker is confirmed.
                for (userId in filter.recorderUserId) {
                    if (userId == user.contacts_id) {
                        isSelected = true
                    }
                }
                if (isSelected) {
                    selectedBeans.add(MultiOpPopup.MultiOpBean(user.realName, true, user))
                } else {
                    beans.add(MultiOpPopup.MultiOpBean(user.realName, false, user))
                }
            }
            // Selected users are listed first, the rest alphabetically
            beans.sortWith(MultiOpPopup.AlphabeticComparator())
            beans.addAll(0, selectedBeans)
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(false)
                .autoOpenSoftInput(false)
                .enableDrag(false)
                .asCustom(MultiOpPopup(
                    context,
                    confirmCallback = { values ->
                        filter.recorderUserId.clear()
                        values.filterNotNull().forEach { filter.recorderUserId.add(it.contacts_id) }
                        updateFilterLabels()
                    },
                    title = fragment.getString(R.string.work2_loc_sign_in_record_filter_record_user),
                    showConfirm = true,
                    datas = beans
                ))
                .show()
        }

        // Opens a date-only range picker preset with the current bounds; its callback stores both
        // ends as picked, and the whole-day widening happens only on confirm.
        tvDate.clickWithTrigger {
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(false)
                .asCustom(EjDateTimePicker(
                    context,
                    EjDateTimePicker.DATE_ONLY,
                    fragment.getString(R.string.work2_loc_sign_in_record_filter_time_range),
                    callBack = { start, end ->
                        filter.startDate = start.toDate()
                        filter.endDate = end.toDate()
                        updateFilterLabels()
                    },
                    sDate = filter.startDate,
                    eDate = filter.endDate
                ))
                .show()
        }

        tvSite.clickWithTrigger {
            // Sites are stored by mapId, and the picker lists them in the order of the loaded
            // sites list without sorting.
            showSitePopup(fragment.getString(R.string.work2_loc_sign_in_record_filter_sign_site), filter.signSites, sites) { values ->
                filter.signSites.clear()
                values?.forEach { site ->
                    filter.signSites.add(site.mapId)
                }
                updateFilterLabels()
            }
        }

        tvEventType.clickWithTrigger {
            // Event types are kept as whole SystemDict entries rather than keys, and are compared
            // by did.
            showDicPopup(fragment.getString(R.string.work2_loc_sign_in_fill_sign_type), filter.eventTypes, eventTypes) { values ->
                filter.eventTypes.clear()
                values?.forEach { eventType ->
                    filter.eventTypes.add(eventType)
                }
                updateFilterLabels()
            }
        }

        tvType.clickWithTrigger {
            showSelectItemPopup(fragment.getString(R.string.work2_loc_sign_in_fill_sign_type), filter.signTypes, typeOptions) { values ->
                filter.signTypes.clear()
                values?.forEach { item ->
                    filter.signTypes.add(item.key)
                }
                updateFilterLabels()
            }
        }

        tvReviewState.clickWithTrigger {
            showSelectItemPopup(fragment.getString(R.string.work2_loc_sign_in_record_filter_review_state), filter.reviewStates, reviewStateOptions) { values ->
                filter.reviewStates.clear()
                values?.forEach { item ->
                    filter.reviewStates.add(item.key)
                }
                // Reviewed records are always fill-in sign records
                if(filter.reviewStates.isNotEmpty()) {
                    // Clearing first removes a key "0" chosen earlier, leaving the sign types as
                    // exactly "1"; when review states are emptied, sign types are left as they
                    // were.
                    filter.signTypes.clear()
                    if (!filter.signTypes.contains("1")) {
                        filter.signTypes.add("1")
                    }
                }
                updateFilterLabels()
            }
        }

        // Observers are registered before the three loads are requested, and each delivered list
        // triggers a label refresh.
        observeViewModel()
        viewModel.getDictDatas(SystemDict.DIC_CODE_PATROL_SITE_EVENT_TYPE)
        viewModel.getContacts()
        viewModel.getSignInPoints()
    }

    private fun observeViewModel() {
        // A null result leaves the list empty and skips the refresh, so the row keeps its previous
        // text.
        viewModel.signPoints.observe(this) {
            sites.clear()
            if (it != null) {
                sites.addAll(it)
                updateFilterLabels()
            }
        }

        viewModel.dictDataList.observe(this) {
            eventTypes.clear()
            if (it != null) {
                eventTypes.addAll(it)
                updateFilterLabels()
            }
        }

        viewModel.contactList.observe(this) {
            users.clear()
            if (it != null) {
                users.addAll(it)
                updateFilterLabels()
            }
        }
    }


    /**
     * Every row uses the same join: the buffer starts with one "、" and each resolved name is
     * appended after another "、". Example: names A and B give "、、A、B", which starts with "、、", so
     * substring(2) yields "A、B"; with no resolved names the buffer is just "、" and the row is
     * blank. Selected codes whose names cannot be found are skipped rather than shown.
     */
    private fun updateFilterLabels() {
        val sb = StringBuffer()
        sb.append("、")
        filter.recorderUserId.forEach { recordUserId ->
            val name = users.lastOrNull { it.contacts_id == recordUserId }?.realName
            if (name != null) {
                sb.append("、")
                sb.append(name)
            }
        }
        tvRecordUser.text =
            if (sb.startsWith("、、")) {
                sb.substring(2)
            } else {
                ""
            }

        // The row is blank whenever startDate is null, whatever endDate holds.
        tvDate.text =
            if (filter.startDate != null) {
                DateUtil.formatDay(filter.startDate) + "--" + DateUtil.formatDay(filter.endDate)
            } else {
                ""
            }


        val sbSite = StringBuffer()
        sbSite.append("、")
        filter.signSites.forEach { mapId ->
            val name = sites.lastOrNull { it.mapId == mapId }?.name
            if (name != null) {
                sbSite.append("、")
                sbSite.append(name)
            }
        }
        tvSite.text =
            if (sbSite.startsWith("、、")) {
                sbSite.substring(2)
            } else {
                ""
            }

        val sbType = StringBuffer()
        sbType.append("、")
        filter.signTypes.forEach { code ->
            val name = typeOptions.lastOrNull { it.key == code }?.name
            if (name != null) {
                sbType.append("、")
                sbType.append(name)
            }
        }
        tvType.text =
            if (sbType.startsWith("、、")) {
                sbType.substring(2)
            } else {
                ""
            }

        val sbEventType = StringBuffer()
        sbEventType.append("、")
        filter.eventTypes.forEach { dic ->
            val name = eventTypes.lastOrNull { it.did == dic.did }?.let { it.dic_value ?: "" }
            if (name != null) {
                sbEventType.append("、")
                sbEventType.append(name)
            }
        }
        tvEventType.text =
            if (sbEventType.startsWith("、、")) {
                sbEventType.substring(2)
            } else {
                ""
            }

        val sbReviewState = StringBuffer()
        sbReviewState.append("、")
        filter.reviewStates.forEach { state ->
            val name = reviewStateOptions.lastOrNull { it.key == state }?.name
            if (name != null) {
                sbReviewState.append("、")
                sbReviewState.append(name)
            }
        }
        tvReviewState.text =
            if (sbReviewState.startsWith("、、")) {
                sbReviewState.substring(2)
            } else {
                ""
            }
    }

    /**
     * Marks a site as preselected when its mapId appears in selected; the confirm callback passes
     * the chosen sites with nulls removed, and the caller replaces signSites with their mapIds.
     */
    private fun showSitePopup(title: String, selected: MutableList<String>?, all: MutableList<PatrolMapUiModel>?, callback: (MutableList<PatrolMapUiModel>?) -> Unit) {
        val beans = mutableListOf<MultiOpPopup.MultiOpBean<PatrolMapUiModel>>()
        all?.forEach { s ->
            var isSelected = false
            selected?.forEach { preSelectHor ->
                if (preSelectHor == s.mapId) {
                    isSelected = true
                }
            }
            beans.add(MultiOpPopup.MultiOpBean(s.name ?: "", isSelected, s))
        }

        XPopup.Builder(context).dismissOnTouchOutside(true)
            .isDestroyOnDismiss(false)
            .autoOpenSoftInput(false)
            .enableDrag(false)
            .asCustom(
                MultiOpPopup(
                    context,
                    confirmCallback = { values ->
                        callback.invoke(values.filterNotNull().toMutableList())
                    },
                    title = title,
                    showConfirm = true,
                    datas = beans
                )
            )
            .show()

    }

    private fun showDicPopup(title: String, selected: List<SystemDict>?, all: List<SystemDict>, callback: (MutableList<SystemDict>?) -> Unit) {
        val beans = mutableListOf<MultiOpPopup.MultiOpBean<SystemDict>>()
        // Entries are listed in dic_key order, while preselection is matched by did.
        all.sortedBy { it.dic_key }.forEach { dic ->
            var isSelected = false
            selected?.forEach { preSelectHor ->
                if (preSelectHor.did == dic.did) {
                    isSelected = true
                }
            }
            beans.add(MultiOpPopup.MultiOpBean(dic.dic_value ?: "", isSelected, dic))
        }

        XPopup.Builder(context).dismissOnTouchOutside(true)
            .isDestroyOnDismiss(false)
            .autoOpenSoftInput(false)
            .enableDrag(false)
            .asCustom(MultiOpPopup(
                context,
                confirmCallback = { values ->
                    callback.invoke(values.filterNotNull().toMutableList())
                },
                    title = title,
                    showConfirm = true,
                    datas = beans
            ))
            .show()
    }

    /**
     * Shared by the sign-type and review-state rows; preselection compares keys, and the callback
     * receives the chosen SelectItem objects so the caller can store their keys.
     */
    private fun showSelectItemPopup(title: String?, selected: List<String>?, all: MutableList<SelectItem>?, callback: (MutableList<SelectItem>?) -> Unit) {
        val beans = mutableListOf<MultiOpPopup.MultiOpBean<SelectItem>>()
        all?.forEach { item ->
            var isSelected = false
            selected?.forEach { preSelectHor ->
                if (preSelectHor == item.key) {
                    isSelected = true
                }
            }
            beans.add(MultiOpPopup.MultiOpBean(item.name, isSelected, item))
        }

        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(false)
            .autoOpenSoftInput(false)
            .enableDrag(false)
            .asCustom(
                MultiOpPopup(
                    context,
                    confirmCallback = { values ->
                        callback.invoke(values.filterNotNull().toMutableList())
                    },
                    title = title ?: "",
                    showConfirm = true,
                    datas = beans
                )
            )
            .show()

    }

    /**
     * name is the text shown in the picker and the row label; key is the code stored in the
     * filter.
     */
    data class SelectItem(val name: String, val key: String)

}
