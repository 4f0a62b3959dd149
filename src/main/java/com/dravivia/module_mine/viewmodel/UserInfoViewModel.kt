/*
 * Backs the user management screens: it loads posts, roles, the sex dictionary, single users and
 * pages of local contacts, and it adds, updates or deletes users. Network calls go through
 * DataRepository observables, which are composed with loading transformers and handled by
 * ApiObserver callbacks. Local lookups run in viewModelScope on Dispatchers.IO. Results reach the
 * UI only through the SingleLiveEvent fields, set with postValue, and through the roles and posts
 * ObservableFields. Add and update share one path: an optional avatar upload first, then saveUser,
 * whose success also writes the returned user into the local contacts table so that later
 * loadUserList calls include it.
 */
package com.dravivia.module_mine.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.PostBean
import com.elranix.lib_base.data.bean.RoleBean
import com.elranix.lib_base.data.bean.UserBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.module_mine.R
import app.repository.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserInfoViewModel(application: BaseApplication, model: DataRepository) : BaseViewModel<DataRepository>(application, model) {
    var userList = SingleLiveEvent<List<Contact>>()
    var selectedUser = SingleLiveEvent<Contact>()
    var userDetail = SingleLiveEvent<UserBean>()
    var deleteResult = SingleLiveEvent<Boolean>()
    var sexList = SingleLiveEvent<List<SystemDict>>()
    /**
     * Roles and posts live in ObservableFields so bound views read the latest list, while
     * rolesLoaded and postsLoaded only signal that the matching request has finished.
     */
    val roles = ObservableField<List<RoleBean>>()
    var rolesLoaded = SingleLiveEvent<Boolean>()
    val posts = ObservableField<List<PostBean>>()
    var postsLoaded = SingleLiveEvent<Boolean>()
    /**
     * Shared by addUser and updateUser: true after the server accepted the user, false on any
     * failure.
     */
    var submitResult = SingleLiveEvent<Boolean>()

    fun loadPosts() {
        // Requests page 1 with Int.MAX_VALUE as the page size so every post comes back in a single
        // page; no further pages are requested.
        model.getPostPage(model.getSessionSecret(), 1, Int.MAX_VALUE)
                .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
                .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<PostBean>>>() {
                    override fun onFailed(s: String?, integer: Int?) {
                        showErrorToast("加载出错:$s")
                        // The loaded flag is posted as true on failure as well as success, so
                        // observers waiting for it always stop waiting; posts keeps its previous
                        // value when loading fails.
                        postsLoaded.postValue(true)
                    }

                    override fun onSuccess(t: BaseBean<RecordsPageBean<PostBean>>) {
                        if (t.ok()) {
                            posts.set(t.data?.dataList)
                            postsLoaded.postValue(true)
                        } else {
                            showErrorToast("加载出错:${t.msg}")
                            postsLoaded.postValue(true)
                        }
                    }
                })
    }

    fun loadRoles() {
        model.getRoles(model.getSessionSecret(), model.getSessionKey())
                .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
                .subscribe(object : ApiObserver<BaseBean<List<RoleBean>>>() {
                    override fun onFailed(s: String?, integer: Int?) {
                        showErrorToast("加载出错:$s")
                        rolesLoaded.postValue(true)
                    }

                    override fun onSuccess(t: BaseBean<List<RoleBean>>) {
                        if (t.ok()) {
                            roles.set(t.data)
                            rolesLoaded.postValue(true)
                        } else {
                            showErrorToast("加载出错:${t.msg}")
                            rolesLoaded.postValue(true)
                        }
                    }
                })
    }

    fun loadSexList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Queries the repository with the key "sex" on the IO dispatcher; postValue is used
            // because this coroutine does not run on the main thread.
            sexList.postValue(model.findLocalProjects("sex"))
        }
    }

    fun loadUser(userId: String) {
        model.getUserById(model.getSessionSecret(), userId)
                .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
                .subscribe(object : ApiObserver<BaseBean<UserBean>>() {
                    override fun onFailed(s: String?, integer: Int?) {
                        showErrorToast("加载出错:$s")
                        // A null value tells observers the load failed; the error toast has
                        // already been shown by then.
                        userDetail.postValue(null)
                    }

                    override fun onSuccess(t: BaseBean<UserBean>) {
                        if (t.ok()) {
                            // deptId holds a comma-separated list of department ids
                            val list = t.data?.deptId?.split(",")?.toList() ?: emptyList()
                            // For deptId "3,7" the list is ["3","7"], and the matching departments
                            // are attached to depts before posting; a null deptId gives an empty
                            // list and depts is left as it was.
                            if (list.isNotEmpty())
                                t.data?.depts = model.findDepartmentsByIds(list)
                            userDetail.postValue(t.data)
                        } else {
                            showErrorToast("加载出错:${t.msg}")
                            userDetail.postValue(null)
                        }
                    }
                })
    }

    fun loadUserList(currentPage: Int, pageSize: Int, name: String?, mobile: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Results are sorted newest first by update_time; a null result from queryPageByRange
            // is posted as null, not as an empty list.
            userList.postValue(model.queryPageByRange(currentPage, pageSize, name, mobile)?.sortedByDescending { it.update_time })
        }
    }

    /**
     * Uploads one file and hands back the remote path of the first successful upload, or null when
     * none succeeded; the error list is not used.
     */
    private fun uploadAvatar(filePath: String, callBack: (String?) -> Unit) {
        uploadFiles(listOf(filePath)) { succesList, errorList ->
            callBack(succesList.firstOrNull()?.remotePath)
        }
    }

    fun addUser(user: UserBean, avatar: String?) {
        // A null avatar means no new image was picked, so the user is saved straight away. If the
        // upload yields a null or empty URL, a toast is shown but the save still goes ahead with
        // whatever avatar the bean already holds.
        if (avatar != null) {
            uploadAvatar(avatar) { avatarUrl ->
                if (TextUtils.isEmpty(avatarUrl)) {
                    showNormalToast("头像上传失败")
                } else {
                    user.avatar = avatarUrl
                }
                saveUser(true, user)
            }
        } else saveUser(true, user)
    }

    fun deleteUser(userId: String) {
        model.deleteUser(model.getSessionSecret(), userId)
                .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
                .subscribe(object : ApiObserver<BaseBean<Void>>() {
                    override fun onFailed(s: String?, integer: Int?) {
                        // The server message is formatted into the base_del_failed string
                        // resource, with an empty string when the server gave none.
                        showErrorToast(Utils.getApp().getString(R.string.base_del_failed, s ?: ""))
                        deleteResult.postValue(false)
                    }

                    override fun onSuccess(t: BaseBean<Void>) {
                        if (t.ok()) {
                            // The server delete is mirrored locally as a soft delete: the matching
                            // contact is flagged with is_deleted = 1 and a fresh update_time
                            // instead of being removed. When no local contact exists, the step is
                            // skipped and the result is still true.
                            val contact = model.findByUserId(userId)
                            if (contact != null) {
                                contact.is_deleted = 1
                                contact.update_time = DateUtil.getNowDateTime()
                                model.saveItem(contact)
                            }
                            deleteResult.postValue(true)
                        } else {
                            showErrorToast(Utils.getApp().getString(R.string.base_del_failed, t.msg ?: ""))
                            deleteResult.postValue(false)
                        }
                    }
                })
    }

    /**
     * currentUser picks the endpoint: true (from addUser) sends the JSON-serialised bean through
     * getCurrentUser, and false (from updateUser) sends it through getUserProfile. Both branches
     * handle the reply the same way.
     */
    private fun saveUser(currentUser: Boolean, bean: UserBean) {
        if (currentUser) {
            model.getCurrentUser(model.getSessionSecret(), JsonUtil.toJson(bean))
                    .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
                    .subscribe(object : ApiObserver<BaseBean<UserBean>>() {
                        override fun onFailed(s: String?, integer: Int?) {
                            showErrorToast(Utils.getApp().getString(R.string.base_submit_failed, s ?: ""))
                            submitResult.postValue(false)
                        }

                        override fun onSuccess(t: BaseBean<UserBean>) {
                            if (t.ok()) {
                                t.data?.let {
                                    // The user returned by the server, not the submitted bean, is
                                    // converted to a Contact and saved locally; if data is null
                                    // nothing is saved, yet submitResult is still true.
                                    model.saveItem(UserBean.toContactsTable(it))
                                }
                                submitResult.postValue(true)
                            } else {
                                showErrorToast(Utils.getApp().getString(R.string.base_submit_failed, t.msg ?: ""))
                                submitResult.postValue(false)
                            }
                        }
                    })
        } else {
            model.getUserProfile(model.getSessionSecret(), JsonUtil.toJson(bean))
                    .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
                    .subscribe(object : ApiObserver<BaseBean<UserBean>>() {
                        override fun onFailed(s: String?, integer: Int?) {
                            showErrorToast(Utils.getApp().getString(R.string.base_submit_failed, s ?: ""))
                            submitResult.postValue(false)
                        }

                        override fun onSuccess(t: BaseBean<UserBean>) {
                            if (t.ok()) {
                                t.data?.let {
                                    model.saveItem(UserBean.toContactsTable(it))
                                }
                                submitResult.postValue(true)
                            } else {
                                showErrorToast(Utils.getApp().getString(R.string.base_submit_failed, t.msg ?: ""))
                                submitResult.postValue(false)
                            }
                        }
                    })
        }
    }

    /**
     * Same flow as addUser, but it ends in saveUser(false, ...), so the bean goes to
     * getUserProfile instead of getCurrentUser.
     */
    fun updateUser(user: UserBean, avatar: String?) {
        if (avatar != null) {
            uploadAvatar(avatar) { avatarUrl ->
                if (TextUtils.isEmpty(avatarUrl)) {
                    showNormalToast("头像上传失败")
                } else {
                    user.avatar = avatarUrl
                }
                saveUser(false, user)
            }
        } else saveUser(false, user)
    }
}
