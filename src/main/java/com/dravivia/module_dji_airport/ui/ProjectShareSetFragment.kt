/*
 * Reads a serialized project share configuration from the fragment arguments and shows it as two
 * switches, one for live and one for media. Each switch shows the opposite of its disable flag.
 * When no configuration was passed, both switches stay off.
 */
package com.dravivia.module_dji_airport.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.ProjShareConfig
import com.dravivia.dji.airport.databinding.DjiairportProjectShareSetFragmentBinding
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel

@Route(path = "/djiairport/AirportProjectShareSetFragment")
class ProjectShareSetFragment :
    BaseFragment<DjiairportProjectShareSetFragmentBinding, AirportProjectViewModel>() {

    var shareConfig: ProjShareConfig? = null

    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            // 获取到序列化数据后通过强制类型转换转为ProjShareConfig
            val com =
                it.getSerializable("serializable_bean")
            if (null != com) {
                // The cast throws ClassCastException if the stored object is not a
                // ProjShareConfig.
                shareConfig = com as ProjShareConfig
            }
        }
    }


    override fun initView() {
        super.initView()
        setFragmentTitle("项目分享设置")
        with(binding) {
            // Checked means "not disabled": a liveDisable of false turns the switch on.
            swLive.isChecked = if (shareConfig == null) false else !shareConfig!!.liveDisable
            swMedia.isChecked = if (shareConfig == null) false else !shareConfig!!.mediaDisable

        }
    }
}
