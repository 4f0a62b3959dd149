/*
 * Shows a side drawer for choosing a group of users and, if showCollection is set, one species
 * collection. onCreate fills selectUserIds and selectCollection from defaultConfig and then sets
 * up the click handlers. The user picker and the collection picker each open a nested popup that
 * writes its choice back into those fields and refreshes the drawer's labels. Both pickers open
 * only when the current user's id is in defaultConfig.userIds. Confirm builds a ManagerConfig from
 * the current selection and passes it, along with this popup, to callBack without closing the
 * drawer.
 */
package com.dravivia.drm.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.popwindow.UserSelectPopup
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.ormlite_db.table.BaseEntity
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCollection
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.ui.AbsDbVmFragment
import com.dravivia.drm.R
import com.dravivia.drm.databinding.DrmMangerConfigDrawerlayoutBinding
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.XPopup

/**
 *desc: 添加管理员配置
 */

 class ManagerConfigPop(private val fragment:AbsDbVmFragment<*,*>,
                        val callBack:((config:ManagerConfig,popup: ManagerConfigPop)->Unit)?,
                        var defaultConfig: ManagerConfig?, var allUsers:MutableList<Contact>,
                        var allSpeciesCollections:MutableList<SpeciesCollection>?,
                        var showCollection:Boolean):
     DrawerPopupView(fragment.requireContext()){
    /**
     * Current collection choice. It starts from defaultConfig in onCreate and is replaced by the
     * collection picker.
     */
    var selectCollection:CollectionBean?=null
    /**
     * Ids of the chosen users. The list is emptied and refilled each time the user picker returns,
     * and the same list object is handed to the ManagerConfig built on confirm.
     */
    var selectUserIds=ArrayList<String>()
    private lateinit var binding:DrmMangerConfigDrawerlayoutBinding
     override fun getImplLayoutId(): Int = R.layout.drm_manger_config_drawerlayout

     override fun addInnerContent() {
         val inflater = LayoutInflater.from(context)
         // The view is inflated without a parent, so it has no layout params until addView below
         // gives it the container's defaults; reading params must come after that call.
         binding = DrmMangerConfigDrawerlayoutBinding.inflate(inflater, null, false)
         val contentView = binding.getRoot()
         drawerContentContainer.addView(contentView)
         val params = contentView.getLayoutParams()
         if (popupInfo != null) { //恢复单独指定的显示参数
             params.height = ViewGroup.LayoutParams.MATCH_PARENT
             // Width rule: use popupWidth when it is set, then cap it at maxWidth, which resolves
             // to getMaxWidth (311dp). At density 3, a popupWidth of 1200px becomes 933px.
             if (popupWidth > 0) {
                 params.width = popupWidth
             }
             if (maxWidth > 0) {
                 params.width = Math.min(params.width, maxWidth)
             }
            contentView.setLayoutParams(params)
         }
     }

     override fun getMaxWidth(): Int {
         return SizeUtils.dp2px(311.0f)
     }

     private fun refreshUserText(){
         // Names are appended in allUsers order, not selection order. An id with no matching
         // contact is skipped, and an id listed twice in selectUserIds adds its name twice.
         val names = StringBuffer()
         for (contact in allUsers) {
             for (userId in selectUserIds) {
                 if (userId == contact.contacts_id) {
                     names.append(contact.realName).append("、")
                 }
             }
         }
         // Drops the trailing separator, so "A、B、" becomes "A、B"; an empty buffer gives an empty
         // label.
         binding.tvManager.text = if (names.isNotEmpty()) names.substring(0, names.length - 1) else names.toString()

     }

     private fun showUserSelectPopup(){
         val selectList=ArrayList<Contact>()
         // Preselection comes from defaultConfig.userIds matched against contacts_id; the contains check
         // keeps each contact in the list at most once.
         defaultConfig?.userIds?.forEach { u ->
             allUsers.forEach { w ->
                 if(!selectList.contains(w)){
                     if(u==w.contacts_id) selectList.add(w)
                 }
             }
         }
        XPopup.Builder(context).dismissOnTouchOutside(true).enableDrag(false).moveUpToKeyboard(false).autoFocusEditText(false).asCustom(UserSelectPopup(context,fragment.lifecycleScope,"管理员",selectList) {
             val tools = it
            // The list returned by the picker replaces selectUserIds entirely, without merging,
            // before the label is redrawn.
            selectUserIds.clear()
             for (i in tools.indices) {
                selectUserIds.add(tools[i].contacts_id)
             }
             refreshUserText()
         }).show()
     }

    private fun showCollectionSelectPopup(){
        val selectList = java.util.ArrayList<SingleOpPopup.SingleOpBean<SpeciesCollection>>()
        // Stays -1 when no collection matches the current selection, so the picker opens with no
        // row preselected.
        var selectIndex = -1
        allSpeciesCollections?.apply {
            forEachIndexed { index, singleSpeciesCollection ->
                selectList.add(
                    SingleOpPopup.SingleOpBean(
                        singleSpeciesCollection.collection_name ?: "",
                        singleSpeciesCollection
                    )
                )
                if (singleSpeciesCollection.collection_id == selectCollection?.id) {
                    selectIndex = index
                }
            }
        }
        XPopup.Builder(context).dismissOnTouchOutside(true).enableDrag(false).moveUpToKeyboard(false).autoFocusEditText(false).asCustom(SingleOpPopup<SpeciesCollection>(context,
            {  },
            { _, speciesCollection ->
                speciesCollection?.apply {
                    // Only the id and name are filled here; the first two constructor arguments
                    // are empty strings.
                    selectCollection = CollectionBean("", "", collection_id ?: "",
                        collection_name ?: "")
                    binding.tvSpeciesCollection.text = collection_name ?: ""
                }
            },{ _, _ ->

            },
            initialSelectIndex = selectIndex, title = "物种图鉴",
            showSearch = true,
            datas = selectList)
        ).show()
    }

     override fun onCreate() {
         super.onCreate()
         defaultConfig?.userIds?.apply { selectUserIds.addAll(this) }
         selectCollection=defaultConfig?.collectionBean
         binding.collectionGroup.isVisible=showCollection
         binding.tvManager.clickWithTrigger {
             // Permission is checked against defaultConfig, not the live selection, so a null
             // defaultConfig or null userIds blocks both pickers.
             if(defaultConfig?.userIds?.contains(UserCache.instance.getUserId())!=true){
                 ToastUtils.showLong(R.string.base_no_auth_action)
                 return@clickWithTrigger
             }
            showUserSelectPopup()
         }
         binding.tvSpeciesCollection.clickWithTrigger {
             if(defaultConfig?.userIds?.contains(UserCache.instance.getUserId())!=true){
                 ToastUtils.showLong(R.string.base_no_auth_action)
                 return@clickWithTrigger
             }
            showCollectionSelectPopup()
         }
         binding.tvSpeciesCollection.text = selectCollection?.name ?: ""
         binding.tvConfirm.clickWithTrigger {
             // Confirm needs at least one user; selectCollection may still be null.
             if(selectUserIds.isEmpty()){
                 ToastUtils.showLong("请至少配置一个管理员")
                 return@clickWithTrigger
             }
             // The drawer stays open; the callback receives this instance and decides when to
             // dismiss it. The users field keeps its empty default.
             callBack?.invoke(ManagerConfig(selectUserIds,selectCollection),this)
         }
         binding.ivClose.clickWithTrigger {
             dismiss()
         }
         // Reset acts the same as close: it dismisses without calling callBack and without
         // clearing the selection.
         binding.tvReset.clickWithTrigger {
             dismiss()
         }
         // Fills the user label from the ids loaded above, now that the binding exists.
         refreshUserText()
     }
    /**
     * Result passed to callBack. userIds and collectionBean carry the selection, and users
     * defaults to an empty list.
     */
    data class ManagerConfig(var userIds:List<String>?,var collectionBean:CollectionBean?=null,var users:ArrayList<Contact> = ArrayList())
}
