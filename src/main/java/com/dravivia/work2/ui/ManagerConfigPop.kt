/*
 * A side drawer where someone already listed as a manager in the given config chooses manager
 * contacts and, optionally, a species collection, then passes the choice back through callBack.
 * onCreate binds the views and copies the default config's ids and collection into selectUserIds
 * and selectCollection. It then starts a coroutine on the fragment's lifecycle scope that loads
 * contacts, and collections when showCollection is set. The two picker popups read that loaded
 * data and overwrite the selection fields, and the confirm button packs those fields into a
 * ManagerConfig. Until the load finishes, users and collections are null, so the name label is
 * blank and the collection picker has no options.
 */
package com.dravivia.work2.ui

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.popwindow.UserSelectPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCollection
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.BaseViewModel
import com.dravivia.module_work2.R
import com.lxj.xpopup.core.DrawerPopupView

import com.lxj.xpopup.XPopup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManagerConfigPop(
    private val fragment: BaseFragment<*, *>,
    val callBack: ((ManagerConfig, ManagerConfigPop) -> Unit)?,
    var defaultConfig: ManagerConfig?,
    var viewModel: BaseViewModel<*>,
    var showCollection: Boolean    // 是否显示图鉴栏
) : DrawerPopupView(fragment.requireContext()) {
    private lateinit var tvManager: TextView     // 管理员
    private lateinit var tvSpeciesCollection: TextView

    private lateinit var collectionGroup: Group

    /**
     * Filled by the coroutine in onCreate, and only when showCollection is true.
     */
    private var collections: List<SpeciesCollection>? = null
    private var users: List<Contact>? = null
    var selectCollection: CollectionBean? = null
    /**
     * Ids of the chosen managers; confirm refuses to proceed while this is empty.
     */
    var selectUserIds: ArrayList<String> = arrayListOf()

    override fun getImplLayoutId(): Int {
        return R.layout.work2_manger_config_drawerlayout
    }

    override fun getMaxWidth(): Int {
        return SizeUtils.dp2px(311f)
    }

    /**
     * The outer loop runs over contacts, so names appear in contact-list order rather than
     * selection order. Each match adds the name plus a separator, so a repeated id shows the name
     * twice. The last separator is then cut, so two matches give "A、B".
     */
    private fun renderManagerNames() {
        val allNames = StringBuffer()
        users?.forEach { user ->
            selectUserIds.forEach {
                if (it == user.contacts_id) allNames.append(user.realName).append("、")
            }
        }
        tvManager.text = allNames.run {
            if (isNotEmpty()) {
                substring(0, length - 1)
            } else {
                toString()
            }
        }
    }

    private fun showManagerPopup() {
        XPopup
            .Builder(context)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .autoFocusEditText(false)
            .asCustom(
                UserSelectPopup(
                    context,
                    fragment.lifecycleScope,
                    "管理员",
                    defaultConfig?.users,
                    { contacts ->
                        selectUserIds.clear()
                        // Replaces the whole selection with the picker's result, then refreshes
                        // the label.
                        contacts.forEach {
                            selectUserIds.add(it.contacts_id)
                        }
                        renderManagerNames()
                    })
            )
            .show()
    }

    private fun showCollectionPopup() {
        val data = mutableListOf<SingleOpPopup.SingleOpBean<SpeciesCollection>>()
        // Stays -1 when no loaded collection has the current selection's id, and is then passed to
        // SingleOpPopup as the preselected position.
        var selectIndex = -1
        this.collections?.forEachIndexed { index, u ->
            data.add(
                SingleOpPopup.SingleOpBean(
                    u.collection_name ?: "",
                    u
                )
            )
            // If several collections share the id, the last index wins.
            if (u.collection_id == selectCollection?.id) {
                selectIndex = index
            }
        }
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .autoFocusEditText(false)
            .asCustom(
                SingleOpPopup(
                    context, {
                    },
                    { _, any ->
                        (any as? SpeciesCollection)?.also {
                            // Only the id and the name are filled in; the first two constructor
                            // fields stay empty.
                            selectCollection = CollectionBean(
                                "",
                                "",
                                (it.collection_id ?: ""),
                                it.collection_name ?: ""
                            )
                            tvSpeciesCollection.text = it.collection_name ?: ""
                        }
                    }, { _, _ ->
                    }, selectIndex, "物种图鉴", true, true, data, null, true
                )
            )
            .show()
    }

    /**
     * users defaults to an empty list; onCreate appends the loaded contacts whose ids are in
     * userIds to the default config's list.
     */
    data class ManagerConfig(
        val userIds: List<String>?,
        val collectionBean: CollectionBean? = null,
        val users: ArrayList<Contact> = arrayListOf()) // 管理员、图鉴组织

    override fun onCreate() {
        super.onCreate()
        tvManager = findViewById(R.id.tvManager)
        tvSpeciesCollection = findViewById(R.id.tvSpeciesCollection)

        collectionGroup = findViewById(R.id.collectionGroup)
        collectionGroup.visibility = if (showCollection) VISIBLE else GONE

        tvManager.clickWithTrigger {
            // A null config or a null id list counts as lacking permission, because of the != true
            // check.
            if (defaultConfig?.userIds?.contains(UserCache.getUserId()) != true) {
                ToastUtils.showLong(R.string.work2_no_auth_action)
            } else showManagerPopup()
        }
        tvSpeciesCollection.clickWithTrigger {
            if (defaultConfig?.userIds?.contains(UserCache.getUserId()) != true) {
                ToastUtils.showLong(R.string.work2_no_auth_action)
            } else showCollectionPopup()
        }

        /**
         * Seeds the selection before any data is loaded, so the label can only show names after
         * the contacts arrive.
         */
        defaultConfig?.userIds?.also {
            selectUserIds.addAll(it)
        }
        selectCollection = defaultConfig?.collectionBean
        tvSpeciesCollection.text = selectCollection?.name?:""

        findViewById<View>(R.id.tv_confirm)?.clickWithTrigger {
            if (selectUserIds.isEmpty()) {
                ToastUtils.showLong("请至少配置一个管理员")
                return@clickWithTrigger
            }
            // The popup stays open; the callback receives this popup so the caller can decide when
            // to dismiss it.
            callBack?.invoke(
                ManagerConfig(
                    selectUserIds,
                    selectCollection
                ),
                this@ManagerConfigPop
            )
        }
        /**
         * Reset only closes the drawer, the same as the close icon, and sends no config.
         */
        findViewById<View>(R.id.tv_reset)?.clickWithTrigger {
            dismiss()
        }
        findViewById<View>(R.id.ivClose)?.clickWithTrigger {
            dismiss()
        }
        fragment.lifecycleScope.launch {
            // The load runs on the IO dispatcher. Because it is tied to the fragment's lifecycle
            // scope, it stops if the fragment is destroyed first.
            users = withContext(Dispatchers.IO) { viewModel.getContactsDetailData() }
            // Matching contacts are added to defaultConfig.users, which the manager picker
            // receives as its initial selection.
            users?.forEach { u ->
                if (true == defaultConfig?.userIds?.contains(u.contacts_id)) {
                    defaultConfig?.users?.add(u)
                }
            }
            renderManagerNames()

            // Collections load only after the contacts finish, and only when the collection row is
            // visible.
            if (showCollection) {
                collections = withContext(Dispatchers.IO) {
                    viewModel.getSpeciesCollections(createTenantId = "000000")
                }
            }
        }
    }

}
