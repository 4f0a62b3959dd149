/*
 * Compresses a local image, uploads it to the species identification endpoint, and returns the
 * results sorted by accuracy, highest first. recognize runs on the IO dispatcher and hands the
 * image path to mockRecognize, which builds the multipart request and gives an empty list when the
 * response is not ok or carries no records.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.data.bean.AiSpeciesRecognizeResp
import com.elranix.lib_base.util.ImageCompressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.net.RetrofitClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.Comparator

/**
 * AI物种识别Repo
 */
class AiRecognizeRepo {

    private fun getService(): AiSpeciesApi {
        return RetrofitClient.retrofit().create(AiSpeciesApi::class.java)
    }

    /**
     * 上传图片到后台识别
     * @param imagePath 本地图片路径
     * @param speciesType 物种类型
     */
    suspend fun recognize(imagePath: String, speciesType: String? = null): List<AiSpeciesRecognizeResp> = withContext(Dispatchers.IO) {
        // If compression returns null, the original uncompressed image is uploaded instead.
        val compressPath = ImageCompressor.compressImage(imagePath) ?: imagePath
        mockRecognize(compressPath, speciesType)
    }

    private suspend fun mockRecognize(imagePath: String, speciesType: String?): List<AiSpeciesRecognizeResp> {
        // 构建 multipart 请求
        val file = File(imagePath)
        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile)

        val response = getService().identifySpecies(filePart, speciesType = speciesType)
        if (!response.ok()) {
            return emptyList()
        }

        return response.data?.record?.sortedWith(AccuracyComparator()) ?: emptyList()
    }

    // 按精度降序排列
    class AccuracyComparator: Comparator<AiSpeciesRecognizeResp> {
        /**
         * Arguments are swapped so higher accuracy sorts first, for example 0.9 before 0.7;
         * compareValues ranks null lowest, so entries without accuracy end up last.
         */
        override fun compare(o1: AiSpeciesRecognizeResp, o2: AiSpeciesRecognizeResp): Int = compareValues(o2.accuracy, o1.accuracy)
    }
}
