/*
 * Edits the five whole-number fields dbh1 to dbh5 of a VoicePrintTreeDbh and returns it to the
 * hosting activity. initParam takes an existing object from the "sample_plan" argument, and
 * initView fills the five inputs from it. Confirm validates the text, writes it into that object
 * or a new one, and finishes with RESULT_OK and the object under the same "sample_plan" key.
 */
package com.dravivia.module_work.ui.device

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.VoicePrintTreeDbh
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.module_work.R
import com.dravivia.module_work.databinding.WorkFragmentVoicePrintDeployTreeDbhBinding
import com.dravivia.module_work.viewmodel.DevVcpDeployViewModel

@Route(path = "/work/VoicePrintTreeDbhFragment")
class VoicePrintTreeDbhFragment :
    BaseFragment<WorkFragmentVoicePrintDeployTreeDbhBinding, DevVcpDeployViewModel>() {
    /**
     * Object from the arguments; edited in place when present, so fields outside dbh1 to dbh5
     * carry through to the result.
     */
    private var dbh: VoicePrintTreeDbh? = null


    override fun initView() {
        setFragmentTitleRes(R.string.work_voice_print_tree_dbh)
        val binding = requireBinding()

        // A null value becomes a null text, so the matching field starts empty.
        dbh?.also {
            binding.tvDbh1.setText(it.dbh1?.toString())
            binding.tvDbh2.setText(it.dbh2?.toString())
            binding.tvDbh3.setText(it.dbh3?.toString())
            binding.tvDbh4.setText(it.dbh4?.toString())
            binding.tvDbh5.setText(it.dbh5?.toString())
        }

        binding.tvCancel.clickWithTrigger {
            back()
        }

        binding.tvBtm.clickWithTrigger {
            val dbh1 = binding.tvDbh1.text.toString().trim()
            val dbh2 = binding.tvDbh2.text.toString().trim()
            val dbh3 = binding.tvDbh3.text.toString().trim()
            val dbh4 = binding.tvDbh4.text.toString().trim()
            val dbh5 = binding.tvDbh5.text.toString().trim()
            // At least one field must be filled; any subset, such as only dbh1 and dbh4, passes
            // this check.
            if (
                dbh1.isEmpty()
                && dbh2.isEmpty()
                && dbh3.isEmpty()
                && dbh4.isEmpty()
                && dbh5.isEmpty()
            ) {
                ToastUtils.showLong("请填写")
                return@clickWithTrigger
            }
            // Every non-empty field must parse as an Int: "12.5" or "99999999999" is rejected
            // here, while "12" with the rest empty yields dbh1 = 12 and dbh2 to dbh5 null.
            if (listOf(dbh1, dbh2, dbh3, dbh4, dbh5).any { it.isNotEmpty() && it.toIntOrNull() == null }) {
                ToastUtils.showLong("请输入整数")
                return@clickWithTrigger
            }
            val plan = dbh ?: VoicePrintTreeDbh()
            with(plan) {
                // An emptied field clears any earlier value to null rather than keeping it.
                // Non-empty entries were checked above to be whole numbers in Int range.
                this.dbh1 = if (dbh1.isEmpty()) {
                    null
                } else {
                    dbh1.toInt()
                }
                this.dbh2 = if (dbh2.isEmpty()) {
                    null
                } else {
                    dbh2.toInt()
                }
                this.dbh3 = if (dbh3.isEmpty()) {
                    null
                } else {
                    dbh3.toInt()
                }
                this.dbh4 = if (dbh4.isEmpty()) {
                    null
                } else {
                    dbh4.toInt()
                }
                this.dbh5 = if (dbh5.isEmpty()) {
                    null
                } else {
                    dbh5.toInt()
                }
            }
            activity?.also {
                val intent = Intent()
                // The result uses the same "sample_plan" key that initParam reads.
                intent.putExtra("sample_plan", plan)
                it.setResult(Activity.RESULT_OK, intent)
                it.finish()
            }
        }
    }

    override fun initViewObservable() {
    }

    override fun initParam() {
        super.initParam()
        arguments?.also {
            val dbhArg = it.getSerializable("sample_plan")
            // With no argument, dbh stays null, the fields start blank and confirm creates a new
            // object.
            dbhArg ?: return
            dbh = dbhArg as VoicePrintTreeDbh
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
