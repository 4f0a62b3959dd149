/*
 * Renders a list of FormField rows in a RecyclerView by turning each field's field_type text into
 * a view type number and handing the row to the registered item provider for that number. Each
 * provider is built with the fragment, the current edit flag and the shared RecordViewModel, then
 * registered in init. The providers keep their own copy of the edit flag. setEditMode pushes a new
 * flag into each of them and rebinds every row, which keeps the adapter and the providers in step.
 */
package com.lanlemex.species.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.LogUtils
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.form.FormField
import com.lanlemex.species.adapter.fieldprovider.BaseFieldProvider
import com.lanlemex.species.adapter.fieldprovider.BooleanFieldProvider
import com.lanlemex.species.adapter.fieldprovider.CascadeFieldProvider
import com.lanlemex.species.adapter.fieldprovider.ContactEditProvider
import com.lanlemex.species.adapter.fieldprovider.DateFieldItemProvider
import com.lanlemex.species.adapter.fieldprovider.DateTimeFieldProvider
import com.lanlemex.species.adapter.fieldprovider.DecimalFieldProvider
import com.lanlemex.species.adapter.fieldprovider.DepartmentEditProvider
import com.lanlemex.species.adapter.fieldprovider.DeviceEditProvider
import com.lanlemex.species.adapter.fieldprovider.EmptyProvider
import com.lanlemex.species.adapter.fieldprovider.FileFieldProvider
import com.lanlemex.species.adapter.fieldprovider.FormFieldProvider
import com.lanlemex.species.adapter.fieldprovider.CodeFieldProvider
import com.lanlemex.species.adapter.fieldprovider.LocationFieldProvider
import com.lanlemex.species.adapter.fieldprovider.FragmentDividerProvider
import com.lanlemex.species.adapter.fieldprovider.GroupFieldProvider
import com.lanlemex.species.adapter.fieldprovider.ImageFieldProvider
import com.lanlemex.species.adapter.fieldprovider.MapLayerEditProvider
import com.lanlemex.species.adapter.fieldprovider.MultiSelectFieldProvider
import com.lanlemex.species.adapter.fieldprovider.RecordDateFieldProvider
import com.lanlemex.species.adapter.fieldprovider.SampleEditProvider
import com.lanlemex.species.adapter.fieldprovider.ScoreFieldProvider
import com.lanlemex.species.adapter.fieldprovider.SpeciesCodeEditProvider
import com.lanlemex.species.adapter.fieldprovider.SpeciesEditProvider
import com.lanlemex.species.adapter.fieldprovider.SpeciesFamilyProvider
import com.lanlemex.species.adapter.fieldprovider.SubFormEditProvider
import com.lanlemex.species.adapter.fieldprovider.SwitchFieldProvider
import com.lanlemex.species.adapter.fieldprovider.TextInputFieldProvider
import com.lanlemex.species.adapter.fieldprovider.TextInputItemProvider
import com.lanlemex.species.adapter.fieldprovider.VideoEditProvider
import com.lanlemex.species.viewmodel.RecordViewModel

class FieldAdapter(
    context: BaseFragment<*, *>,
    viewModel: RecordViewModel,
    editable: Boolean = true,
) : BaseProviderMultiAdapter<FormField>() {

    /**
     * Current edit flag. It is declared above the provider properties because Kotlin runs property
     * initializers from top to bottom, so the providers below read the constructor value here
     * rather than an unset false.
     */
    private var editMode = editable

    /**
     * 初始的可编辑状态
     */
    private val initialEditable = editable

    companion object {
        /**
         * Because it sits in the companion object, one value is shared by every FieldAdapter
         * instance and is not tied to any single adapter.
         */
        var pendingField: FormField? = null
    }
    /**
     * Switches all rows between editing and read-only. Changing editMode alone would not reach the
     * providers, which keep separate flags. Without the full refresh, rows already on screen would
     * keep their old state.
     */
    fun setEditMode(editable: Boolean) {
        editMode = editable
        applyEditMode()
        notifyDataSetChanged()
    }

    /**
     * Copies editMode into each provider this adapter holds a reference to. The providers expose
     * the flag under different names (editable, editMode, isEditing, enableEdit, markRequired or a
     * setter), so each new provider needs its own line here. The EmptyProvider created in init has
     * no reference and is not updated.
     */
    private fun applyEditMode() {
        departmentProvider.editable = editMode
        cascadeProvider.editMode = editMode
        contactProvider.setEditMode(editMode)
        speciesProvider.editMode = editMode
        speciesCodeProvider.editable = editMode
        sampleProvider.editable = editMode
        mapLayerProvider.editMode = editMode
        deviceProvider.editable = editMode
        formFieldProvider3.editable = editMode
        textInputItemProvider.editMode = editMode
        subFormProvider.enableEdit = editMode
        formFieldProvider.setEditMode(editMode)
        multiSelectProvider.setEditable(editMode)
        decimalProvider.isEditing = editMode
        dateFieldItemProvider.editMode = editMode
        booleanProvider.editMode = editMode
        dateTimeProvider.editable = editMode
        baseProvider.setEditMode(editMode)
        imageProvider.setEditable(editMode)
        videoProvider.editable = editMode
        fileProvider.editable = editMode
        switchProvider.setEditMode(editMode)
        recordDateProvider.markRequired = editMode
        textInputFieldProvider.markRequired = editMode
        scoreProvider.editable = editMode
        dividerProvider.editable = editMode
        groupProvider.setEditMode(editMode)
        formFieldProvider2.editMode = editMode
        familyProvider.editMode = editMode
    }


    /**
     * This provider receives the constructor's editable directly while the rest read editMode; at
     * construction both hold the same value.
     */
    val departmentProvider = DepartmentEditProvider(context, editable, viewModel)
    val cascadeProvider = CascadeFieldProvider(context, editMode, viewModel)
    val contactProvider = ContactEditProvider(context, editMode, viewModel)
    val speciesProvider = SpeciesEditProvider(context, editMode, viewModel)
    val speciesCodeProvider = SpeciesCodeEditProvider(context, editMode, viewModel)
    val sampleProvider = SampleEditProvider(context, editMode, viewModel)
    val mapLayerProvider = MapLayerEditProvider(context, editMode, viewModel)
    val deviceProvider = DeviceEditProvider(context, editMode, viewModel)
    val formFieldProvider3 = LocationFieldProvider(context, editMode, viewModel)
    val textInputItemProvider = TextInputItemProvider(context, editMode, viewModel)
    val subFormProvider = SubFormEditProvider(context, editMode, viewModel)
    val formFieldProvider = FormFieldProvider(context, editMode, viewModel)
    val multiSelectProvider = MultiSelectFieldProvider(context, editMode, viewModel)
    val decimalProvider = DecimalFieldProvider(context, editMode, viewModel)
    val dateFieldItemProvider = DateFieldItemProvider(context, editMode, viewModel)
    val booleanProvider = BooleanFieldProvider(context, editMode, viewModel)
    val dateTimeProvider = DateTimeFieldProvider(context, editMode, viewModel)
    val baseProvider = BaseFieldProvider(context, editMode, viewModel)
    val imageProvider = ImageFieldProvider(context, editMode, viewModel)
    val videoProvider = VideoEditProvider(context, editMode, viewModel)
    val fileProvider = FileFieldProvider(context, editMode, viewModel)
    val switchProvider = SwitchFieldProvider(context, editMode, viewModel)
    val recordDateProvider = RecordDateFieldProvider(context, editMode, viewModel)
    val textInputFieldProvider = TextInputFieldProvider(context, editMode, viewModel)
    val scoreProvider = ScoreFieldProvider(context, editMode, viewModel)
    val dividerProvider = FragmentDividerProvider(context, editMode, viewModel)

    val groupProvider = GroupFieldProvider(context, editMode, viewModel)


    val formFieldProvider2 = CodeFieldProvider(context, editMode, viewModel)
    val familyProvider = SpeciesFamilyProvider(context, editMode, viewModel)

    /**
     * Registers the providers with the multi-adapter, which routes each row to the provider whose
     * view type equals the number getItemType returns for that row.
     */
    init {
        addItemProvider(departmentProvider)
        addItemProvider(cascadeProvider) // 级联
        addItemProvider(contactProvider)
        addItemProvider(speciesProvider)
        addItemProvider(speciesCodeProvider)
        addItemProvider(sampleProvider)
        addItemProvider(mapLayerProvider)
        addItemProvider(deviceProvider)
        addItemProvider(formFieldProvider3)
        addItemProvider(textInputItemProvider)
        addItemProvider(subFormProvider)
        addItemProvider(formFieldProvider)
        addItemProvider(multiSelectProvider)
        addItemProvider(decimalProvider)
        addItemProvider(dateFieldItemProvider)
        addItemProvider(booleanProvider)
        addItemProvider(dateTimeProvider)
        addItemProvider(baseProvider)

        addItemProvider(imageProvider)
        addItemProvider(videoProvider)
        addItemProvider(fileProvider)
        addItemProvider(switchProvider)
        addItemProvider(recordDateProvider)
        addItemProvider(textInputFieldProvider)
        addItemProvider(scoreProvider)
        addItemProvider(dividerProvider)
        addItemProvider(groupProvider)

        // Created inline with only the fragment, so applyEditMode cannot reach it.
        addItemProvider(EmptyProvider(context))
        addItemProvider(formFieldProvider2)

        addItemProvider(familyProvider)


    }

    /**
     * Reports exactly one position per FormField in data, with nothing extra counted. This is what
     * lets onBindViewHolder index data directly by adapter position.
     */
    override fun getItemCount(): Int {
        return data.size
    }
    /**
     * Maps the field_type text to a view type number. A null type becomes an empty string and
     * falls to the else branch. Several texts share a number: INTEGER and DECIMAL both give 2, so
     * they render through the same provider. A row whose field_type is RATE gets 24.
     */
    override fun getItemType(data: List<FormField>, position: Int): Int {
        return when (data[position].field_type ?: "") {
            "TITLE" -> 19
            "TEXTAREA" -> 3
            "INTEGER" -> 2
            "DECIMAL" -> 2
            "BOOLEAN" -> 7
            "SUBFORM" -> 4
            "TIME" -> 5
            "SINGLECHOICE" -> 1
            "MULTICHOICE" -> 6
            "IDENTITY" -> 25
            "SPECIES" -> 9
            "SAMPLE" -> 11
            "DEPARTMENT" -> 13
            "SWITCH" -> 21
            "RATE" -> 24
            "IMAGESINGLE" -> 22
            "IMAGEMULTIPLE" -> 23
            "VIDEO" -> 16
            "IMAGE" -> 15
            "TIMERANGE" -> 14
            "AUDIO" -> 17
            "CODE" -> 29
            "FAMILY" -> 30
            "COMMUNITY" -> 10
            "MAPLAYER" -> 12
            "DEVICE" -> 18
            "LOCATION" -> 20
            "CONTACT"->8
            "DIVIDER" -> 26
            "GROUP" -> 27

            else -> {
                // Any text not listed above, including the empty string that stands in for null,
                // is logged and mapped to -1.
                LogUtils.e(data[position].field_type)
                -1
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // While this holder is marked non-recyclable, RecyclerView will not reuse it for another
        // position, so any state a provider sets on its views stays with this row.
        holder.setIsRecyclable(false)
        // Stores the adapter position on the row view so code that holds only the view can find
        // which FormField it shows.
        holder.itemView.tag = position
        // Calls convert directly with data[position] instead of the base binding; convert then
        // picks the provider from the holder's view type.
        convert(holder, data[position])
    }
}
