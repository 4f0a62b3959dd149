package com.dravivia.work2.ui.vegetation_survey

import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratDTO

internal class SelectedQuadratsListener(
    private val fragment: VegetationQuadratSettingFragment,
    private val selectQuadratList: List<SelleNexQuadratDTO>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Saves the list given at construction. The string argument is ignored.
        fragment.saveQuadrats(selectQuadratList)
    }
}
