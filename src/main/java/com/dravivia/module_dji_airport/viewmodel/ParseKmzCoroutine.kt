/*
 * Reads a KMZ archive one entry at a time and merges what it finds into one WpmlFlightLineInfo.
 * Each .kml entry supplies the template type, take-off reference point and polygons, and each
 * .wpml entry supplies the flight points, both through the view model's parsers. The merged object
 * is passed to the callback on the main thread.
 */
package com.dravivia.module_dji_airport.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.dravivia.module_dji_airport.model.WpmlFlightLineInfo
import com.dravivia.module_dji_airport.wpml.KmzFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.compress.archivers.ArchiveEntry
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream
import java.io.File
import java.io.FileInputStream
import java.util.Locale

internal class ParseKmzCoroutine(
    private val kmzFile: File,
    private val model: AirportProjectViewModel,
    private val callback: (WpmlFlightLineInfo) -> Unit
) {
    /**
     * 解析 Kmz 文件
     */
    suspend operator fun invoke() {
        var zipIn: ZipArchiveInputStream? = null
        try {
            zipIn = ZipArchiveInputStream(FileInputStream(kmzFile))
            val pines = WpmlFlightLineInfo()
            var entry: ArchiveEntry?
            // 获取 ZIP 条目
            while (zipIn.nextEntry.also { entry = it } != null) {
                val name = entry!!.name
                if (name.lowercase(Locale.getDefault()).endsWith(".kml")) {
                    try {
                        // parseKml reads the data of the current entry from the archive stream, so
                        // it must finish before nextEntry moves on.
                        val kmlDocFrame = KmzFileUtils.parseKml(zipIn)
                        // A null parse result leaves whatever earlier entries filled in unchanged.
                        model.parseFlightLineInfo(kmlDocFrame)?.run {
                            pines.templateType = this.templateType
                            pines.takeOffRefPoint = this.takeOffRefPoint
                            pines.polygons = this.polygons
                        }
                    } catch (e: Exception) {
                        Log.e(model.tag, "===parseKml Exception ${e.message}")
                    }
                }
                if (name.lowercase(Locale.getDefault()).endsWith(".wpml")) {
                    try {
                        val kmlDocFrame = KmzFileUtils.parseKml(zipIn)
                        model.parseFlightLinePoints(kmlDocFrame)?.run {
                            pines.flightPoints = this.flightPoints
                        }
                    } catch (e: Exception) {
                        Log.e(model.tag, "===parseWpml Exception ${e.message}")
                    }
                }
            }
            // Fields that no entry supplied keep the defaults of WpmlFlightLineInfo.
            model.viewModelScope.launch(Dispatchers.Main) {
                callback(pines)
            }
            zipIn.close()
        } catch (e: Exception) {
            e.printStackTrace()
            zipIn?.close()
            Log.e(model.tag, "===parseKmz Exception ${e.message}")
        }
    }
}
