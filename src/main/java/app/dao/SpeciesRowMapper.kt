/*
 * Maps one raw row from SpeciesDao.listChildTaxa into a SpeciesSubject for a single taxonomy
 * level. Only the id and name columns of that level are copied. collection_id always goes into
 * alias, and every other column is ignored.
 */
package app.dao

import app.mission.SpeciesSubject
import com.j256.ormlite.dao.RawRowMapper

/**
 * 将原生SQL查询结果的一行映射为对应层级的SpeciesSubject
 */
class SpeciesRowMapper(val level:Int) : RawRowMapper<SpeciesSubject?> {
    override fun mapRow(
        columnNames: Array<out String?>?,
        resultColumns: Array<out String?>?
    ): SpeciesSubject {
        // Starts with an empty id and name, so a row that lacks its level's columns, or a level
        // outside 0 to 4, still yields a subject.
        val subject = SpeciesSubject("", "", level)
        // A null column array returns that empty subject unchanged.
        if (null != columnNames) {
            for (i in columnNames.indices) {
                // The level selects which pair is read: 0 kingdom, 1 phylum, 2 class, 3 order, 4
                // family. For example, at level 3 only order_id and order_col_name are kept and
                // the other taxon columns are skipped.
                when (columnNames[i]) {
                    "kingdom_id" ->{
                        if (level==0){
                            // A null value, a null result array or an index past its end all
                            // become an empty string.
                            subject.id = resultColumns?.getOrNull(i)?:""
                        }
                    }

                    "order_col_name" ->{
                        if (level==3)
                        {
                            subject.name = resultColumns?.getOrNull(i)?:""
                        }
                    }
                    "kingdom_col_name" ->{
                        if (level==0)
                        {
                            subject.name = resultColumns?.getOrNull(i)?:""
                        }
                    }
                    "family_id" ->{
                        if (level==4)
                        {
                            subject.id = resultColumns?.getOrNull(i)?:""
                        }
                    }
                    "collection_id" ->{
                        // Copied at every level, unlike the id and name columns.
                        subject.alias = resultColumns?.getOrNull(i)?:""
                    }
                    "phylum_id" ->{
                        if (level==1)
                        {
                            subject.id = resultColumns?.getOrNull(i)?:""
                        }

                    }
                    "phylum_col_name" ->{
                        if (level==1)
                        {
                            subject.name = resultColumns?.getOrNull(i)?:""
                        }
                    }
                    "class_id" ->{
                        if (level==2)
                        {
                            subject.id = resultColumns?.getOrNull(i)?:""
                        }
                    }
                    "family_col_name" ->{
                        if (level==4)
                        {
                            subject.name = resultColumns?.getOrNull(i)?:""
                        }
                    }
                    "order_id" ->{
                        if (level==3)
                        {
                            subject.id = resultColumns?.getOrNull(i)?:""
                        }

                    }
                    "class_col_name" ->{
                        if (level==2)
                        {
                            subject.name = resultColumns?.getOrNull(i)?:""
                        }
                    }
                }


            }
        }
        return subject
    }
}
