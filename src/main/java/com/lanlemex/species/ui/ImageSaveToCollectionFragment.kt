/*
 * Saves one item, passed in through the arguments, to a collection the user picks, with an
 * optional species, tags, author and remark. initParam stores the first "list_data" entry in
 * listData, and initData closes the screen when that is empty. Otherwise initData starts loading
 * collections and wires click handlers that read and write the view model's state. Picking a
 * collection clears the chosen species and reloads speciesList, so the species is picked after the
 * collection. The save button calls uploadAndSave, and initViewObservable handles saveResult by
 * hiding the loading dialog and then either staying open or going back.
 */
package com.lanlemex.species.ui

import com.elranix.lib_base.data.ormlite_db.table.SpeciesCollection
import app.species.SpeciesUiModel
import android.annotation.SuppressLint
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.popwindow.LabelOpPopup
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.UploadCollectionMedia
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.TextFormatUtils
import com.elranix.lib_base.util.gson.GsonManager
import com.lanlemex.species.viewmodel.WorkImageShareViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesImageShareToCollectBinding
import com.lxj.xpopup.XPopup
import app.prefs.ListCache

/**
 * Registers this fragment with ARouter, so other code reaches it by this path string.
 */
@Route(path = "/species/ImageSaveToCollectionFragment")
class ImageSaveToCollectionFragment :
    BaseFragment<SpeciesImageShareToCollectBinding, WorkImageShareViewModel>() {
    /**
     *数据
     */
    private var listData: String? = null

    /**
     * Suppressed because NetworkUtils.isConnected, used by the save button, reads network state.
     */
    @SuppressLint("MissingPermission")
    override fun initData() {
        super.initData()
        setFragmentTitle("保存至物种图鉴")
        // Without the item string there is nothing to upload, so the screen shows a toast and
        // returns before any loading or click wiring.
        if (StringUtils.isEmpty(listData)) {
            showToast("数据异常")
            back()
            return
        }
        // The result lands in state.collections. Until it arrives, the collection picker takes its
        // null branch and only shows a toast.
        viewModel.loadCollections()
        binding.apply {
            tvCollectValue.clickWithTrigger( block = {
                if (viewModel.state.collections.get() == null) {
                    showToast("没有图鉴数据")
                    return@clickWithTrigger
                }
                val collections = arrayListOf<SingleOpPopup.SingleOpBean<SpeciesCollection>>()
                var index = -1
                viewModel.state.collections.get()?.forEachIndexed { i, speciesCollection ->
                    collections.add(
                        SingleOpPopup.SingleOpBean(
                            speciesCollection.collection_name ?: "",
                            speciesCollection
                        )
                    )
                    // Preselects the collection that holds the current species. If nothing
                    // matches, for example when no species is chosen, index stays -1. If several
                    // match, the last one wins.
                    if (viewModel.state.selectedSpecies.get()?.collectionId == speciesCollection.collection_id) {
                        index = i
                    }
                }
                var list = XPopup.Builder(context).isDestroyOnDismiss(true).enableDrag(false).dismissOnTouchOutside(true).autoFocusEditText(false)
                    .asCustom(
                        SingleOpPopup(
                            requireContext(),
                            null,
                            { _, bean ->
                                viewModel.state.selectedCollection.set(bean)
                                // Clearing the species and its text stops a species from the
                                // previous collection from being saved with the new one.
                                // loadSpecies then refills speciesList, using an empty id when
                                // collection_id is null.
                                viewModel.state.selectedSpecies.set(null)
                                tvCollectValue.text = bean?.collection_name
                                tvSpeciesValue.text = ""
                                viewModel.loadSpecies(bean?.collection_id ?: "")
                            },
                            { _, _ -> },
                            index,
                            "图鉴",
                            false,
                            false,
                            collections,
                            "",
                            true
                        )
                    )
                list.show()
            })
            // The species picker needs a chosen collection and a non-empty speciesList. Otherwise
            // it shows a toast and opens nothing.
            tvSpeciesValue.clickWithTrigger( block = {
                if (viewModel.state.selectedCollection.get() == null) {
                    showToast("请选择图鉴")
                    return@clickWithTrigger
                }
                val data = viewModel.state.speciesList.get()
                if (data.isNullOrEmpty()) {
                    showToast("当前选择的图鉴，没有对应物种")
                    return@clickWithTrigger
                }
                val speciesList = arrayListOf<SingleOpPopup.SingleOpBean<SpeciesUiModel>>()
                var index = -1
                viewModel.state.speciesList.get()?.forEachIndexed { i, speciesUi ->
                    speciesList.add(
                        SingleOpPopup.SingleOpBean(
                            "${speciesUi.nameCn}(${speciesUi.nameLatin})",
                            speciesUi
                        )
                    )
                    // Preselects the row whose speciesId equals the current selection. Index stays
                    // -1 when none does.
                    if (viewModel.state.selectedSpecies.get()?.speciesId == speciesUi.speciesId) {
                        index = i
                    }
                }
                var list = XPopup.Builder(context).isDestroyOnDismiss(true).enableDrag(false).dismissOnTouchOutside(true).autoFocusEditText(false)
                    .asCustom(
                        SingleOpPopup(
                            requireContext(),
                            null,
                            { _, bean ->
                                viewModel.state.selectedSpecies.set(bean)
                                // Shows "nameCn(nameLatin)". A null part is printed by the string
                                // template as the text "null".
                                tvSpeciesValue.text = "${bean?.nameCn}(${bean?.nameLatin})"
                            },
                            { _, _ -> },
                            index,
                            "物种",
                            false,
                            false,
                            speciesList,
                            "",
                            true,
                            true
                        )
                    )
                list.show()
            })
            // Tag choices come from the cached media label list. The tags already chosen are
            // passed in so they show as selected.
            tvTagValue.clickWithTrigger( block = {
                val items = ListCache.getCollectionMediaList()
                showLabelSelector(items,
                    viewModel.state.tags.get(),
                    "标签",
                    selectCallBack = {
                        if (it != null) {
                            // The field is reset to an empty list and then given the confirmed
                            // selection. A null result leaves the tags and the label text
                            // unchanged.
                            viewModel.state.tags.set(emptyList())
                            viewModel.state.tags.set(it)
                            tvTagValue.text = TextFormatUtils.joinStrings(it)
                        }
                    }, addNewLabel = { item ->
                        val ifExists = items?.any { it == item } == true
                        val collectionUnit = arrayListOf<String>()
                        if (item != null && !ifExists) {
                            // The new label goes in front of the existing ones, and the whole list
                            // is saved to the cache as JSON. For example, a cache of ["a","b"]
                            // plus a new "c" is stored as ["c","a","b"]. A null or already cached
                            // label is not saved.
                            collectionUnit.add(item)
                            items?.let { collectionUnit.addAll(it) }
                            val toJson = GsonManager.getInstance().gson.toJson(collectionUnit)
                            ListCache.setCollectionMediaList(toJson)
                        }
                    })
            })
            // A collection is required, but a species is not. Without one, the upload gets an
            // empty speciesId. The network check comes before showLoading, so no loading dialog is
            // left open when the device is offline.
            tvBtn.clickWithTrigger( block = {
                val checkCollect = viewModel.state.selectedCollection.get()
                if (checkCollect == null) {
                    showToast("请选择图鉴")
                    return@clickWithTrigger
                }
                val checkedSpecies = viewModel.state.selectedSpecies.get()
                val auth = etAuthValue.text.toString().trim().toString()
                val tag = viewModel.state.tags.get()
                if (!NetworkUtils.isConnected()) {
                    showToast(requireContext().getString(R.string.net_work_disable))
                    return@clickWithTrigger
                }
                showLoading()
                viewModel.uploadAndSave(
                    UploadCollectionMedia(
                        checkedSpecies?.speciesId ?: "",
                        checkCollect.collection_id ?: "",
                        auth, listData ?: "", tag, remark = etRemark.text.toString()
                    )
                )
            })
        }
    }


    /**
     * Only the first entry of the "list_data" string list is kept, and any others are ignored. A
     * missing or empty list leaves listData null, and initData then rejects it.
     */
    override fun initParam() {
        super.initParam()
        val list = arguments?.getStringArrayList("list_data")
        if (!list.isNullOrEmpty()) {
            list.let {
                val contains = it.firstOrNull()
                if (contains != null) {
                    listData = contains
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The observer is tied to this fragment's lifecycle. It closes the loading dialog that the
        // save button opened.
        viewModel.state.saveResult.observe(this) {
            dismissLoading()
            // A false (or null) result counts as a failure and keeps the screen open so the user can retry.
            if (it != true) {
                showToast("保存失败")
                return@observe
            }
            // On success the fragment shows a toast and goes back.
            showToast("保存成功")
            back()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * 标签选择
     */
    fun showLabelSelector(
        labels: List<String>?,
        defaultAll: List<String>?,
        labelTitle: String,
        selectCallBack: ((T: MutableList<String>?) -> Unit)?,
        addNewLabel: ((T: String?) -> Unit)?
    ) {
        // Builds one LabelBean per label. A label starts selected when it also appears in
        // defaultAll. For example, labels ["x","y"] with defaults ["y"] give x unselected and y
        // selected.
        val allLabelList = arrayListOf<LabelOpPopup.LabelBean<String>>()
        labels?.let {
            it.forEach { label ->
                var isSelected = false
                defaultAll?.let { selectedLabels ->
                    selectedLabels.forEach { selectedLabel ->
                        if (selectedLabel == label) {
                            isSelected = true
                        }
                    }
                }
                // The label string is used both as the display text and as the item value.
                allLabelList.add(LabelOpPopup.LabelBean(label ?: "", isSelected, label))
            }
        }
        // The popup has search and a confirm button. A typed new label goes to addNewLabel, and a
        // confirmed selection goes to selectCallBack as a mutable copy.
        XPopup.Builder(context).isDestroyOnDismiss(true).enableDrag(false).moveUpToKeyboard(false)
            .autoOpenSoftInput(false).autoFocusEditText(false).dismissOnTouchOutside(true).asCustom(
                LabelOpPopup(
                    context = requireContext(),
                    onItemCreated = { inputLabel ->
                        addNewLabel?.invoke(inputLabel)
                    },
                    onConfirm = {
                        selectCallBack?.invoke(it.toMutableList())
                    },
                    onBack = { },
                    initialItems = allLabelList,
                    title = labelTitle,
                    showConfirm = true,
                    showSearch = true,
                    maxSelect = -1
                )
            ).show()
    }
}
