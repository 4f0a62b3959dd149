/*
 * Flattens project-grouped samples into one persistence row per sample, in two shapes:
 * SampleEntity and the Sample table record. Both conversions stamp the tenant id from UserCache,
 * leave the project name empty and serialize each sample's json with Gson. A null outer list or
 * null samples list adds nothing, so empty input yields an empty list.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.db.SampleEntity
import com.elranix.lib_base.data.ormlite_db.table.Sample
import com.google.gson.Gson

import java.io.Serializable

data class SampleBean(
    val id: String? = null,
    val samples: List<ProjectBean.ProjectSample>? = null
): Serializable{
    companion object {
        /**
         * Arguments are positional; every null string except json becomes an empty string.
         */
        fun toSampleEntity(list: List<SampleBean>?): MutableList<SampleEntity> {
            val result = mutableListOf<SampleEntity>()
            list?.forEach { sampl ->
                sampl.samples?.forEach { sample ->
                    val entity = SampleEntity(
                        UserCache.instance.getTenantId(),
                        sampl.id ?: "",
                        "",
                        sample.id ?: "",
                        sample.name ?: "",
                        sample.type ?: "",
                        Gson().toJson(sample.json)
                    )
                    result.add(entity)
                }
            }

            return result
        }

        fun toSampleTable(list: List<SampleBean>?): MutableList<Sample> {
            val result = mutableListOf<Sample>()
            list?.forEach { sampl ->
                sampl.samples?.forEach { sample ->
                    val entity = Sample().apply {
                        tenant_id = UserCache.instance.getTenantId()
                        // Unlike the entity path, a null project id stays null here.
                        proj_id = sampl.id
                        proj_name = ""
                        sample_id = sample.id ?: ""
                        // uuid reuses the sample id, so both fields hold the same value.
                        uuid = sample.id ?: ""
                        name = sample.name ?: ""
                        type = sample.type ?: ""
                        // A null json is written as the text "null".
                        json = Gson().toJson(sample.json)
                    }
                    result.add(entity)
                }
            }
            return result
        }
    }
}
