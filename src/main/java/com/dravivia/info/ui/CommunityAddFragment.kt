/*
 * Collects a new community's name, parent node and map location, then hands a CommunityTreeBean to
 * CommunityViewModel for saving. The community tree is fetched once on start and again on a tap
 * while it is still empty; the treeBeans observer fills a local copy and opens the cascade picker
 * only if a tap asked for it. Choosing a parent in that picker fixes the new node's level, and a
 * location comes back from the map screen through onActivityResult. saveCommunity checks the
 * inputs, asks for confirmation, and the saveResult observer closes the screen on success.
 */
package com.dravivia.info.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.popwindow.CascadeSelectorPopNew
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CommunityTreeBean
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.dravivia.info.R
import com.dravivia.info.databinding.InfoCommunityAddFragmentBinding
import com.dravivia.info.viewmodel.CommunityViewModel
import com.lxj.xpopup.XPopup

@Route(path = "/community/CommunityAddFragment")
class CommunityAddFragment : BaseFragment<InfoCommunityAddFragmentBinding, CommunityViewModel>() {

    /**
     * Last location returned by the map screen; it is also passed back to that screen so it opens
     * at the current point.
     */
    private var gps: Gps? = null
    /**
     * Type picked in the single-choice popup; it is only used to preselect that entry when the
     * popup opens again.
     */
    private var selectedType: SystemDict? = null
    /**
     * First child of the accepted parent, assigned whenever a parent is accepted in the cascade
     * picker.
     */
    private var cascadeParent: CommunityTreeBean? = null
    /**
     * Accepted parent node; it is only set together with level, so a save always sends a level
     * derived from it.
     */
    private var selectedParent: CommunityTreeBean? = null
    /**
     * True only between a tap on an empty tree and the next treeBeans update, so the picker opens
     * when the data arrives.
     */
    private var loadingData = false

    private val typeOptions = mutableListOf<SystemDict>()
    private val communityTree = mutableListOf<CommunityTreeBean>()

    /**
     * Level of the community to create, set to the parent's level plus one.
     */
    private var level = 3

    override fun initViews() {
        super.initViews()
        setFragmentTitle("新增社区")
        binding.tvCommunityLevelType.clickWithTrigger {
            if (loadingData) {
                showToast("正在获取数据")
                return@clickWithTrigger
            }
            // The initial load in initViews leaves loadingData false, so its result fills the list
            // without opening the picker; this branch reloads and sets the flag so the next result
            // does open it.
            if (communityTree.isEmpty()) {
                loadingData = true
                viewModel.loadCommunityTree()
            } else {
                showCascadePicker()
            }
        }
        binding.tvCommunityType.clickWithTrigger {
            showTypePicker {
                selectedType = it
                binding.tvCommunityType.text = it.dic_value ?: ""
            }
        }
        binding.tvCommunityLoc.clickWithTrigger {
            val bundle = Bundle()
            gps?.let { bundle.putSerializable("location_in", it) }
            navigateForResult("/map/LocationFragment", bundle, 110)
        }
        binding.tvOk.clickWithTrigger {
            saveCommunity()
        }
        binding.tvCancel.clickWithTrigger {
            back()
        }
        // Starts the tree fetch straight away, so a later tap usually finds data and opens the
        // picker without waiting.
        viewModel.loadCommunityTree()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.saveResult.observe(this) {
            dismissLoading()
            // The loading dialog closes on any result, but the screen only leaves when the save
            // reports true.
            if (it == true) {
                back()
            }
        }
        viewModel.dictTypes.observe(this) { list ->
            typeOptions.clear()
            if (list != null) {
                typeOptions.addAll(list)
            }
        }
        viewModel.treeBeans.observe(this) { list ->
            communityTree.clear()
            if (list != null) {
                communityTree.addAll(list)
            }
            // Checked before the reset so that a tap made while loading opens the picker exactly
            // once.
            if (loadingData) {
                showCascadePicker()
            }
            loadingData = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // 110 is the same request code passed to navigateForResult for the map screen; other
        // results, cancelled picks or a missing Gps leave the stored location unchanged.
        if (requestCode == 110 && data != null) {
            val loc = data.getSerializableExtra("location_out") as Gps?
            if (loc != null) {
                gps = loc
                binding.tvCommunityLoc?.text =
                    LocationUtils.formatLocationWithAltitude(loc.lat, loc.lng, loc.alt)
            }
        }
    }

    private fun showTypePicker(callback: (SystemDict) -> Unit) {
        val dataSource = mutableListOf<SingleOpPopup.SingleOpBean<SystemDict>>()
        // Stays -1 when nothing matches, so no entry is preselected; if several entries share the
        // uuid, the last one wins.
        var selectedIndex = -1
        typeOptions.forEachIndexed { index, type ->
            if (selectedType?.uuid == type.uuid) {
                selectedIndex = index
            }
            dataSource.add(SingleOpPopup.SingleOpBean(type.dic_value ?: "", type))
        }
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .autoFocusEditText(false)
            .asCustom(
                SingleOpPopup<SystemDict>(
                    requireContext(),
                    cancelCallback = {},
                    confirmCallback = { select, item ->
                        if (item != null) {
                            callback(item)
                        }
                    },
                    backCallback = { _, _ -> },
                    initialSelectIndex = selectedIndex,
                    title = "选择${getString(R.string.info_community_type)}",
                    showBack = true,
                    needConfirm = false,
                    datas = dataSource,
                    showSearch = false,
                )
            ).show()
    }

    /**
     * A null list yields an empty list; missing ids or names become empty strings so every bean
     * can still be shown.
     */
    private fun buildPickerItems(list: List<CommunityTreeBean>?): List<CascadeSelectorPopNew.SelectorBean<CommunityTreeBean>> {
        val result = mutableListOf<CascadeSelectorPopNew.SelectorBean<CommunityTreeBean>>()
        list?.forEach { bean ->
            result.add(
                CascadeSelectorPopNew.SelectorBean(
                    bean.id ?: "",
                    bean.name ?: "",
                    bean
                )
            )
        }
        return result
    }

    private fun showCascadePicker() {
        // Reopens the picker with the previously accepted parent highlighted, or with no default
        // on first use.
        val defaultSelected = selectedParent?.let {
            CascadeSelectorPopNew.SelectorBean(it.id ?: "", it.name ?: "", it)
        }
        val cspn = CascadeSelectorPopNew(
            context = requireContext(),
            title = getString(R.string.info_community_level_type) + "区域",
            defaultSelectItem = defaultSelected,
            dismiss = {},
            datas = buildPickerItems(communityTree),
            callback = { selected ->
                if (selected != null) {
                    val communityTreeBean = selected.t
                    if (communityTreeBean != null) {
                        // Only levels 3 to 5 may get a child level
                        if (communityTreeBean.level < 3 || communityTreeBean.level >= 6) {
                            showToast("该级不能有下级")
                        } else {
                            // subItems comes from the picker's selection; firstOrNull leaves
                            // cascadeParent null when it holds no children.
                            cascadeParent = selected.subItems.firstOrNull()?.t
                            level = communityTreeBean.level + 1
                            when (level) {
                                3 -> {
                                    binding.tvCommunityType.text = "县或行政区"
                                }

                                4 -> {
                                    binding.tvCommunityType.text = "镇或乡"
                                }

                                5 -> {
                                    binding.tvCommunityType.text = "村"
                                }

                                6 -> {
                                    binding.tvCommunityType.text = "屯"
                                }

                                else -> {
                                    binding.tvCommunityType.text =
                                        getString(R.string.info_community_type_hint)
                                }
                            }
                            // Written after level, inside the same accepted branch, which keeps
                            // selectedParent and level in step.
                            selectedParent = communityTreeBean
                            binding.tvCommunityLevelType?.text = selectedParent?.name ?: ""
                        }
                    }
                }
            },
            nextLevelData = { parent, callback ->
                val children = parent?.children
                callback(if (children != null) buildPickerItems(children) else null)
            },
            autoExpendFirstNode = true,
            enableSelectPreNode = true,
            popHeight = SizeUtils.dp2px(475.0f)
        )
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(cspn)
            .show()
    }

    /**
     * NetworkUtils.isConnected reads the network state, which is what the lint suppression covers.
     */
    @SuppressLint("MissingPermission")
    private fun saveCommunity() {
        // Leading and trailing spaces are trimmed, so a name made only of spaces counts as empty.
        val name = binding.etCommunityName.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.please_input) + getString(R.string.info_community_name))
            return
        }
        // The checks run in the order name, parent, location, and only the first failure is
        // reported as a toast.
        if (selectedParent == null) {
            showToast(getString(R.string.please_select) + getString(R.string.info_community_level_type))
            return
        }
        if (gps == null) {
            showToast(getString(R.string.please_select) + getString(R.string.info_community_location))
            return
        }
        showConfirmDialog {
            // Connectivity is checked only after the user confirms, so an offline user sees the
            // toast without the loading dialog appearing.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@showConfirmDialog
            }
            val community = CommunityTreeBean().apply {
                this.name = name
                this.parentId = selectedParent?.id
                // Passes the fragment's gps explicitly, because inside apply the receiver is the
                // new bean.
                addGeo(this@CommunityAddFragment.gps)
                // Qualified for the same reason; the bean has its own level property, which would
                // otherwise shadow the fragment's field.
                this.level = this@CommunityAddFragment.level
            }
            // The loading dialog shown here is dismissed by the saveResult observer once the view
            // model reports a result.
            showLoading()
            viewModel.saveCommunity(community)
        }
    }
}
