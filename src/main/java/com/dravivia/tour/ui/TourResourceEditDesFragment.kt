/*
 * Edits a tour resource's overview text and image list. The bean comes from the fragment arguments
 * under "serializable_bean"; if none was passed, saveForm creates one when the user submits. The
 * image grid adapter is built on the RecyclerView's first global layout, once its width is known,
 * and populateForm then copies the bean's text and images into the form. Tapping OK runs saveForm,
 * then validate, then a confirm dialog, then uploadResource. The observer on
 * uploadResourceLiveData shows a toast, posts a reload UpdateEvent carrying the result and closes
 * the page after a delay.
 */
package com.dravivia.tour.ui

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.adapter.GridImageSelectAdapter
import com.elranix.lib_base.base.callback.OnGridImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.TourResourceDTO
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.UpdateEvent
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.dravivia.tour.R
import com.dravivia.tour.databinding.TourResourceEditDesFragmentBinding
import com.dravivia.tour.viewmodel.TourResourceViewModel
import decoration.SpaceItemDecoration
import com.luck.picture.lib.config.SelectMimeType
import java.util.UUID

@Route(path = "/tour/TourResourceEditDesFragment")
class TourResourceEditDesFragment :
    BaseFragment<TourResourceEditDesFragmentBinding, TourResourceViewModel>() {

    /**
     * Stays null until the first layout pass. Until then, populateForm skips the images and
     * saveForm writes a null imgUrl, which validate rejects.
     */
    private var imageAdapter: GridImageSelectAdapter? = null
    private var resource: TourResourceDTO? = null

    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.tour_resource_edit_des)
        // Lifts the length cap on the description field.
        binding.etDes.maxLen = Int.MAX_VALUE

        binding.tvCancel.clickWithTrigger {
            finishPage()
        }
        binding.tvOk.clickWithTrigger {
            // saveForm must run first: validate checks the imgUrl that saveForm has just copied
            // from the adapter, and saveForm creates the bean when none was passed.
            saveForm()
            if (validate()) {
                // showLoading here is paired with dismissLoading in the uploadResourceLiveData
                // observer, which runs for both success and failure.
                showConfirmDialog {
                    resource?.let {
                        showLoading()
                        mViewModel.uploadResource(it)
                    }
                }
            }
        }

        binding.rvImage.isNestedScrollingEnabled = false
        // Four columns, matching the columnCount of 4 given to the adapter below.
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        val spacing = SizeUtils.dp2px(4f)
        // The adapter sizes its cells from the RecyclerView's measuredWidth, which is only known
        // after layout, so creation waits for this callback.
        binding.rvImage.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val itemWidth = binding.rvImage.measuredWidth
                // onAddClick opens an image-only picker for the tapped slot, with a callback bound
                // to this adapter; the !! holds because clicks can only arrive once the adapter
                // exists. onDeleteClick removes the item at that position.
                imageAdapter = GridImageSelectAdapter(
                    fragment = this@TourResourceEditDesFragment,
                    null,
                    onAddClick = { adapter, position ->
                        val selector = SelectMimeType.ofImage()
                        PictureHelper.selectMediaForFragment(
                            this@TourResourceEditDesFragment,
                            selector,
                            position,
                            resultCallback = OnGridImageResultCallback(imageAdapter!!, this@TourResourceEditDesFragment)
                        )
                    },
                    onDeleteClick = { position, adapter ->
                        adapter.removeAt(position)
                    },
                    initialMode = ImageSelectAdapter.MODE_CAMERA,
                    maxCount = ImageSelectAdapter.getDefaultMaxCount(),
                    spacing = spacing,
                    columnCount = 4,
                    totalWidth = itemWidth,
                    aspectRatio = 1f
                )
                val decoration = SpaceItemDecoration(
                    spaceH = resources.getDimension(R.dimen.dp_4).toInt(),
                    spaceV = resources.getDimension(R.dimen.dp_4).toInt(),
                    false
                )
                binding.rvImage.addItemDecoration(decoration)
                binding.rvImage.adapter = imageAdapter
                // Removing the listener after the first pass stops later layouts from building
                // another adapter and stacking another decoration.
                binding.rvImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Runs only after the adapter is assigned, so imgUrl has somewhere to go.
                populateForm()
            }
        })
    }

    override fun initParams() {
        super.initParams()
        arguments?.getSerializable("serializable_bean")?.let {
            // The cast throws if the argument is a Serializable of another type.
            resource = it as TourResourceDTO
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.uploadResourceLiveData
            .observe(this) { result ->
                dismissLoading()
                if (result.success) {
                    showToast(getString(R.string.submit_success))
                    LiveBusCenter.postUpdateEvent(
                        UpdateEvent(
                            UpdateEvent.TYPE_RELOAD,
                            result.result
                        )
                    )
                    // The delay keeps the success toast visible before the page closes.
                    binding.tvOk.postDelayed({
                        finishPage()
                    }, 1100L)
                } else {
                    showToast(result.errMsg ?: getString(R.string.submit_failed))
                }
            }
    }

    private fun populateForm() {
        resource?.let {
            // A null overview is shown as empty text.
            binding.etDes.setText(it.overview ?: "")
            imageAdapter?.setList(it.imgUrl)
        }
    }

    private fun validate(): Boolean {
        // Rejects a missing bean with no message; a null or empty imgUrl gets a toast.
        resource ?: return false
        if (resource?.imgUrl.isNullOrEmpty()) {
            showToast(getString(R.string.base_please_add_image))
            return false
        }
        return true
    }

    private fun saveForm() {
        if (resource == null) {
            val newId = UUID.randomUUID().toString()
            // A new resource gets a random UUID in uuid plus the current tenant and user from
            // UserCache. This only happens when no bean was passed.
            resource = TourResourceDTO(
                uuid = newId,
                tenantId = UserCache.getTenantId(),
                createUser = UserCache.getUserId(),
            )
        }
        resource?.apply {
            // Text is trimmed. imgUrl is replaced by the adapter's current list, so images deleted
            // in the grid are dropped from the bean.
            overview = binding.etDes.getText().trim()
            imgUrl = imageAdapter?.mediaList
        }
    }
}
