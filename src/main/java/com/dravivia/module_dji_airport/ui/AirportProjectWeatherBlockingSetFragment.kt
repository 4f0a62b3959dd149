/*
 * Shows a project's weather blocking settings from a ProjWeatherBlocking passed in the arguments.
 * The two switches take its airport weather station and cloud weather status flags, and the list
 * shows its blocking configs. initParam must run before initData, which reads the field it sets.
 * With no argument, both switches are off and the list is empty.
 */
package com.dravivia.module_dji_airport.ui

import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.ProjBlockingConfig
import com.elranix.lib_base.data.bean.DTO.ProjWeatherBlocking
import com.dravivia.dji.airport.R
import com.dravivia.dji.airport.databinding.DjiairportProjectWeatherBlockSetFragmentBinding
import com.dravivia.module_dji_airport.adapter.WeatherBlockInfoAdapter
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel

/**
 * 项目气象阻断设置
 */
@Route(path = "/djiairport/AirportProjectWeatherBlockingSetFragment")
class AirportProjectWeatherBlockingSetFragment() : BaseFragment<DjiairportProjectWeatherBlockSetFragmentBinding, AirportProjectViewModel>() {
    private var weatherBlocking: ProjWeatherBlocking?= null
    private var weatherAdapter : WeatherBlockInfoAdapter? = null

    override fun initParam() {
        super.initParam()
        arguments?.let {
            // Set only when the "serializable_bean" argument is present; the cast expects that
            // type under this key.
            val weather = it.getSerializable("serializable_bean")
            if (weather != null) {
                weatherBlocking = weather as ProjWeatherBlocking
            }
        }
    }

    override fun initData() {
        super.initData()
        setFragmentTitle(getString(R.string.djiairport_project_detail_weather_blocked_set))
        binding.swAirportWeatherSet.isChecked = weatherBlocking?.airportWeatherStationBlockingStatus?:false
        binding.swWeatherSet.isChecked = weatherBlocking?.cloudWeatherBlockingStatus?:false

        val list =ArrayList<ProjBlockingConfig>()
        // Configs are added in ascending key order, so the list order does not depend on the map's
        // iteration order; keys whose value is null are skipped.
        weatherBlocking?.blockingConfig?.keys?.sorted()?.forEach {
            Log.e(TAG, "====${it}")
            weatherBlocking?.blockingConfig?.get(it)?.let {
                list.add(it)
            }
        }
        binding.rv.run {
            isNestedScrollingEnabled = false
            // The adapter gets the cloud weather status when it is built, and a reference to it is
            // kept in weatherAdapter.
            val adapter=WeatherBlockInfoAdapter(weatherBlocking?.cloudWeatherBlockingStatus?:false).apply {
                weatherAdapter =this
            }
            this.adapter = adapter
            adapter.setList(list)
        }

    }
}
