/*
 * Finds the highest-priority shorthand rule for a species by combining three lookups. These are
 * rules matched directly on species_col_id, rules attached to the species' family, order, class,
 * phylum or kingdom, and rules whose species_collection_id contains one of the given collection
 * ids. findBestRule takes at most one rule from each lookup, collects them and sorts them with
 * ShorthandRuleComparator. The ancestor lookup runs raw SQL whose rows buildRule maps onto rule
 * objects, while the collection lookup uses the query builder. Both filter by the tenant id from
 * UserCache and, on an exception, print the stack trace and return null.
 */
package app.dao

import android.text.TextUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRule
import com.j256.ormlite.dao.GenericRawResults

class ShorthandRuleDao: BaseDao<SpeciesShorthandRule,String>(SpeciesShorthandRule::class.java) {

    companion object {
        /**
         * Row mapper for queryRaw: ss holds the column names and ss1 the values at the same index.
         * Columns not listed below are ignored, and a null ss yields an empty rule.
         */
        private val buildRule: (ss: Array<String?>?, ss1: Array<String?>?) -> SpeciesShorthandRule =
            { ss, ss1 ->
                val rule = SpeciesShorthandRule()
                if (ss != null) {
                    for (i in ss.indices) {
                        val key = ss[i]
                        // 缺失的列值按空字符串处理
                        val string = ss1?.getOrNull(i) ?: ""
                        if (key != null) {
                            when (key) {
                                "tenant_id" -> {
                                    rule.tenant_id = string
                                }
                                "species_group_id" -> {
                                    rule.species_group_id = string
                                }
                                "form_id" -> {
                                    rule.form_id = string
                                }
                                "priv" -> {
                                    // An empty value becomes 0 and anything else is parsed as an
                                    // integer, so "" gives 0 and "7" gives 7.
                                    rule.priv = if (TextUtils.isEmpty(string)) 0 else string.toInt()
                                }
                                "pc_id" -> {
                                    rule.pc_id = string
                                }
                                "species_group_rank" -> {
                                    rule.species_group_rank = string
                                }
                                "species_col_id" -> {
                                    rule.species_col_id = string
                                }
                                "species_collection_id" -> {
                                    rule.species_collection_id = string
                                }
                                "form_name" -> {
                                    rule.form_name = string
                                }
                            }
                        }
                    }
                }
                rule
            }
    }

    fun findBestRule(speciesId: String?,speciesCollectionIds:List<String>?): SpeciesShorthandRule? {
        // Returns null only when both inputs are absent; with a species id and an empty collection
        // list, the species lookups still run.
        if (speciesId == null && speciesCollectionIds.isNullOrEmpty()) {
            return null
        }

        /**
         * 查找匹配的速记规则
         * 1.物种属于某个速记集合
         * 2.物种属于某个速记规则
         * 3.物种父物种属于某个速记规则
         * 这三种同时接续，取优先级高的
         *  */

        var speciesCollectionRule: SpeciesShorthandRule? = null
        var ancestorShorthandRule: SpeciesShorthandRule? = null

        if (speciesId != null) {
            // Only the first match competes here, and no ordering is applied in this method, so
            // which row is taken depends on what queryByField returns.
            val speciesCollectionRuleList = queryByField("species_col_id", speciesId)
            speciesCollectionRule = speciesCollectionRuleList?.firstOrNull()

            // queryAncestorRules already orders by priv DESC, so its first element is the
            // highest-priority ancestor rule.
            val ancesotrShorthandList = queryAncestorRules(speciesId)
            ancestorShorthandRule = ancesotrShorthandList?.firstOrNull()
        }

        val result = mutableListOf<SpeciesShorthandRule>()
        speciesCollectionRule?.also {
            result.add(it)
        }
        ancestorShorthandRule?.also {
            result.add(it)
        }

        if (speciesCollectionIds != null) {
            // Each collection id adds at most one rule, so the same rule can be added twice when
            // it matches several ids; this does not change which rule wins.
            for (collectionId in speciesCollectionIds) {
                val dListSCS = queryByCollection(collectionId)
                val dSRule = dListSCS?.firstOrNull()
                dSRule?.also {
                    result.add(it)
                }
            }
        }

        if (result.size>1) {
            // The sort is stable, so ties keep insertion order: the species_col_id rule, then the
            // ancestor rule, then the collection rules. For example, priv values 3, 7 and 7 put
            // the first 7 on top.
            result.sortWith(ShorthandRuleComparator())
        }

        return result.firstOrNull()
    }

    //查询祖先种的速记规则（按优先级排序）
    fun queryAncestorRules(speciesId: String) :List<SpeciesShorthandRule>?{

        // 查询ss_rule记录
        val sql = StringBuffer();
        // Each UNION branch looks up the species' group id at one rank and requires the matching
        // species_group_rank, and UNION drops duplicate rows. The outer query filters by tenant
        // and orders by priv. Placeholders are five species ids followed by the tenant id, which
        // must match the argument order below.
        sql.append("select *from (")
        .append(
            "select *from species_shorthand_rule where species_group_id in(select family_id from species where species_id=?) and species_group_rank='Family'" +
                        "UNION " +
                        "select *from species_shorthand_rule where species_group_id in(select order_id from species where species_id=?)  and species_group_rank='Order' " +
                        "UNION " +
                        "select *from species_shorthand_rule where species_group_id in(select class_id from species where species_id=?)  and species_group_rank='Class' " +
                        "UNION " +
                        "select *from species_shorthand_rule where species_group_id in(select phylum_id from species where species_id=?)  and species_group_rank='Phylum' " +
                        "UNION " +
                        "select *from species_shorthand_rule where species_group_id in(select kingdom_id from species where species_id=?)  and species_group_rank='Kingdom'")
        .append(") ")
        .append(" a where a.tenant_id=?")
                .append(" ORDER BY priv DESC ")
        // Declared outside the try block so the finally block can close it.
        var rawResults: GenericRawResults<SpeciesShorthandRule>? = null
        try {
             rawResults= getDao2().queryRaw(
                 sql.toString(),
                 buildRule,
                 speciesId,
                 speciesId,
                 speciesId,
                 speciesId,
                 speciesId,
                 "${UserCache.instance.getTenantId()}"
             )
            // The rows are read into a list here, before the finally block closes the raw results.
            return rawResults.results
        }catch (ex:Exception){
            ex.printStackTrace()
        }finally {
            rawResults?.close()
        }

        return null
    }

    /**
     * Matches species_collection_id as a substring of the stored value and applies no ordering, so
     * findBestRule uses whichever row the database returns first.
     */
    fun queryByCollection(collectionId:String):List<SpeciesShorthandRule>?{
      try {
          return getDao2().queryBuilder().where()
              .eq("tenant_id", UserCache.instance.getTenantId())
              .and()
              .like("species_collection_id", "%$collectionId%")
              .query()
      }catch (ex:Exception){
          ex.printStackTrace()
      }

        return null
    }
}
