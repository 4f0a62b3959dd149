package com.elranix.lib_base.data.source

import com.elranix.lib_base.data.bean.AiSpeciesRecognizeListResp
import com.elranix.lib_base.data.bean.BaseBean
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 物种智能识别 API
 */
interface AiSpeciesApi {

    /**
     * 上传图片，获取识别结果
     * @param file 图片文件
     * @param type 上传图片的类型（可选）
     * @param speciesType AI 识别使用的模型类型（可选）
     * @param speciesSubtype AI 识别使用的模型子类型（可选）
     * @return 识别结果
     */
    @POST("fmate/v4/ai/species/identify/image-result")
    @Multipart
    suspend fun identifySpecies(
        @Part file: MultipartBody.Part,
        @Query("type") type: Int? = null,
        @Query("speciesType") speciesType: String? = null,
        @Query("speciesSubtype") speciesSubtype: String? = null
    ): BaseBean<AiSpeciesRecognizeListResp>
}
