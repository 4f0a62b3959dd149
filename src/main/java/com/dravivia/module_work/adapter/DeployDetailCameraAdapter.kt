/*
 * Renders a detail card for each DeployCameraBean: a trimmed install date, an install-requirement
 * checklist built from a dictionary list held by the adapter, recycle and fault status texts with
 * groups hidden by those flags, and a nested four-column image grid. setDicList fills that shared
 * dictionary and rebinds every row, so until it is called the checklist text stays empty. The
 * image grid uses ImageSelectAdapter, whose add action opens the picture selector from the owning
 * fragment.
 */
package com.dravivia.module_work.adapter

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DeployCameraBean
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work.R
import com.luck.picture.lib.config.SelectMimeType

/**
 * 相机调查项
 */
class DeployDetailCameraAdapter(var baseFragment: BaseFragment<*, *>) :
    BaseQuickAdapter<DeployCameraBean, BaseViewHolder>(R.layout.work_item_deploy_detail_camera) {

    val logTag = "DeployDetailCameraAdapter"

    /**
     * Dictionary entries shown as a numbered checklist on every row; cleared and refilled only
     * through setDicList.
     */
    private val dicList = ArrayList<SystemDict>()

    override fun convert(holder: BaseViewHolder, item: DeployCameraBean) {
        // Keeps at most the first 10 characters of time; a 19-character value is cut to its first
        // 10, a shorter one is kept whole, and null or empty becomes an empty string.
        val installDate = if (item.time.isNullOrEmpty()) {
            ""
        } else {
            if (item.time!!.length > 10) {
                item.time!!.substring(0, 10)
            } else {
                item.time!!
            }
        }

        // installRequirements holds comma-separated dictionary keys; when it is null there are no
        // keys, so every dictionary entry is marked unconfirmed.
        val installRequestKey = item.installRequirements?.split(",") ?: emptyList()
        val buffer = StringBuffer()
        dicList.forEachIndexed { index, it ->
            val state = if (installRequestKey.contains(it.dic_key)) {
                "确认"
            } else {
                "未确认"
            }
            // Each entry gets a 1-based index and its state, e.g. the second entry whose key is
            // listed reads "2.<dic_value>（确认）;"; a null dic_value leaves only the number and
            // state.
            buffer.append("${index + 1}.${it.dic_value ?: ""}（$state）;")
        }

        // Status text joins two flags: recycleState 2 means recycled and status 2 means faulty;
        // the recycle-time and fault-reason groups are hidden unless the matching flag equals 2.
        holder.setText(R.id.tv_device_value, item.desc)
            .setText(R.id.tv_install_value, installDate)
            .setText(R.id.tvInstallRequest, buffer.toString())
            .setText(R.id.tv_install_remark, item.remark ?: "")
            .setText(R.id.tv_height_value, item.heightValue)
            .setText(R.id.tv_angle_value, item.angleValue)
            .setText(R.id.tv_time_value, item.interval)
            .setText(R.id.tv_model_value, item.modeValue)
            .setText(
                R.id.tv_state_value,
                "${if (item.recycleState == 2) "已回收" else "未回收"} ${
                    if (item.status == 2) "故障" else "正常"
                }"
            )
            .setGone(R.id.groupRecycleTime, item.recycleState != 2)
            .setText(R.id.tv_recycle_time, item.recycleTime ?: "")
            .setGone(R.id.groupBadReason, item.status != 2)
            .setText(R.id.tv_recycle_bad_reason, item.faultReason ?: "")

        val rv = holder.getView<RecyclerView>(R.id.rvImage)
        rv.isNestedScrollingEnabled = false
        // Rows are reused, so the spacing decoration is added only when none exists; adding it on
        // every bind would stack the spacing.
        if (rv.itemDecorationCount <= 0) {
            val space = rv.resources.getDimension(R.dimen.dp_4).toInt()
            rv.addItemDecoration(GridSpaceItemDecoration(4, space, space))
        }
        rv.layoutManager = GridLayoutManager(rv.context, 4)

        // Declared before it is assigned so the selection lambda can refer to the very adapter it
        // is passed to when building OnImageResultCallback.
        var mImageAdapter: ImageSelectAdapter? = null
        mImageAdapter = ImageSelectAdapter(
            baseFragment,
            null,
            { adapter, count ->
                PictureHelper.selectMediaForFragment(
                    baseFragment, SelectMimeType.ofImage(),
                    count,
                    resultCallback = OnImageResultCallback(mImageAdapter!!, baseFragment)
                )
            },
            { pos, adapter ->

            },
            initialMode = ImageSelectAdapter.MODE_CAMERA,
            directPreview = false
        )
        // A new ImageSelectAdapter is built on every bind, replacing whatever adapter a reused row
        // held before.
        rv.adapter = mImageAdapter
        mImageAdapter?.setList(item.imgUrl)
        Log.e(logTag, "===========" + item.imgUrl)
    }

    /**
     * Replaces the dictionary contents, with null leaving it empty, then refreshes all rows
     * because every row's checklist reads this list.
     */
    fun setDicList(list: List<SystemDict>?) {
        dicList.clear()
        list?.let {
            dicList.addAll(it)
        }
        notifyDataSetChanged()
    }

}
