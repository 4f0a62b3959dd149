package com.elranix.lib_base.util

import android.util.Log
import com.blankj.utilcode.util.FileUtils
import org.gdal.gdal.Dataset
import org.gdal.gdal.gdal
import org.gdal.gdalconst.gdalconstConstants
import org.gdal.ogr.ogr
import app.prefs.MapSettings

/**
 * 描述: 地理数据抽象层
 */
object GdalUtil {
    private val TAG = "GdalUtil"
    private val demFiles = listOf("China_DEM_90m_SRTMV6.tif")

    /**
     * Inverts the affine geotransform into a pixel column and row, then floors them. With GT =
     * [100, 0.001, 0, 40, 0, -0.001], lon 100.0025 and lat 39.9985 give iLine = floor(1.5) = 1 and
     * column = floor(2.5) = 2, so the result is [2, 1].
     */
    private fun lonLatToPixel(adfMinGeoTransform: DoubleArray, lon: Double, lat: Double): IntArray {
        // GT(2) & GT(4) parameters are zero for an unrotated image.  Lat/Long are
        // on the corner of a pixel, not the center, so we must round down
        // to get the pixel index for the lon/lat
        val iLine = Math.floor(
            ((lat - adfMinGeoTransform[3]) * adfMinGeoTransform[1] -
                    (lon - adfMinGeoTransform[0]) * adfMinGeoTransform[4]) /
                    (adfMinGeoTransform[5] * adfMinGeoTransform[1] -
                            adfMinGeoTransform[2] * adfMinGeoTransform[4])
        )
        return intArrayOf(Math.floor((lon - adfMinGeoTransform[0] - iLine * adfMinGeoTransform[2]) / adfMinGeoTransform[1]).toInt(), iLine.toInt())
    }

    fun getElevation(lon: Double, lat: Double): Double? {
        return readElevation(MapSettings.getDemTifPath(), lon, lat)
    }

    private fun readElevation(fileTif: String, lon: Double, lat: Double): Double? {
        // Returns null without touching GDAL when FileUtils.isFileExists rejects the path.
        if (!FileUtils.isFileExists(fileTif)) {
            return null
        }

        var elevation: Double? = null
        var hDataset: Dataset? = null

        // Registers the known drivers with GDAL
        try {
            //注册所有的gdal驱动
            ogr.RegisterAll()

            hDataset = gdal.Open(fileTif, gdalconstConstants.GA_ReadOnly);

            //避免中文乱码
            gdal.SetConfigOption("gdal_FILENAME_IS_UTF8", "YES")
            //根据GPS坐标获取tif 海拔
            if (hDataset == null) {
                Log.e(TAG, "gdal   open null")
                return null
            } else {
                val iBandCount = hDataset.rasterCount //波段
                //波段内的一些矩阵参数描述
                val adfMinGeoTransform = DoubleArray(6)
                // GetGeoTransform fills the six-element array passed in, which lonLatToPixel
                // indexes from 0 to 5.
                hDataset.GetGeoTransform(adfMinGeoTransform)
                //根据经纬定算像素点
                // Callers of getElevation pass the latitude first, so lon holds the latitude here.
                val ColRow = lonLatToPixel(adfMinGeoTransform, lat, lon)
                val iXSize = hDataset.rasterXSize //x轴矩阵个数
                val iYSize = hDataset.rasterYSize //y轴矩阵个数
                val x = ColRow[0] //x轴矩阵位置序列
                val y = ColRow[1] //y轴矩阵位置序列

                if (x < 0 || y < 0 || x >= iXSize || y >= iYSize) {
                    Log.e(TAG, "坐标值超出栅格范围!  ColRow[0] =" + ColRow[0] + //x轴矩阵位置序列
                            "  iXSize=" + iXSize +
                            "  ColRow[1]=" + ColRow[1] +//y轴矩阵位置序列
                            " iYSize=" + iYSize)
                } else {
                    // A dataset with no bands returns null before GetRasterBand is called.
                    if (iBandCount - 1 < 0) {
                        return null
                    }
                    // GDAL band numbers start at 1, so this is the first band.
                    var band = hDataset.GetRasterBand(1)
                    if (band != null) {
                        val valueBuff = DoubleArray(1)
                        //读取点在指定矩阵内位置序列的值到 valueBuff[]
                        band.ReadRaster(ColRow[0], ColRow[1], 1, 1, valueBuff)
                        elevation = valueBuff[0]
                        Log.e(TAG, "Band 1 $elevation")
                    }
                }
                // Stays null when the pixel is outside the raster or the band is null.
                return elevation
            }
        } catch (e: Exception) {
            //打印异常信息
            e.printStackTrace()
            // Returns whatever was read before the failure, normally null.
            return elevation
        } finally {
            // Runs on every exit, including the early returns. The driver manager is torn down
            // after each call, so every call starts by registering drivers again.
            if (hDataset != null) {
                //注销Dataset
                hDataset.delete()
            }
            //注销所有GDAL驱动程序
            gdal.GDALDestroyDriverManager()
        }

    }
}
