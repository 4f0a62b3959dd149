/*
 * Shows one location sign-in record: its photos, its exception types with the chosen ones checked,
 * a review timeline and the sign details, with edit and delete for the record's creator. Loading
 * is chained. initView asks for the exception-type dictionary, the dictionary observer fills
 * dictItems and then requests the record, and the record observer stores detail and binds the
 * views. Because of this order, exception types are always bound against the dictionary. Refresh
 * events reload the record, and a successful delete broadcasts a removal and closes the page.
 */
package com.dravivia.work2.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.LocSignRecordDTO
import com.elranix.lib_base.data.bean.DTO.LocSignReviewRecordDTO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2LocSignInRecordDetailBinding
import com.dravivia.work2.adapter.LocSignInRecordSwAdapter
import com.dravivia.work2.adapter.LocSignReviewTimelineAdapter
import com.dravivia.work2.adapter.LocSignInRecordSwItem as ShorthandItem
import com.dravivia.work2.viewmodel.LocationSignInViewModel
import app.survey.LocSignRecordAdapterVO
import com.lxj.xpopup.XPopup

@Route(path = "/work2/LocationSignInDetailFragment")
class LocationSignInDetailFragment : BaseFragment<Work2LocSignInRecordDetailBinding, LocationSignInViewModel>() {

    /**
     * This comes from the "uuid" argument. If it is null or empty, initView closes the page before
     * anything is loaded.
     */
    var uuid: String? = null

    /**
     * This stays null until recordItem emits. Until then isCreator returns false for any non-null
     * user id, and delete does nothing.
     */
    var detail: LocSignRecordAdapterVO? = null

    private var imageAdapter: ImageSelectAdapter? = null

    private var exceptionTypeAdapter: LocSignInRecordSwAdapter? = null
    /**
     * Holds the rows from the latest dictionary emission. They are replaced on each emission and
     * read by bindExceptionTypes.
     */
    private val dictItems = ArrayList<SystemDict>()

    private val reviewAdapter by lazy { LocSignReviewTimelineAdapter() }

    /**
     * Only bindDetail calls this, so the buttons reflect creator status only after a record has
     * loaded.
     */
    private fun updateActionButtons() {
        binding.tvEdit?.isVisible = isCreator()
        binding.tvDel?.isVisible = isCreator()
    }

    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_loc_sign_in_detail_title)

        // The photos are for display only: the delete and add callbacks are empty.
        imageAdapter = ImageSelectAdapter(
            this,
            null,
            onDeleteListener = { _, _ -> },
            onAddClickListener = { _, _ -> },
            initialMode = ImageSelectAdapter.DEFAULT_MODE,
            maxCount = 9,
            directPreview = false,
        )
        binding.rvImage.also {
            it.isNestedScrollingEnabled = false
            it.layoutManager = GridLayoutManager(requireContext(), 4)
            // Four columns with dp_4 gaps. getDimension returns pixels as a float, and toInt
            // truncates it.
            it.addItemDecoration(GridSpaceItemDecoration(4, it.resources.getDimension(R.dimen.dp_4).toInt(), it.resources.getDimension(R.dimen.dp_4).toInt()))
            it.adapter = imageAdapter
        }

        binding.rvSw.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            exceptionTypeAdapter = LocSignInRecordSwAdapter(false)
            it.adapter = exceptionTypeAdapter
        }

        binding.rvReview.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = reviewAdapter
        }

        // The creator check is repeated on click, so a visible button cannot act for another user.
        // Edit opens the sign-in form with the same uuid.
        binding.tvEdit?.clickWithTrigger {
            if (!isCreator()) {
                showErrorToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            val args = Bundle()
            args.putString("uuid", uuid)
            startContainerActivity("/work2/LocationSignInFragment", args)
        }

        binding.tvDel.clickWithTrigger {
            if (!isCreator()) {
                showErrorToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    "删除确认",
                    "删除后，数据不可逆",
                    "取消",
                    "确定",
                    {
                        // Confirming deletes only when a record has loaded. The outcome arrives
                        // later through deleteResult.
                        detail?.vo?.let{
                            viewModel.delSignInRecord(it)
                        }
                    },
                    {

                    },
                    false,
                    R.layout.base_comfirm_dialog,
                )
                .show()
        }

        // Both click listeners are already set, but no loading starts, and the page closes.
        if (TextUtils.isEmpty(uuid)) {
            back()
            return
        }
        showLoading()
        // The record is not requested here. The dictItems observer requests it, and the recordItem
        // observer dismisses the loading shown above.
        viewModel.getDictVerifyItems("patrol_attendance_exception_type")
    }

    override fun readArguments() {
        super.readArguments()
        uuid = arguments?.getString("uuid")
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.dictItems.observe(this) { it ->
            dictItems.clear()
            if (it != null) {
                // A null list and null entries are dropped. An empty result still leads to the
                // record request.
                dictItems.addAll(it.filterNotNull())
            }
            // The connection state is read at request time and passed along with the uuid.
            viewModel.getSignInRecord(uuid ?: "", NetworkUtils.isConnected())
        }
        viewModel.recordItem.observe(this) {
            this.detail = it
            dismissLoading()
            bindDetail()
        }

        // On a refresh event the record is reloaded only when a uuid is present.
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (!uuid.isNullOrEmpty()) {
                viewModel.getSignInRecord(uuid.orEmpty(), NetworkUtils.isConnected())
            }
        }

        // A false result is ignored here, and the page stays open.
        viewModel.deleteResult.observe(this) { success ->
            if (success) {
                // Other screens are told about the removal, keyed by this uuid, before the page
                // closes.
                LiveBusCenter.refreshDataEvent(uuid, "remove")
                showSuccessToast(getString(R.string.work2_del_success))
                back()
            }
        }
    }

    /**
     * This runs even when detail is null. In that case every dictionary row is listed and none is
     * checked.
     */
    private fun bindDetail() {
        bindExceptionTypes(detail?.vo)

        detail?.let { detail ->
            updateActionButtons()
            imageAdapter?.setList(detail.vo.imgUrl)
            val reviewRecord = detail.reviewRecords
            // The timeline is filled only for signType 1 with a non-empty review list. Otherwise
            // groupReview's visibility is left unchanged.
            if (reviewRecord != null && detail.vo.signType == 1) {
                if (reviewRecord.isNotEmpty()) {
                    binding.groupReview.isVisible = true
                    val lastRecord = reviewRecord.last()
                    val displayList = ArrayList<LocSignReviewRecordDTO>()
                    displayList.addAll(reviewRecord)
                    // When the last node's nodeStatus is 2 or 0, a placeholder node is appended
                    // with nodeStatus 1, reviewStatus 0 and the same signRecordId. For example,
                    // nodes with statuses [1, 2] display as three entries, the last being that
                    // placeholder.
                    if (lastRecord.nodeStatus == 2 || lastRecord.nodeStatus == 0) {
                        val newNode = LocSignReviewRecordDTO()
                        newNode.nodeStatus = 1
                        newNode.reviewStatus = 0
                        newNode.signRecordId = lastRecord.signRecordId
                        displayList.add(newNode)
                    }
                    reviewAdapter.setList(displayList)
                }
            }

            val lat = detail.vo.latitude
            val lng = detail.vo.longitude
            // A missing latitude or longitude becomes 0.0 in the shown location. Altitude is
            // passed as is.
            val gps = Gps(detail.vo.altitude, lat ?: 0.0, lng ?: 0.0)

            // Any reviewStatus other than 0, 1 or 2 leaves the current image unchanged.
            when (detail.vo.reviewStatus) {
                0 -> binding.ivReviewProgress.setImageResource(R.mipmap.work_reivewing)
                1 -> binding.ivReviewProgress.setImageResource(R.mipmap.work_review_pass)
                2 -> binding.ivReviewProgress.setImageResource(R.mipmap.work_review_ng)
            }

            binding.apply {
                // signType 1 shows "补卡" and the review icon, and 0 shows "打卡" and hides it. Any
                // other value gives empty text and leaves the icon's visibility unchanged.
                val tvSignText = when (detail.vo.signType) {
                    1 -> {
                        ivReviewProgress.isVisible = true
                        "补卡"
                    }
                    0 -> {
                        ivReviewProgress.isVisible = false
                        "打卡"
                    }
                    else -> ""
                }
                tvSignType.text = tvSignText
                // Only signType 1 gets the green text color; every other value uses the main text
                // color.
                tvSignType?.setTextColor(
                    Utils.getApp().getColor(
                        if (detail.vo?.signType == 1) {
                            R.color.app_main_second_green
                        } else {
                            R.color.text_main_color
                        }
                    )
                )
                tvTime.text = DateTimeUtils.formatMinute(detail.vo.signTime)
                tvCreateUser.text = detail.createUser?.realName ?: ""
                tvLoc.text = LocationUtils.formatLocationWithAltitude(gps.lat, gps.lng, gps.alt)
                tvSignDot.text = detail.vo.signPointName
                tvSignEventType.text = detail.eventType?.dic_value ?: ""
                tvRemark.text = detail.vo.remark
            }
        }
    }

    /**
     * This uses ==, so a null createUser matches only a null user id. While detail is null,
     * createUser is read as null.
     */
    private fun isCreator(): Boolean {
        return detail?.vo?.createUser == UserCache.instance.getUserId()
    }

    private fun bindExceptionTypes(record: LocSignRecordDTO?) {
        // exceptionType is a comma-separated list of codes, compared to dic_key exactly. For
        // example, "a,b" checks children keyed "a" and "b", but "a, b" would fail on " b". A null
        // record or field checks nothing.
        val checkedCodes = record?.exceptionType?.split(",") ?: emptyList()
        val list = ArrayList<ShorthandItem>()
        // Each dictionary entry adds a level-0 header row, followed by level-1 rows for its
        // children, and only child rows carry a checked flag. A dictionary entry with two
        // children, one of them listed, yields three rows with one checked.
        dictItems.forEach { dict ->
            list.add(ShorthandItem(0, dict))
            dict.children?.forEach { child ->
                list.add(ShorthandItem(1, child, checkedCodes.contains(child.dic_key)))
            }
        }
        exceptionTypeAdapter?.setList(list)
    }
}
