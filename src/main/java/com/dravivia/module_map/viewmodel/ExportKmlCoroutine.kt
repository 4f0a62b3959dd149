/*
 * Builds a KML export of one recorded track and its attached survey records, then hands the result
 * to KmlUtil.writeKml. The outer function works out the file name and path, a summary text for the
 * document, and one shared style. It then runs two local functions in order. trackLoc appends
 * start, end and track placemarks from the point list, and pointLoc appends one icon placemark per
 * survey record. Both write into the same placeMarks list, so their call order sets the order in
 * which placemarks reach the writer.
 */
package com.dravivia.module_map.viewmodel

import android.location.Location
import android.location.LocationManager
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.PathUtils
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.KmlWriter as KmlUtil
import com.elranix.lib_base.util.KmlWriter.DescriptionType
import com.elranix.lib_base.util.KmlWriter.GeometryType
import com.elranix.lib_base.util.KmlWriter.KmlDescription
import com.elranix.lib_base.util.KmlWriter.KmlDocument as KmlDocument2
import com.elranix.lib_base.util.KmlWriter.KmlFolder as KmlFolder2
import com.elranix.lib_base.util.KmlWriter.KmlPlaceMark
import com.elranix.lib_base.util.KmlWriter.KmlPoint as KmlPoint2
import com.dravivia.module_map.R
import app.config.SurveyTypes
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * The user lookup goes through the viewModel argument, while pointLoc reads trackPointRecordInfos
 * from the receiver. A null polylineList means only record placemarks are produced.
 */
fun TrackRecordViewModel.exportKmlCoroutine(
  trackBean: TrackEntity2,
  viewModel: TrackRecordViewModel,
  polylineList: List<TrackPoint>?,
) {
  // start_time and end_time are parsed with the dashed yyyy-MM-dd HH:mm:ss pattern and reformatted
  // as digit-only strings. The two results are joined with an underscore for the file name.
  val formatStartTime = DateUtil.formatDate(
    DateUtil.parseDateWithPattern(
      trackBean.start_time, "yyyy-MM-dd HH:mm:ss"
    ), "yyyyMMddHHmmss"
  )
  val formatEndTime = DateUtil.formatDate(
    DateUtil.parseDateWithPattern(
      trackBean.end_time, "yyyy-MM-dd HH:mm:ss"
    ), "yyyyMMddHHmmss"
  )
  val dateFormat = SimpleDateFormat("yyyyMMddhhmmss", Locale.CHINA)
  val time = dateFormat
    .format(Date())
  // The random number is reduced modulo 10000 and passed as the second format argument of the file
  // name resource, after the time range.
  val countStr = Math.abs(Random().nextInt()) % 10000

  val exportFileName =
    Utils.getApp().getString(R.string.export_kml_file_name, "${formatStartTime}_$formatEndTime", countStr)
  // The export is written to the external Downloads directory under the generated name.
  val exportFilePath: String = PathUtils.getExternalDownloadsPath().toString() + File.separator + exportFileName

  // This can be null when no user matches. The document name then ends with an empty real name.
  val currLogin = viewModel.model.findByUserId(trackBean.userId)
  // Build description
  val sb = StringBuilder()
  var trackDistanceStr = ""
  var totalDistance = trackBean.distance
  // Distances above 1000 are shown in km with two decimals, so 1500 becomes 1.50km. Smaller values
  // are printed unchanged with an m suffix.
  if (trackBean.distance > 1000) {
    totalDistance = (trackBean.distance / 1000f)
    trackDistanceStr = DecimalFormat("#0.00").format(totalDistance)
    trackDistanceStr = "轨迹总里程：${trackDistanceStr}km\n"
  } else {
    trackDistanceStr = "轨迹总里程：${trackBean.distance}m\n"
  }
  sb.append(trackDistanceStr)

  // The stored duration is multiplied by 1000 before each of the three conversions, so every call
  // gets the same scaled value.
  val trackDurationHStr =
    DateUtil.convertDuration(trackBean.duration * 1000, TimeUnit.HOURS)
  val trackDurationMin =
    DateUtil.convertDuration(trackBean.duration * 1000, TimeUnit.MINUTES)
  val trackDurationSeconds =
    DateUtil.convertDuration(trackBean.duration * 1000, TimeUnit.SECONDS)
  var trackDurationStr = ""

  // Picks the most compact form. It uses raw seconds when the minute count is zero or less, and
  // minutes plus seconds when the hour count is zero or less. Otherwise it shows hours, minutes
  // and seconds.
  if (trackDurationMin <= 0) {
    trackDurationStr = "轨迹总时长：${trackBean.duration}秒"
  } else if (trackDurationHStr <= 0) {
    trackDurationStr = "轨迹总时长：${trackDurationMin}分${trackDurationSeconds}秒"
  } else {
    trackDurationStr =
      "轨迹总时长：${trackDurationHStr}小时${trackDurationMin}分${trackDurationSeconds}秒"
  }
  sb.append(trackDurationStr)
  // The document name combines the raw start and end time strings with the user's real name.
  val kmlDoc = KmlDocument2(
    "轨迹_" + trackBean.start_time + "_" + trackBean.end_time + "_" + (currLogin?.realName
      ?: ""),
    sb.toString()
  )
  val style = KmlUtil.defaultStyle()
  // The folder holds no placemarks itself. writeKml receives the folder and the placeMarks list as
  // separate arguments.
  val kmlFolder = KmlFolder2("轨迹详情")
  val placeMarks = arrayListOf<KmlPlaceMark>()

  // Adds nothing when polylineList is null or empty. Otherwise it adds a start point, then an end
  // point, then one TRACK placemark built from every point.
  fun trackLoc() {
    polylineList?.also {

      if (polylineList.isNotEmpty()) {
        val start: Location =
          Location(LocationManager.GPS_PROVIDER)
        val end: Location =
          Location(LocationManager.GPS_PROVIDER)
        var distance = 0F

        val kmlPoints: MutableList<KmlPoint2> = mutableListOf()
        /**
         * 设置起点 线轨迹
         */
        val startPolyline = polylineList.first()
        val endPolyline = polylineList.last()
        //轨迹的起始点

        val startPolyLineName = "起点"
        // The start marker is labelled with the first point's time, and the end marker below uses
        // the last point's time.
        placeMarks.add(
          KmlPlaceMark(
            style.startPointStyle.id,
            GeometryType.POINT,
            startPolyLineName,
            KmlUtil.buildDescriptionHtml(listOf(KmlDescription(DescriptionType.TEXT, "开始时间", startPolyline.time))),
            listOf(KmlPoint2(startPolyline.lat, startPolyline.lng, startPolyline.alt))
          )
        )
        placeMarks.add(
          KmlPlaceMark(
            style.endPointStyle.id,
            GeometryType.POINT,
            "endPoint",
            KmlUtil.buildDescriptionHtml(
              listOf(
                KmlDescription(
                  DescriptionType.TEXT,
                  "结束时间",
                  endPolyline.time
                )
              )
            ),
            listOf(KmlPoint2(endPolyline.lat, endPolyline.lng, endPolyline.alt))
          )
        )
        // Each point becomes a KmlPoint2 whose time is reformatted through formatUtc. Distance is
        // summed pairwise: start holds the previous point and end the current one.
        // Location.distanceTo adds the metres between them, then end is copied into start. For
        // points A, B, C this adds AB and then BC.
        polylineList?.forEachIndexed { index, point ->
          val gpsTime = DateUtil.formatUtc(
            DateUtil.parseDateTime(
              point.time,
            )
          )
          kmlPoints.add(
            KmlPoint2(
              point.lat,
              point.lng,
              point.alt,
              gpsTime
            )
          )
          if (index == 0) {
            start.latitude = point.lat
            start.longitude = point.lng
          } else {
            end.latitude = point.lat
            end.longitude = point.lng
            distance += end.distanceTo(start)
            start.latitude = end.latitude
            start.longitude = end.longitude
          }

        }
        // Elapsed time runs from the first point's time to the track's end_time, not to the last
        // point's time. cutTime stays 0 when either parse yields null.
        val startTime =
          DateUtil.parseDateTime(
            startPolyline.time,
          )
        val endTime = DateUtil.parseDateTime(
          trackBean.end_time,
        )
        var cutTime = 0L
        startTime?.let { start ->
          endTime?.let { end ->
            cutTime = end.time - start.time
          }
        }

        val info: MutableList<KmlDescription> = java.util.ArrayList()
        // Falls back to "片段1" when the track has no name.
        val trackName = if (!TextUtils.isEmpty(trackBean.trackName)) {//记录的名字
          trackBean.trackName ?: ""
        } else {
          "片段1"
        }
        // Uses the distance recomputed from the points, not trackBean.distance. Above 1000 it
        // shows km with two decimals via NumberUtils.format; otherwise it shows the raw float
        // followed by /m.
        val formatDistance =
          if (distance > 1000f) {
            "${NumberUtils.format(distance.toDouble() / 1000f.toDouble(), 2)}Km"
          } else {
            "${distance}/m"
          }

        info.add(
          KmlDescription(
            DescriptionType.TEXT, "记录uuid", trackBean.uuid
          )
        )
        info.add(
          KmlDescription(
            DescriptionType.TEXT, "开始时间", startPolyline.time
          )
        )
        info.add(
          KmlDescription(
            DescriptionType.TEXT, "结束时间", trackBean.end_time ?: ""
          )
        )
        info.add(
          KmlDescription(
            DescriptionType.TEXT, "里程", "${formatDistance}"
          )
        )
        info.add(
          KmlDescription(
            DescriptionType.TEXT, "历时", DateUtil.formatDuration(
              cutTime
            )
          )
        )
        //轨迹的样式
        placeMarks.add(
          KmlPlaceMark(
            style.lineStyle.id,
            GeometryType.TRACK,
            trackName,
            KmlUtil.buildDescriptionHtml(info),
            kmlPoints
          )
        )
      }

    }

  }


  //图片样式的点位
  fun pointLoc() {

    // Does nothing when the records LiveData holds null. Otherwise each record becomes one point
    // placemark.
    trackPointRecordInfos.value?.run {
      forEach {
        var title = ""
        // The title prefers speciesName, then formName, then a name mapped from the survey type.
        // An unmatched type gives an empty title.
        title = if (!TextUtils.isEmpty(it.speciesName)) {
          it.speciesName!!
        } else if (!TextUtils.isEmpty(it.formName)) {
          it.formName!!
        } else {
          when (it.type) {
            SurveyTypes.forestSite -> {
              "森林样地"
            }

            SurveyTypes.bushSite -> {
              "灌丛样地"
            }

            SurveyTypes.grassSite -> {
              "草地样地"
            }

            SurveyTypes.wetlandSite -> {
              "湿地样地"
            }

            SurveyTypes.fishSite -> {
              Utils.getApp().getString(R.string.base_fish_survey_name)
            }

            SurveyTypes.insectSite -> {
              Utils.getApp().getString(R.string.base_insect_survey_name)
            }

            SurveyTypes.reptile -> {
              Utils.getApp().getString(R.string.base_reptile_survey_name)
            }

            SurveyTypes.bird -> {
              Utils.getApp().getString(R.string.base_bird_survey_name)
            }

            SurveyTypes.amphibian -> {
              Utils.getApp().getString(R.string.base_amphibian_survey_name)
            }

            SurveyTypes.mammal -> {
              Utils.getApp().getString(R.string.base_mammal_survey_name)
            }

            SurveyTypes.fungus -> {
              Utils.getApp().getString(R.string.base_fungus_survey_name)
            }


            SurveyTypes.plant -> {
              Utils.getApp().getString(R.string.base_plant_survey_name)
            }

            SurveyTypes.soil -> {
              Utils.getApp().getString(R.string.base_soil_survey_name)
            }

            SurveyTypes.water -> {
              Utils.getApp().getString(R.string.base_water_survey_name)
            }

            else -> {
              ""
            }
          }
        }

        // Each record's description starts with the track uuid and the record time, and media
        // entries are appended after them.
        var shortDesc = arrayListOf<KmlDescription>()
        shortDesc.add(
          KmlDescription(
            DescriptionType.TEXT, "记录uuid", trackBean.uuid
          )
        )
        shortDesc.add(
          KmlDescription(
            DescriptionType.TEXT, "时间", it.recordTime
          )
        )

        // Image, video and audio lists follow the same rules. Empty URLs are skipped and URLs not
        // starting with http are ignored. Labels carry a 1-based index only when the list has more
        // than one item.
        it.imageList?.forEachIndexed { index, media ->
          val fileUrl = media.url
          if (TextUtils.isEmpty(fileUrl)) {
            return@forEachIndexed
          }
          if (fileUrl.startsWith("http")) {
            if (it.imageList!!.size > 1) {

              shortDesc.add(
                KmlDescription(
                  DescriptionType.IMAGE, "图片${index + 1}",
                  "<img src=\"${fileUrl}\" width=\"100\" height=\"100\"/>"
                )
              )
            } else {
              shortDesc.add(
                KmlDescription(
                  DescriptionType.IMAGE, "图片",
                  "<img src=\"${fileUrl}\" width=\"100\" height=\"100\"/>"
                )
              )
            }

          }
        }
        it.videoList?.forEachIndexed { index, media ->
          val fileUrl = media.url
          if (TextUtils.isEmpty(fileUrl)) {
            return@forEachIndexed
          }
          if (fileUrl.startsWith("http")) {
            if (it.videoList!!.size > 1) {

              shortDesc.add(
                KmlDescription(
                  DescriptionType.VIDEO, "视频${index + 1}",
                  "<img src=\"${fileUrl}\" width=\"100\" height=\"100\"/>"
                )
              )
            } else {
              shortDesc.add(
                KmlDescription(
                  DescriptionType.VIDEO, "视频",
                  "<source src=\"${fileUrl}\" width=\"100\" height=\"100\"/>"
                )
              )
            }

          }
        }

        it.audioList?.forEachIndexed { index, media ->
          val fileUrl = media.url
          if (TextUtils.isEmpty(fileUrl)) {
            return@forEachIndexed
          }
          if (fileUrl.startsWith("http")) {
            if (it.audioList!!.size > 1) {
              shortDesc.add(
                KmlDescription(
                  DescriptionType.AUDIO, "音频${index + 1}",
                  "<img src=\"${fileUrl}\" width=\"100\" height=\"50\"/>"
                )
              )
            } else {
              shortDesc.add(
                KmlDescription(
                  DescriptionType.AUDIO, "音频",
                  "<source src=\"${fileUrl}\" width=\"100\" height=\"50\"/>"
                )
              )
            }

          }

        }

        // A missing altitude is written as 0.0, so the point still has three coordinates.
        placeMarks.add(
          KmlPlaceMark(
            style.iconStyle.id,
            GeometryType.POINT,
            title,
            KmlUtil.buildDescriptionHtml(shortDesc),
            listOf(
              KmlPoint2(
                it.gps.lat,
                it.gps.lng,
                it.gps.alt?.toDouble() ?: 0.0,
              )
            ),
            null
          )
        )

      }
    }

  }
  // Track placemarks come before record placemarks because this order fills the shared list.
  trackLoc()
  pointLoc()

  // Writes everything to exportFilePath, with a callback from exportKmlCallback built for that
  // same path.
  KmlUtil.writeKml(
    exportFilePath,
    kmlDoc,
    kmlFolder,
    placeMarks,
    style, exportKmlCallback(exportFilePath)
  )
}
