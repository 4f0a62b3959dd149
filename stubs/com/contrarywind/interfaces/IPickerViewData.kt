// Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview, not served by Maven Central): only the members this app calls.
package com.contrarywind.interfaces

/**
 * An item that tells the wheels the text to show for it (otherwise toString() is shown).
 */
interface IPickerViewData {
    val pickerViewText: String
}
