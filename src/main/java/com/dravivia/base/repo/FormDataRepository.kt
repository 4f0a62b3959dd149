/*
 * Serves form definitions through the ItemDao suspend interface, reading them from a local FormDao
 * and, for previews only, from a Retrofit FormApi. Most list queries drop repeated rows by
 * form_id, then convert the rows with EntityConverter and FormMapper into UI models. The preview
 * call bridges an RxJava Observable into a coroutine and turns any failure into a null result.
 */
package com.dravivia.base.repo

import com.elranix.lib_base.util.EntityConverter
import com.google.gson.Gson
import app.dao.FormDao
import app.dao.MissionRecordDao
import app.form.model.FormPreviewUiModel
import app.form.model.FormUiModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import app.data.mapper.FormMapper
import app.net.RetrofitClient
import app.network.FormApi
import app.remote.ItemDao
import io.reactivex.Observable

class FormDataRepository : ItemDao {
    /**
     * Creates a new FormApi proxy from the Retrofit instance on every call instead of caching one.
     */
    private fun getFormApi(): FormApi {
        return RetrofitClient.retrofit().create(FormApi::class.java)
    }
    private val formDao: FormDao by lazy { FormDao() }

    // Suspends until the observable delivers an item or an error
    private suspend fun <T> Observable<T>.awaitResult(): T = suspendCoroutine { cont ->
        subscribe(
            { result -> cont.resume(result) },
            { error -> cont.resumeWithException(error) }
        )
    }

    /**
     * Collects the form_id of every mission record, or none if that query returns null, then loads
     * those forms. Missions sharing a form give repeated ids, and distinctBy keeps only the first
     * row for each form_id.
     */
    override suspend fun getUnsyncedForms(): List<FormUiModel> {
        val forms = mutableListOf<String>()
        val missions = MissionRecordDao().queryAll()
        missions?.forEach { forms.add(it.form_id) }
        val models = formDao.queryByIds(forms)
        val uniqueModels = models?.distinctBy { it.form_id }
        return FormMapper.toFormModels(EntityConverter.toFormEntities(uniqueModels))
    }

    override suspend fun getAllForms(): List<FormUiModel> {
        val models = formDao.queryAll()
        val uniqueModels = models?.distinctBy { it.form_id }
        return FormMapper.toFormModels(EntityConverter.toFormEntities(uniqueModels))
    }

    /**
     * Unlike the other list queries, this result is not deduplicated by form_id.
     */
    override suspend fun getFormsByNames(missionIds: List<String>): List<FormUiModel> {
        return FormMapper.toFormModels(EntityConverter.toFormEntities(formDao.findByMissionIds(missionIds)))
    }

    override suspend fun getFormById(id: String): FormUiModel? {
        val model = formDao.queryById(id)
        return FormMapper.toFormModel(EntityConverter.toFormEntity(model))
    }

    override suspend fun getFormsByProject(biz_type: String): List<FormUiModel> {
        val models = formDao.findByBizType(biz_type)
        val uniqueModels = models?.distinctBy { it.form_id }
        return FormMapper.toFormModels(EntityConverter.toFormEntities(uniqueModels))
    }

    override suspend fun getFormsByIds(ids: List<String>): List<FormUiModel> {
        val models = formDao.queryByIds(ids)
        val uniqueModels = models?.distinctBy { it.form_id }
        return FormMapper.toFormModels(EntityConverter.toFormEntities(uniqueModels))
    }

    /**
     * The outer try catches request and delivery errors and the inner one catches serialisation
     * errors. Either path prints the stack trace and falls through to return null.
     */
    override suspend fun getFormPreview(form_id: String): FormPreviewUiModel? {
        try {
            val response = getFormApi().getFormPreView(formId = form_id).awaitResult()
            try {
                val formJson = response.data?.field?.let { Gson().toJson(it) }
                // The flag is true when field is null or empty; for example, a null field gives a
                // null JSON string with the flag true.
                return FormPreviewUiModel(formJson, response.data?.field.isNullOrEmpty())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override suspend fun saveForms(formUiModels: List<FormUiModel>) {
        val items = FormMapper.toFormRecords(formUiModels)
        // Passes true as the second argument, as saveFormData in FacilityRepository does.
        formDao.createOrUpdates(items, true)
    }

}
