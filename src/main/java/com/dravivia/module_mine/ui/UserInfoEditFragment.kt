/*
 * Edits an existing user or creates a new one through a form with an avatar grid, sex radios, a
 * birthday picker, department, role and post pickers, and submission through UserInfoViewModel.
 * initArguments reads the user id, and an empty or missing id means create mode. initView wires
 * the controls and requests the sex list, plus the user detail in edit mode; the observers in
 * observeViewModel then fill the form through bindUser and updateSexRadio. The pickers write into
 * the shared fields (birthday, selectedSex, depts, roles, posts). The OK button validates, calls
 * collectForm to copy everything into user, then calls addUser or updateUser.
 */
package com.dravivia.module_mine.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.RadioGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback
import com.elranix.lib_base.base.ext.setToolbarTitle
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.base.popwindow.SelectDeptPop
import com.elranix.lib_base.base.popwindow.SelectRolePop
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DepartmentBean
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PostBean
import com.elranix.lib_base.data.bean.RoleBean
import com.elranix.lib_base.data.bean.UserBean
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.extension.setVisible
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.StringPadUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_mine.R
import com.dravivia.module_mine.databinding.MineUserInfoEditFragmentBinding
import com.dravivia.module_mine.viewmodel.UserInfoViewModel
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import java.util.ArrayList
import java.util.Date

/**
 * ARouter path under which this fragment is looked up.
 */
@Route(path = "/mine/UserInfoEditFragment")
class UserInfoEditFragment : BaseFragment<MineUserInfoEditFragmentBinding, UserInfoViewModel>() {

    /**
     * 用户ID
     */
    var userId: String? = null
        /**
         * Only initArguments assigns it.
         */
        private set
    /**
     * Created in initView; the add-click lambda dereferences it, which is only reachable after
     * that assignment.
     */
    private var avatarAdapter: ImageSelectAdapter? = null
    /**
     * Set by the radio listener or by updateSexRadio; collectForm writes its dic_key into the user
     * only when it is non-null.
     */
    private var selectedSex: SystemDict? = null
    /**
     * The loaded user in edit mode, or the bean collectForm creates in create mode; this same
     * object is submitted.
     */
    private var user: UserBean? = null
    /**
     * Only the picker sets it; while it is null, collectForm keeps the user's existing birthday
     * string.
     */
    private var birthday: Date? = null
    private val depts = ArrayList<DepartmentBean>()
    private val roles = ArrayList<RoleBean>()
    /**
     * Besides the picker, updatePosts also seeds this list from the user's comma-separated postId.
     */
    private val posts = ArrayList<PostBean>()
    private val sexOptions = ArrayList<SystemDict>()

    override fun initArguments() {
        super.initArguments()
        // getString with a default yields "" when the key is absent, and both "" and null count as
        // create mode below.
        arguments?.let { userId = it.getString("user_id", "") }
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        // Chooses the title from the mode: no id means create, otherwise edit.
        setToolbarTitle(if (TextUtils.isEmpty(userId)) R.string.mine_user_create_title else R.string.mine_user_edit_title)

        binding.rvUserAvatar.setNestedScrollingEnabled(false)
        binding.rvUserAvatar.setLayoutManager(GridLayoutManager(requireContext(), 4))
        // Add-click opens an image-only picker limited to the adapter's remaining count; results
        // go back into this same adapter through OnImageResultCallback.
        avatarAdapter = ImageSelectAdapter(
            this,
            null,
            onAddClickListener = { adapter: ImageSelectAdapter, maxCount: Int ->
                PictureHelper.selectMediaForFragment(
                    this,
                    SelectMimeType.ofImage(),
                    maxCount,
                    resultCallback = OnImageResultCallback(
                        avatarAdapter!!,
                        this
                    )
                )
            },
            onDeleteListener = { pos: Int, adapter: ImageSelectAdapter ->
                adapter.removeAt(
                    pos
                )
            },
            maxCount = com.elranix.lib_base.adapter.ImageSelectAdapter.getDefaultMaxCount(),
        )
        // Spacing column count 4 matches the grid's span count.
        binding.rvUserAvatar.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                resources.getDimension(R.dimen.dp_4).toInt(),
                resources.getDimension(R.dimen.dp_4).toInt()
            )
        )
        binding.rvUserAvatar.setAdapter(avatarAdapter)

        // The man radio maps to dic_key "1" and the woman radio to "2". If sexOptions is still
        // empty, no option matches and selectedSex keeps its previous value; with duplicate keys,
        // the last match wins.
        binding.radioGroupSex.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.boxSexMan) {
                for (option in sexOptions) {
                    if (option.dic_key == "1") selectedSex = option
                }
            } else if (checkedId == R.id.boxSexWoman) {
                for (option in sexOptions) {
                    if (option.dic_key == "2") selectedSex = option
                }
            } else {
                selectedSex = null
            }
        }
        binding.tvBirthday.clickWithTrigger { this.showBirthdayPicker() }
        binding.ivBirthdaySelect.clickWithTrigger { this.showBirthdayPicker() }
        binding.tvDept.clickWithTrigger { this.showDeptPicker() }
        // Uses cached roles when present; otherwise it loads them, and the rolesLoaded observer
        // opens the picker afterwards.
        binding.tvRole.clickWithTrigger {
            val data = viewModel.roles.get()
            if (data != null && !data.isEmpty()) {
                this.updateRoles(data)
            } else {
                showLoading()
                viewModel.loadRoles()
            }
        }
        // Same cache-or-load pattern for posts; the postsLoaded observer opens the picker.
        binding.tvPos.clickWithTrigger {
            val data = viewModel.posts.get()
            if (data != null && !data.isEmpty()) {
                this.updatePosts(data)
            } else {
                showLoading()
                viewModel.loadPosts()
            }
        }
        binding.tvCancel.clickWithTrigger { back() }
        binding.tvOk.clickWithTrigger {
            // Nothing is validated or collected while offline.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_invalidate))
                return@clickWithTrigger
            }
            if (!this.validateForm()) return@clickWithTrigger
            // 收集数据准备提交
            this.collectForm()
            // collectForm always leaves user non-null, so this branch runs after every successful
            // validation.
            if (user != null) {
                showLoading()
                // 准备文件
                val imgUrls = avatarAdapter?.getSelectedUrls()
                var localPath: String? = null
                // Only the first selected image is used as the avatar.
                localPath = if (imgUrls != null) imgUrls.firstOrNull() else null
                if (TextUtils.isEmpty(localPath) || localPath!!.startsWith("http")) {
                    localPath = null
                }
                if (TextUtils.isEmpty(userId)) {
                    // In create mode any id on the bean is cleared before addUser.
                    user!!.userid = null
                    viewModel.addUser(user!!, localPath)
                } else {
                    viewModel.updateUser(user!!, localPath)
                }
            }
        }
        // Both the sex list and the user detail end in updateSexRadio, so the radio is correct
        // whichever response arrives last.
        viewModel.loadSexList()
        if (!StringPadUtils.isEmpty(userId)) {
            showLoading()
            viewModel.loadUser(userId ?: "")
        }
    }


    /**
     * Only the first date from the callback is used; it is stored as a Date and shown as a
     * formatted day.
     */
    private fun showBirthdayPicker() {
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                EjDateTimePicker(
                    requireContext(), EjDateTimePicker.DATE_NO_TAB, "生日",
                    callBack = { date: EjDateTimePicker.EjDate, _: EjDateTimePicker.EjDate ->
                        birthday = date.toDate()
                        binding.tvBirthday.setText(DateUtil.formatDay(date.toDate()))
                    })
            )
            .show()
    }

    /**
     * Confirming replaces depts entirely with the chosen list.
     */
    private fun showDeptPicker() {
        XPopup.Builder(requireContext())
            .enableDrag(false)
            .asCustom(SelectDeptPop(
                this,
                onConfirm = { list: List<DepartmentBean> ->
                    depts.clear()
                    depts.addAll(list)
                    binding.tvDept.setText(CommonUtils.joinDepartmentNames(depts))
                }))
            .show()
    }

    /**
     * First merges the user's saved post ids into posts, then builds options with checked flags.
     * Example: postId "3,7" with list ids 3 and 5 adds post 3; option 3 is checked, 5 is not, and
     * 7 is ignored.
     */
    private fun updatePosts(list: List<PostBean>) {
        // 找已选中的岗位
        if (user != null && user!!.postId != null) {
            val userPosts = user!!.postId!!.split(",")
            for (userPostId in userPosts) {
                // If the list holds the same id twice, the last one is taken.
                var found: PostBean? = null
                for (post in list) {
                    if (post.id == userPostId) {
                        found = post
                    }
                }
                // containsPost prevents duplicates when the picker is opened again.
                if (found != null && !containsPost(found)) {
                    posts.add(found)
                }
            }
        }
        val listOptions = ArrayList<MultiOpPopup.MultiOpBean<PostBean>>()
        for (post in list) {
            var checked = false
            for (selectedPost in posts) {
                if (selectedPost.id == post.id) checked = true
            }
            listOptions.add(
                MultiOpPopup.MultiOpBean(
                    post.postName ?: "",
                    checked,
                    post
                )
            )
        }
        // The popup is destroyed on dismiss, so each opening rebuilds it from the current checked
        // state.
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .autoFocusEditText(false)
            .dismissOnTouchOutside(true)
            .asCustom(MultiOpPopup(
                context = requireContext(),
                confirmCallback = { postsResult: List<PostBean?> ->
                    posts.clear()
                    posts.addAll(postsResult.filterNotNull())
                    user?.postId = CommonUtils.joinPostIds(posts)
                    binding.tvPos.setText(CommonUtils.joinPostNames(posts))
                },
                title = "所属岗位",
                showSearch = false,
                showConfirm = true,
                datas = listOptions
            ))
            .show()
    }

    /**
     * Unlike posts, roles are not pre-seeded from the user here; confirm replaces the roles list.
     */
    private fun updateRoles(list: List<RoleBean>) {
        XPopup.Builder(requireContext())
            .enableDrag(false)
            .asCustom(SelectRolePop(
                this,
                roleList = list,
                onConfirm = { roleLists: List<RoleBean> ->
                    roles.clear()
                    roles.addAll(roleLists)
                    binding.tvRole.setText(CommonUtils.joinRoleTitles(roles))
                }
            ))
            .show()
    }

    /**
     * Stores the bean as the form's user and fills the fields, using "" for null values.
     */
    private fun bindUser(user: UserBean) {
        this.user = user
        if (user.depts != null) {
            depts.clear()
            // Copies the loaded departments so collectForm can rebuild deptId from them.
            depts.addAll(user.depts!!)
        }
        binding.etMobile.setText(if (user.mobile != null) user.mobile else "")
        binding.etUserName.setText(if (user.realName != null) user.realName else "")
        binding.etEmail.setText(if (user.email != null) user.email else "")
        if (!TextUtils.isEmpty(user.avatar) && avatarAdapter != null) {
            // Appends the stored avatar URL; on submit, the http check treats it as unchanged.
            avatarAdapter!!.addData(MediaBean(url = user.avatar!!))
        }
        // Shows the raw birthday string; the birthday field stays null, so an untouched birthday
        // is kept as-is.
        binding.tvBirthday.setText(if (user.birthday != null) user.birthday else "")
        binding.etUserNumber.setText(if (user.code != null) user.code else "")
        binding.tvRole.setText(if (user.roleName != null) user.roleName else "")
        binding.tvPos.setText(
            if (user.posts != null && !user.posts.isNullOrEmpty()) user.posts.orEmpty().joinToString("、") else ""
        )
        binding.tvDept.setText(if (user.deptName != null) user.deptName else "")
    }

    /**
     * Picks the option whose dic_key equals user.sex; if nothing matches, the previous selectedSex
     * is kept.
     */
    private fun updateSexRadio() {
        if (user != null) {
            for (option in sexOptions) {
                if (option.dic_key == user!!.sex) selectedSex = option
            }
        }
        if (selectedSex != null) {
            // Checking a radio fires the change listener, which re-selects the same option.
            if (selectedSex!!.dic_key == "1") binding.boxSexMan.setChecked(true)
            else if (selectedSex!!.dic_key == "2") binding.boxSexWoman.setChecked(true)
        }
    }

    /**
     * 校验表单
     */
    private fun validateForm(): Boolean {
        val phone: String = binding.etMobile.text.toString().trim()
        // matches() needs the whole string: a 1, one character from the bracketed set, then nine
        // digits, 11 characters in total. Example: "13812345678" passes, "1381234567" fails.
        if (!Regex("^1[3,4,5,6,7,8,9][0-9]{9}").matches(phone)) {
            showToast("请输入正确的手机号")
            return false
        }
        // A password is required only when creating; in edit mode the field is hidden.
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(binding.etPassword.getText()
                .toString().trim())
        ) {
            showToast("请输入6位以上的密码")
            return false
        }
        if (TextUtils.isEmpty(binding.etUserName.getText().toString().trim())) {
            showToast("请输入用户姓名")
            return false
        }
        val email: String = binding.etEmail.getText().toString().trim()
        if (!TextUtils.isEmpty(email) && !CommonUtils.isValidEmail(email)) {
            showToast("请输入合理的邮箱")
            return false
        }
        // Either a new selection or a deptId already on the loaded user is enough.
        if (depts.isEmpty() && (TextUtils.isEmpty(user?.deptId))) {
            showToast("请选择所属部门")
            return false
        }
        // Same rule for roles: a new selection or an existing roleId.
        if (roles.isEmpty() && (TextUtils.isEmpty(user?.roleId))) {
            showToast("请选择用户角色")
            return false
        }

        return true
    }

    private fun collectForm() {
        // In create mode a fresh bean is made, carrying the cached tenant id.
        if (user == null) user = UserBean().apply {
            tenantId = UserCache.getTenantId()
        }
        user?.let {
            val password = binding.etPassword.getText().toString().trim()
            // The password is stored only as its MD5, and only when one was entered.
            if (!TextUtils.isEmpty(password)) it.password = CommonUtils.md5(password)
            if (birthday != null) it.birthday = DateUtil.formatDateTime(birthday!!)
            if (selectedSex != null) it.sex = selectedSex!!.dic_key
            // 岗位选择
            val userPosts: MutableList<String> = ArrayList()
            for (userPost in this.posts) {
                userPosts.add(userPost.postName)
            }
            // Writes posts when a selection exists or the label is empty (cleared). Example: in
            // edit mode with the picker never opened, posts is empty and the label shows the
            // loaded names, so the existing posts and postId are kept.
            if (!this.posts.isEmpty() || TextUtils.isEmpty(
                    binding.tvPos.getText().toString()
                )
            ) {
                it.posts = userPosts
                it.postId = CommonUtils.joinPostIds(this.posts)
            }
            // 角色选择
            if (!this.roles.isEmpty() || TextUtils.isEmpty(
                    binding.tvRole.getText().toString()
                )
            ) it.roleId = CommonUtils.joinRoleIds(this.roles)

            // A department selection cannot be cleared; an empty list keeps the existing deptId.
            if (!depts.isEmpty()) {
                it.deptId = CommonUtils.joinDepartmentIds(depts)
            }

            it.mobile = binding.etMobile.getText().toString().trim()
            // The mobile number also becomes phone and account, and the name also becomes
            // realName.
            it.phone = it.mobile
            it.account = it.mobile
            it.name = binding.etUserName.getText().toString().trim()
            it.realName = it.name
            it.email = binding.etEmail.getText().toString().trim()
            it.code = binding.etUserNumber.getText().toString().trim()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // On success it signals a refresh and leaves; on failure it only hides the loading
        // indicator.
        viewModel.submitResult.observe(this, { b: Boolean ->
            dismissLoading()
            if (b) {
                LiveBusCenter.refreshDataEvent()
                back()
            }
        })
        // An empty post list closes the loading indicator without opening a picker.
        viewModel.postsLoaded.observe(this, { b: Boolean ->
            dismissLoading()
            val data = viewModel.posts.get()
            if (data != null && !data.isEmpty()) {
                updatePosts(data)
            }
        })
        viewModel.rolesLoaded.observe(this, { b: Boolean ->
            dismissLoading()
            val data = viewModel.roles.get()
            if (data != null && !data.isEmpty()) {
                updateRoles(data)
            }
        })
        // A null list leaves the options empty and the radios untouched.
        viewModel.sexList.observe(this, { list: List<SystemDict>? ->
            sexOptions.clear()
            if (list != null) {
                sexOptions.addAll(list)
                updateSexRadio()
            }
        })
        // A loaded user means edit mode, so the password row and its divider are hidden.
        viewModel.userDetail.observe(this, { user: UserBean? ->
            dismissLoading()
            if (user != null) {
                // 更新用户
                binding.tvPasswordLabel.setVisible(false)
                binding.etPassword.setVisible(false)
                binding.lineMobile.setVisible(false)
                bindUser(user)
            }
            // Runs even when the detail is null, so sex options that arrived earlier can still be
            // applied.
            updateSexRadio()
        })
    }

    /**
     * Membership is decided by id, not by object identity.
     */
    private fun containsPost(post: PostBean): Boolean {
        for (p in this.posts) {
            if (post.id == p.id) {
                return true
            }
        }
        return false
    }
}
