/*
 * Drawer popup that edits a name and a mobile number. addInnerContent inflates the binding, then
 * sizes it to full height and at most getMaxWidth. onCreate fills the inputs from the constructor
 * values and passes their trimmed text to confirmCallback on confirm. Reset clears both inputs,
 * and close dismisses the drawer.
 */
package com.dravivia.module_mine.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.module_mine.R
import com.dravivia.module_mine.databinding.MineUserListDrawerlayoutBinding
import com.lxj.xpopup.core.DrawerPopupView

class UserListDrawerPop(
    private val context: Context, private val name: String?, private val mobile: String?,
    private val confirmCallback: ((String, String) -> Unit)?
) :
    DrawerPopupView(context) {
    /**
     * onCreate reads this binding, so addInnerContent must have run first.
     */
    lateinit var binding: MineUserListDrawerlayoutBinding
    override fun addInnerContent() {
        super.addInnerContent()
        binding = MineUserListDrawerlayoutBinding.inflate(LayoutInflater.from(context),null,false)
        drawerContentContainer.addView(binding.root)
        val params = binding.root.layoutParams
        if (popupInfo != null) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            //设置该PopupView的宽度
            if (popupWidth > 0) {
                params.width = popupWidth
            }
            // The width cap comes after any explicit popupWidth. For example, a popupWidth of 400
            // px with a maxWidth of 311 px gives 311, while negative size constants pass through
            // unchanged.
            if (maxWidth > 0) {
                params.width = params.width.coerceAtMost(maxWidth)
            }
            binding.root.layoutParams = params
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_user_list_drawerlayout
    }

    override fun getMaxWidth(): Int {
        return SizeUtils.dp2px(311f)
    }

    override fun onCreate() {
        super.onCreate()
        // A null name or mobile shows as empty text.
        binding.etName.setText(name ?: "")
        binding.etMobile.setText(mobile ?: "")
        // The values are trimmed, so input made only of whitespace reaches the callback as empty
        // strings.
        binding.tvConfirm.clickWithTrigger {
            confirmCallback?.invoke(
                binding.etName.text.toString().trim(),
                binding.etMobile.text.toString().trim()
            )
            dismiss()
        }

        // Reset only clears the inputs: the callback is not invoked and the drawer stays open.
        binding.tvReset.clickWithTrigger {
            binding.etMobile.setText("")
            binding.etName.setText("")
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
