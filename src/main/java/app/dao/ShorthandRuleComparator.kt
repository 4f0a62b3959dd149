/*
 * Sorts shorthand rules by priv, highest first; a null rule counts as Int.MIN_VALUE, so it ends up
 * last.
 */
package app.dao

import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRule
import kotlin.Comparator

// 按 priv 降序排列，优先级高的在前
class ShorthandRuleComparator : Comparator<SpeciesShorthandRule> {

    override fun compare(s1: SpeciesShorthandRule?, s2: SpeciesShorthandRule?): Int {
        return (s2?.priv ?: Int.MIN_VALUE).compareTo(s1?.priv ?: Int.MIN_VALUE)
    }
}
