/*
 * Streams a header-based CSV file row by row into SpeciesTable objects and hands them to the
 * caller in batches. Each row is read as a map keyed by header names, converted by
 * buildSpeciesEntity, and collected until a batch fills. The last call to progress carries true,
 * and any exception during reading goes to error instead.
 */
package com.elranix.lib_base.util

import android.util.Log
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.fasterxml.jackson.dataformat.csv.CsvMapper
import com.fasterxml.jackson.dataformat.csv.CsvSchema
import java.io.File

/**
 * Description 读取物种csv
 */
object SpeciesCsvUtil {

    const val TAG = "CsvUtil"

    /**
     *使用jackson读取csv
     */
    fun readSpeciesCsv(
        input: File,
        batchSize: Int = 10000,
        progress: (data: List<SpeciesTable>, canceled: Boolean) -> Unit,
        error: (e: Exception) -> Unit
    ) {
        try {
            var startTime = System.currentTimeMillis()
            // withHeader makes the first line supply the map keys that buildSpeciesEntity looks
            // up.
            val schema = CsvSchema.emptySchema().withHeader()
            val it = CsvMapper().reader()
                .forType(MutableMap::class.java)
                .with(schema)
                .readValues<MutableMap<String, String>>(input)
            val itemList = mutableListOf<SpeciesTable>()
            // use closes the iterator and its file even if a row fails to parse.
            it?.use {
                while (it.hasNext()) {
                    val speciesItem = buildSpeciesEntity(it.next() as Map<*, *>)
                    // The size check runs before adding, so a full batch is sent only when the
                    // next row arrives. With batchSize 10000 and 25000 rows, progress gets 10000,
                    // 10000 (false), then 5000 (true).
                    if (itemList.size >= batchSize) {
                        // A copy is passed because itemList is cleared and reused right after.
                        progress.invoke(ArrayList(itemList), false)
                        val endTime = System.currentTimeMillis()
                        Log.e(TAG, "====toSpeciesJson ${itemList.size} ==用时======${endTime - startTime}ms")
                        startTime = endTime
                        itemList.clear()
                    }
                    itemList.add(speciesItem)
                }
            }
            val endTime1 = System.currentTimeMillis()
            Log.e(TAG, "====toSpeciesJson ${itemList.size} ==用时======${endTime1 - startTime}ms")
            // The final call gets the remaining rows, which is an empty list for a file with no
            // data rows. That list is itemList itself.
            progress.invoke(itemList, true)
        } catch (e: Exception) {
            Log.e(TAG, "======toSpeciesJson======" + e.message)
            // Batches already delivered through progress are not withdrawn when a later row fails.
            error.invoke(e)
        }
    }

    /**
     * 构建物种实体类
     */
    fun buildSpeciesEntity(maps: Map<*, *>): SpeciesTable {
        return SpeciesTable().apply {
            species_id = maps.getStringValue("species_id")
            name_latin= maps.getStringValue("name_latin")
            name_cn= maps.getStringValue("name_cn")
            // The column read here is collect_id, not collection_id.
            collection_id= maps.getStringValue("collect_id")
            rank= maps.getStringValue("rank")
            family_id= maps.getStringValue("family_id")
            family_latin= maps.getStringValue("family_latin")
            family_col_name= maps.getStringValue("family_col_name")
            family_order= maps.getStringValue("family_order")
            order_id= maps.getStringValue("order_id")
            order_col_name= maps.getStringValue("order_col_name")
            class_id= maps.getStringValue("class_id")
            class_col_name= maps.getStringValue("class_col_name")
            phylum_id= maps.getStringValue("phylum_id")
            phylum_col_name= maps.getStringValue("phylum_col_name")
            kingdom_id= maps.getStringValue("kingdom_id")
            kingdom_col_name= maps.getStringValue("kingdom_col_name")
            init_pinyin= maps.getStringValue("init_pinyin")
            first_pinyin= maps.getStringValue("first_pinyin")
            last_pinyin= maps.getStringValue("last_pinyin")
            common_names_list= maps.getStringValue("common_names")
            protection_grade= maps.getStringValue("protection_grade")
            threaten_grade= maps.getStringValue("threaten_grade")
            // Built after the other fields are set. For example, collect_id 3 and species_id 12
            // give "3-12", and two missing columns give "-".
            uuid= collection_id+"-"+species_id
        }
    }

    /**
     * 从Map中取出String类型的值
     */
    fun Map<*,*>.getStringValue(key : String) : String {
        // A missing key, a null value or a non-String value all give an empty string.
        return (this [key] as? String) ?: ""
    }


}
