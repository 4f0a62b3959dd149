/*
 * Suspend access to stored forms: lookups by project, ids, names or one id, a nullable preview, a
 * bulk save, and reads of all forms or only unsynced ones.
 */
package app.remote

import app.form.model.FormPreviewUiModel
import app.form.model.FormUiModel

interface ItemDao {
    suspend fun getFormsByProject(projectId: String): List<FormUiModel>
    suspend fun getFormsByIds(formIds: List<String>): List<FormUiModel>
    suspend fun getFormPreview(formId: String): FormPreviewUiModel?
    suspend fun saveForms(forms: List<FormUiModel>)
    suspend fun getAllForms(): List<FormUiModel>
    suspend fun getUnsyncedForms(): List<FormUiModel>
    suspend fun getFormsByNames(names: List<String>): List<FormUiModel>
    suspend fun getFormById(formId: String): FormUiModel?
}
