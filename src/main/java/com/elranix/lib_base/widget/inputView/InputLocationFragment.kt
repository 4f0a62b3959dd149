/*
 * Lets the user edit the latitude, longitude and altitude of a Gps value and sends it back to the
 * calling activity. initView fills two coordinate inputs and the altitude field from location, so
 * any argument value must already be read into it. coordinateListener writes each coordinate edit
 * into location. When the point has moved far enough, it looks up a new elevation through GdalUtil
 * and pushes it into the altitude field. The altitude watcher and the listener both end in
 * updateResultText, which keeps the copyable summary line in step with location.
 */
package com.elranix.lib_base.widget.inputView

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.base.ext.setFragmentRightText
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.databinding.BaseFragmentInputLocationBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.GdalUtil
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.widget.InputLocationView
import kotlin.math.abs

@Route(path = "/base/InputLocation")
class InputLocationFragment : BaseFragment<BaseFragmentInputLocationBinding, InputLocationViewModel>() {

    /**
     * Mutable state read and written by the listener, the altitude watcher and the confirm button;
     * it stays at 0, 0, 0 when no argument is passed.
     */
    private var location: Gps = Gps(0.0, 0.0, 0.0)
    private val separator: String = ", "

    /**
     * Coordinate at which an elevation lookup last ran; null means no value yet and counts as 0.0
     * in the threshold test.
     */
    private var lastLng: Double? = null
    private var lastLat: Double? = null
    private var minDistance: Int = 100
    /**
     * Degree change that forces a new elevation lookup; 0.0001 degree of latitude is about 11 m,
     * so for latitude this test fires well before the 100 m one.
     */
    private var minChange: Double = 0.0001
    override fun initArguments() {
        arguments?.let {
            val data = it.getSerializable("form_preview_tag") // 预览数据
            if (null != data) {
                // A value of another type under this key makes the cast throw.
                this.location = data as Gps
            }
        }
    }

    override fun initView() {
        super.initView()

        // 设置标题
        setFragmentTitle("输入坐标经纬度")
        setFragmentRightText(getString(R.string.ack),R.color.app_main_green, clickCallBack = {
            val activity = activity
            if(null != activity){
                // 设置返回数据
                val intent = Intent()
                val bundle = Bundle()
                // The Gps is wrapped in a Bundle stored under the same key, so the caller has to
                // unwrap both levels to read it.
                bundle.putSerializable("form_preview_tag", location)
                intent.putExtra("form_preview_tag", bundle)
                // 返回并传值
                activity.setResult(Activity.RESULT_OK, intent)
            }
            // 关闭当前界面
            this.back()
        })
        binding.ilvLng.setHint("经度（0-180度）")
        binding.ilvLng.setEN("E")
        binding.ilvLng.setMaxDegree(180)
        binding.ilvLat.setHint("纬度（0-90度）")
        binding.ilvLat.setMaxDegree(90)
        binding.ilvLat.setEN("N")
        // 输入经度值
        binding.ilvLng.setDefValue(this.location.lng)
        // Reading the field back seeds lastLng, so the first edit is measured against the start
        // value; blank text leaves it null.
        binding.ilvLng.getValue()?.let {
            if (!StringUtils.isEmpty(it.trim())) {
                lastLng = it.trim().toDouble()
            }
        }
        // 输入纬度值
        binding.ilvLat.setDefValue(this.location.lat)
        binding.ilvLat.getValue()?.let {
            if (!StringUtils.isEmpty(it.trim())) {
                lastLat = it.trim().toDouble()
            }
        }
        binding.ilvLat.setListener(coordinateListener)
        binding.ilvLng.setListener(coordinateListener)
        // 获得高度值
        var height = GdalUtil.getElevation(this.location.lat, this.location.lng)
        // When no elevation is found, alt keeps the value passed in and the altitude field stays
        // unchanged.
        height?.let {
            location.alt = height.toDouble()
            // The text watcher is added only below, so this write does not replace alt with the
            // truncated whole number.
            binding.etAltitude.setText(height.toInt().toString())
        }
        binding.etAltitude.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    try {
                        // 高度值修改
                        val altString = editable.toString()
                        // Empty text or a lone minus sign throws here, is caught below, and leaves
                        // alt unchanged.
                        val heightV = altString.toInt()
                        // Typing 10001 trips this check; dropping the last character leaves 1000,
                        // which passes on the next call.
                        if (heightV < -100 || heightV > 10000) {
                            ToastUtils.showLong("超出范围（有效范围：-100~10000）")
                            editable.delete(editable.length - 1, editable.length)
                            // 删除字符后会再次回调，由该回调更新高度
                            return@let
                        }
                        location.alt = heightV.toDouble()
                        updateResultText()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        })
        binding.ivCopy.clickWithTrigger {
            // With no clipboard service, nothing is copied and no toast is shown.
            val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            if (manager != null) {
                val clipData = ClipData.newPlainText("经纬度", binding.tvResult.text)
                manager.setPrimaryClip(clipData)
                ToastUtils.showShort("已复制到粘贴板")
            }
        }
        updateResultText()
    }

    /**
     * 初始化页面数据
     */
    override fun initData() {


    }


    private fun updateResultText() {
        with(LocationUtils.formatLatLngWithSeparator(location.lat, location.lng, ", ")) {
            val it = location.alt
            if (null != it) {
                // The altitude is truncated, so 152.7 is shown as 152m.
                binding.tvResult.setText("$this ${it.toInt()}m")
            } else {
                binding.tvResult.setText(this)
            }
        }
    }

    private val coordinateListener = InputLocationView.OnLocationChangedListener { view, text, flag ->
        if (view == binding.ilvLat) {
            val oldLat = location.lat // 原来的纬度值
            val oldLng = location.lng // 原来的经度值
            // A null text throws here; the parsed text is multiplied by flag before it is stored.
            location.lat = text!!.toDouble() * flag
            val results = FloatArray(1)
            // Only the latitude move is measured, because the end point keeps the old longitude.
            Location.distanceBetween(
                oldLat,
                oldLng,
                location.lat,
                oldLng,
                results
            ) // 两点间距离meter
            // 间隔大于阈值
            if (abs(location.lat - (lastLat ?: 0.0)) > minChange || results[0] > minDistance) {
                val height = GdalUtil.getElevation(location.lat, location.lng)
                // lastLat moves only when a lookup runs, so many small steps add up until together
                // they pass the threshold.
                lastLat = location.lat // 更新上次的值
                height?.let {
                    location.alt = height.toDouble()
                    // This write goes through the altitude watcher, which stores alt again as a
                    // whole number, so 152.7 becomes 152.0.
                    binding.etAltitude.setText(height.toInt().toString())
                }
            }

        } else if (view == binding.ilvLng) {
            val oldLat = location.lat // 原来的纬度值
            val oldLng = location.lng // 原来的经度值
            location.lng = text!!.toDouble() * flag
            val results = FloatArray(1)
            // Latitude is unchanged in this branch, so the distance covers only the longitude move
            // along the current latitude.
            Location.distanceBetween(
                oldLat,
                oldLng,
                location.lat,
                location.lng,
                results
            ) //两点间距离meter
            // 间隔大于阈值
            if (abs(location.lng - (lastLng ?: 0.0)) > minChange || results[0] > minDistance) {
                val height = GdalUtil.getElevation(location.lat, location.lng)
                lastLng = location.lng // 更新上次的值
                height?.let {
                    location.alt = height.toDouble()
                    binding.etAltitude.setText(height.toInt().toString())
                }
            }
        }
        // Runs after every coordinate edit, whether or not an elevation lookup happened.
        updateResultText()
    }

}
