package com.dravivia.work2.ui.vegetation_survey

import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratDTO
import kotlin.jvm.internal.Ref

internal class SelectedQuadratsListener(
    private val fragment: VegetationQuadratSettingFragment,
    private val selectQuadratList: Ref.ObjectRef<ArrayList<SelleNexQuadratDTO>>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Reads the Ref's element at call time, so a list swapped in later is the one saved. The
        // string argument is ignored.
        fragment.saveQuadrats(selectQuadratList.element)
    }
}
