/*
 * Submits the fragment's current record through its view model, and nothing happens while record
 * is null.
 */
package com.dravivia.work2.ui.bird

internal class SaveRecordAction(private val fragment: BirdsSurveyRecordAddFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.record?.let {
            fragment.getViewModel().submitRecord(it)
        }
    }
}
