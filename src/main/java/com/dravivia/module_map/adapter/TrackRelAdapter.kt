/*
 * Multi-type RecyclerView adapter for the records tied to one track. Init registers one provider
 * per record kind, and getItemType maps each list item to a type number that is matched against
 * each provider's itemViewType. setList appends a sentinel row after every reload: 0 marks an
 * empty list and -1 marks the end of a non-empty one.
 */
package com.dravivia.module_map.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.TrackRelAmphibian
import com.elranix.lib_base.data.bean.TrackRelBird
import com.elranix.lib_base.data.bean.TrackRelDiseaseRecord
import com.elranix.lib_base.data.bean.TrackRelFish
import com.elranix.lib_base.data.bean.TrackRelFungus
import com.elranix.lib_base.data.bean.TrackRelInsect
import com.elranix.lib_base.data.bean.TrackRelInvasiveSpecies
import com.elranix.lib_base.data.bean.TrackRelMammal
import com.elranix.lib_base.data.bean.TrackRelNaturalDisaster
import com.elranix.lib_base.data.bean.TrackRelPestsDiseases
import com.elranix.lib_base.data.bean.TrackRelPlant
import com.elranix.lib_base.data.bean.TrackRelProRecord
import com.elranix.lib_base.data.bean.TrackRelReptile
import com.elranix.lib_base.data.bean.TrackRelSoil
import com.elranix.lib_base.data.bean.TrackRelSelleNexGround
import com.elranix.lib_base.data.bean.TrackRelWater
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2

class TrackRelAdapter(val fragment: BaseFragment<*, *>, var track: TrackEntity2?) : BaseProviderMultiAdapter<Any>() {

    /**
     * Each provider gets the track passed to this constructor. Reassigning this adapter's track
     * later does not reach them, because each provider holds its own var.
     */
    init {
        addItemProvider(EmptyProvider())
        addItemProvider(NoMoreRecordsProvider())
        addItemProvider(ProjectRecordProvider(track))

        addItemProvider(SelleNexRecordProvider(track))
        addItemProvider(FishProvider(track))
        addItemProvider(TrackRelInsectProvider(track))
        addItemProvider(SoilRecordProvider(track))
        addItemProvider(WaterRecordProvider(track))
        addItemProvider(PlantRecordProvider(track))
        addItemProvider(TrackRelFungusProvider(track))
        addItemProvider(TrackRelMammalProvider(track))
        addItemProvider(AmphibianRecordProvider(track))
        addItemProvider(ReptileRecordProvider(track))
        addItemProvider(BirdRecordProvider(track))
        addItemProvider(DiseaseRecordProvider(track))
        addItemProvider(NaturalDisasterProvider(track))
        addItemProvider(PestsDiseasesProvider(track))
        addItemProvider(InvasiveSpeciesProvider(track))
    }

    /**
     * The first matching branch wins, and unknown objects fall through to 0, the same type as the
     * empty-list sentinel. For example, a TrackRelBird yields 8, a TrackRelMammal 9, and a boxed
     * Integer -1 yields -1.
     */
    override fun getItemType(data: List<Any>, position: Int): Int {
        val item = data[position]
        return when {
            item == 0 -> 0
            item == -1 -> -1
            item is TrackRelProRecord -> 1
            item is TrackRelSelleNexGround -> 2
            item is TrackRelFish -> 6
            item is TrackRelInsect -> 5
            item is TrackRelSoil -> 3
            item is TrackRelWater -> 4 //水质
            item is TrackRelPlant -> 7 //植物
            item is TrackRelBird -> 8 //鸟类
            item is TrackRelReptile -> 10 //爬行类
            item is TrackRelAmphibian -> 11 //两栖
            item is TrackRelMammal -> 9
            item is TrackRelFungus -> 12 //大型真菌
            item is TrackRelDiseaseRecord -> 13 //疫源疫病
            item is TrackRelPestsDiseases -> 14 //有害生物
            item is TrackRelInvasiveSpecies -> 15 //外来入侵物种
            item is TrackRelNaturalDisaster -> 16 //自然灾害
            else -> 0
        }
    }

    /**
     * The base list is replaced first and the sentinel is appended afterwards, so it always sits
     * last. A null or empty list becomes [0], while three records become those three followed by
     * -1.
     */
    override fun setList(list: Collection<Any>?) {
        super.setList(list)
        if (list == null || list.isEmpty()) {
            addData(0)
        } else {
            addData(-1)
        }
    }

    companion object {

    }
}
