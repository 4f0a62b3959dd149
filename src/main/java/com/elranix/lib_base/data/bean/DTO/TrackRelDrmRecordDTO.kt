/*
 * Groups a track's linked disaster records into four nullable lists, one per kind, each null until
 * assigned.
 */
package com.elranix.lib_base.data.bean.DTO

import com.elranix.lib_base.data.bean.DTO.drm.DiseaseRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.InvasiveSpeciesRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.NaturalDisasterRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.PestsDiseasesRecordDTO

class TrackRelDrmRecordDTO {
    /**
     * The four kinds match TrackVO's relateDrm* checks on relateDisaster codes 1 to 4.
     */
    var invasiveSpeciesVOList: List<InvasiveSpeciesRecordDTO>? = null
    var pestVOList: List<PestsDiseasesRecordDTO>? = null
    var naturalVOList: List<NaturalDisasterRecordDTO>? = null
    var epidemicsVOList: List<DiseaseRecordDTO>? = null
}
