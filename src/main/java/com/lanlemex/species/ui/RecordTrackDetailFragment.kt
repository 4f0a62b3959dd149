package com.lanlemex.species.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.form.RecordOrForm
import app.map.marker.LabelMarker
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseMapFragment
import com.elranix.lib_base.data.db.DeployEntity
import com.elranix.lib_base.util.BitmapUtils
import com.elranix.lib_base.util.GlideUtil
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.RecordUtils
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesFragmentRecordTrackDetailBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import java.io.File
import kotlin.math.min

@Route(path="/species/RecordTrackDetailFragment")
class RecordTrackDetailFragment : BaseMapFragment<SpeciesFragmentRecordTrackDetailBinding, RecordViewModel>() {

    override fun getMapView(): BaseMyMapView? {
        return binding.mapView
    }

    /**
     * Set only in initMap; drawRecordGps dereferences it with !!, so markers can only be drawn
     * after initMap has run.
     */
    private var mapView: BaseMyMapView? = null
    var zoomLevel: Double = 17.0

    var recordUuid:String?=null
    var trackId:String?=null
    /**
     * Polylines for the map, each inner list being one line of points; filled from the MMKV
     * hand-over in registerLocationLauncher and drawn by initMap.
     */
    var geometry : List<List<GeoPoint>>?=null
    var onLine = false

    override fun isMyLocationEnabled(): Boolean = false

    override fun getLocationButton(): View? {
        return binding.btnLocation
    }

    override fun setupMapListeners() {
        super.setupMapListeners()
        setFragmentTitle("发生地点")
        initMap()

        // A missing track id or record uuid is passed on as an empty string rather than skipping
        // the load.
        viewModel.loadTrack(trackId?:"",true)
        viewModel.loadRecord(onLine,recordUuid ?: "",false,false,"")

    }

    /**
     * Copies the route arguments into fields that setupMapListeners later passes to the view
     * model; on_line defaults to false when absent.
     */
    override fun registerLocationLauncher() {
        super.registerLocationLauncher()
        if(arguments!=null){
            recordUuid = arguments?.getString("record_uuid")
            onLine = arguments?.getBoolean("on_line")?:false
            trackId = arguments?.getString("track_id")
        }

        // Geometry handed over by the previous screen is read once and then cleared
        val stringMap = MmkvStore.getString("temp_geometry_json")
        if(!StringUtils.isEmpty(stringMap)){
            MmkvStore.put("temp_geometry_json","")
            geometry = Gson().fromJson<List<List<GeoPoint>>>(stringMap,object: TypeToken<List<List<GeoPoint>>>() {}.type)
        }
    }

    @SuppressLint("MissingPermission")
    override fun initViewObservable() {
        super.initViewObservable()
        reloadData()
        // Emissions without a record are ignored, so the approval track alone never gets drawn.
        viewModel.getMapGeometry().observe(this){
            if(it.record==null){
                return@observe
            }
            val track = it.approval
            // Track points are loaded on the IO dispatcher, and the polyline is drawn from that
            // same coroutine once they arrive.
            if(track!=null) lifecycleScope.launch(Dispatchers.IO){
                val list = viewModel.getTrackPoints(track.uuid?:"")
                mapView?.let { v->
                    v.drawPolyLine(this@RecordTrackDetailFragment,track,list,false,true)
                }
            }
            drawRecordGps(it)
            // Refreshes the location overlay 1500 ms later, after the markers have been added.
            mapView?.postDelayed({refreshLocationOverlay()},1500)
        }

    }

    /**
     * Adds one marker for the record and picks its icon in three cases: no image gives the green
     * location pin at scale 1.5; a path that is neither http nor an existing file gives the
     * default form icon at scale 1.0; otherwise the image is cropped to a circle and drawn over
     * the sign background at scale 1.5.
     */
    fun drawRecordGps(entity:RecordOrForm){
        val record = RecordUtils.fromPendingRecord(entity.record)
        val gps = record.gps
        // A record without GPS is placed at latitude 0, longitude 0.
        val point = GeoPoint(gps?.lat ?: 0.0, gps?.lng ?: 0.0)
        var firstImageUrl =record.getFirstImageUrl()
        // When the record has no image of its own, the form's icon URL is used instead, if it is
        // non-empty.
        if(StringUtils.isEmpty(firstImageUrl)&&entity.from!=null){
            if(!StringUtils.isEmpty(entity.from!!.iconUrl)){
                firstImageUrl = entity.from!!.iconUrl
            }
        }
        //点位
        var bitmap = BitmapUtils.decodeResource(requireContext(), R.mipmap.icon_location_green)
        val bgSize:Int = min(bitmap.width,bitmap.height)
        if(StringUtils.isEmpty(firstImageUrl)){
            LabelMarker(requireContext(),mapView!!,GeoPoint(point.latitude,point.longitude),entity.from?.formName?:"",bitmap,entity.record,1.5f).let {
                mapView?.overlays?.add(it)
            }
        }else{
            //默认
            if(!firstImageUrl!!.startsWith("http")&& !File(firstImageUrl).exists()){
                LabelMarker(requireContext(),mapView!!,GeoPoint(point.latitude,point.longitude),entity.from?.formName?:"",
                    BitmapUtils.decodeResource(
                        Utils.getApp(), com.elranix.lib_base.R.mipmap.base_map_form_record
                    ),entity.record,1.0f).let {
                    mapView?.overlays?.add(it)
                }
            }else{
                lifecycleScope.launch{
                    bitmap = BitmapUtils.decodeResource(requireContext(), R.mipmap.icon_mapsign_bg)
                    // The photo circle is 92% of the background's shorter side; for example, a 100
                    // by 120 background gives a 92 px circle.
                    val circleSize =(min(bitmap.width,bitmap.height)*0.92f)
                    val imgBms = GlideUtil.getCircleBitmap(requireContext(), firstImageUrl, circleSize.toInt())
                    // If the circular bitmap cannot be produced, no marker is added for this
                    // record.
                    if(imgBms!=null){
                        // Centres the circle on the background and then shifts it by about 0.83%
                        // of the width; for example, width 120 with a 92 px image gives (120 - 92)
                        // / 2 + 1 = 15.
                        val coffesetX = (bitmap.width - imgBms.width) / 2.0 + bitmap.width * 0.0083333f
                        val coffesetY = (bitmap.width - imgBms.width)/ 2.0 + bitmap.width * 0.0083333f
                        LabelMarker(requireContext(), mapView!!, GeoPoint(point.latitude, point.longitude), entity.from?.formName?:"",
                            BitmapUtils.overlayBitmap(bitmap,imgBms,coffesetX.toFloat(), coffesetY.toFloat())
                            ,entity.record,1.5f).let {
                            mapView?.overlays?.add(it)
                        }
                    }
                }
            }
        }
    }

    fun initMap() {
        val view = binding.mapView
        mapView = view
        // Zoom is set before the layer loads and the hand-over geometry is drawn.
        view!!.controller.setZoom(zoomLevel)
        loadMapLayer()
        view.drawGeoPointLines(geometry)
    }

    fun reloadData(){
        reloadRecords()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // -1 is Activity.RESULT_OK; only results for request 201 that carry data are handled.
        if (resultCode == -1 && 201 == requestCode && data != null) {
            data.getSerializableExtra("deploy_info")?.let {
                it as DeployEntity
                // Remove the marker that belongs to the returned deployment
                binding.mapView.overlays.removeIf { overlay -> (overlay as? Marker)?.id == it.dep_id }
                binding.mapView.invalidate()
            }
        }
    }

}
