/*
 * Hosts AudioRecordingFragment without the base layout, so binding.root is the content view and
 * initView adds the fragment into fragment_container.
 */
package com.elranix.lib_base.base.ui

import com.elranix.lib_base.R
import com.elranix.lib_base.databinding.BaseAudioRecordBinding
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel

class AudioRecordActivity : BaseDBVMActivity<BaseAudioRecordBinding, CommonViewModel>() {

    override fun initView() {
        super.initView()
        // After recreation the fragment manager restores the tagged fragment, so returning here
        // avoids adding a second copy.
        if (supportFragmentManager.findFragmentByTag("AudioRecordFragment") != null) return
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = AudioRecordingFragment()
        transaction.add(R.id.fragment_container, fragment, "AudioRecordFragment")
        transaction.show(fragment)
        transaction.commit()
    }

    override fun hasBaseLayout() = false

}
