/*
 * Maps dictionary keys to fixed CollectionBean presets, each built fresh on every call with a
 * hard-coded id and name. The three lookup methods share one shape. Each takes a key from the
 * SystemDict if one is present, otherwise from the explicit key argument, and a when expression
 * picks the preset or returns null. V1 knows keys 1 to 5, while V2 and V3 both add key 6, and the
 * invasive species lookup takes no key at all.
 */
package data.collection

import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.ormlite_db.table.SystemDict

/**
 * Holds no state, so calls may come in any order and each returns a new object.
 */
object CollectionPresets {

    /**
     * 根据字典键（1-5）获取对应图集
     */
    fun getCollectionV1(dict: SystemDict?, key: String? = null): CollectionBean? {
        // The dictionary's dic_key wins whenever it is non-null, and key is consulted only when
        // dict is null or its dic_key is null. For example, a dict with dic_key "6" and key "1"
        // yields null here, because "6" has no branch in this version and key is never checked.
        return when (dict?.dic_key ?: key) {
            "1" -> CollectionBean(
                id = "1676911612896858114",
                name = "中国鸟类分类与分布V4",
                cover_img = "",
                desc = ""
            )
            "2" -> CollectionBean(
                id = "1408068305209434113",
                name = "中国哺乳类名录",
                cover_img = "",
                desc = ""
            )
            "3" -> CollectionBean(
                id = "1823188552833351681",
                name = "中国两栖类",
                cover_img = "",
                desc = ""
            )
            "4" -> CollectionBean(
                id = "1516435242510008322",
                name = "中国爬行动物名录",
                cover_img = "",
                desc = ""
            )
            "5" -> CollectionBean(
                id = "1408263574731530241",
                name = "中国内陆鱼类物种与分布",
                cover_img = "",
                desc = ""
            )
            else -> null
        }
    }


    /**
     * 获取入侵物种图集
     */
    fun getInvasiveSpeciesCollection(): CollectionBean? {
        // Always returns a new non-null bean even though the return type is nullable, so a
        // caller's null check never fires for this method.
        return CollectionBean(
            id = "2001199338469044225",
            name = "中国入侵物种图鉴",
            cover_img = "",
            desc = ""
        )
    }

    /**
     * 根据字典键（1-6）获取对应图集
     */
    fun getCollectionV2(dict: SystemDict?, key: String? = null): CollectionBean? {
        // Same key resolution as getCollectionV1, and keys 1 to 5 give the same ids. Key 6 adds
        // the plant list, so a key of "6" that yields null in V1 yields a bean here.
        return when (dict?.dic_key ?: key) {
            "1" -> CollectionBean(
                id = "1676911612896858114",
                name = "中国鸟类分类与分布V4",
                cover_img = "",
                desc = ""
            )
            "2" -> CollectionBean(
                id = "1408068305209434113",
                name = "中国哺乳类名录",
                cover_img = "",
                desc = ""
            )
            "3" -> CollectionBean(
                id = "1823188552833351681",
                name = "中国两栖类",
                cover_img = "",
                desc = ""
            )
            "4" -> CollectionBean(
                id = "1516435242510008322",
                name = "中国爬行动物名录",
                cover_img = "",
                desc = ""
            )
            "5" -> CollectionBean(
                id = "1408263574731530241",
                name = "中国内陆鱼类物种与分布",
                cover_img = "",
                desc = ""
            )
            "6" -> CollectionBean(
                id = "1678427782665850882",
                name = "中国植物名录（SP2000）2023版",
                cover_img = "",
                desc = ""
            )
            else -> null
        }
    }

    /**
     * 根据字典键（1-6）获取对应图集
     */
    fun getCollectionV3(dict: SystemDict?, key: String? = null): CollectionBean? {
        // Matches getCollectionV2 branch for branch, with the same six keys and ids, so a change
        // to one mapping is not reflected in the other.
        return when (dict?.dic_key ?: key) {
            "1" -> CollectionBean(
                id = "1676911612896858114",
                name = "中国鸟类分类与分布V4",
                cover_img = "",
                desc = ""
            )
            "2" -> CollectionBean(
                id = "1408068305209434113",
                name = "中国哺乳类名录",
                cover_img = "",
                desc = ""
            )
            "3" -> CollectionBean(
                id = "1823188552833351681",
                name = "中国两栖类",
                cover_img = "",
                desc = ""
            )
            "4" -> CollectionBean(
                id = "1516435242510008322",
                name = "中国爬行动物名录",
                cover_img = "",
                desc = ""
            )
            "5" -> CollectionBean(
                id = "1408263574731530241",
                name = "中国内陆鱼类物种与分布",
                cover_img = "",
                desc = ""
            )
            "6" -> CollectionBean(
                id = "1678427782665850882",
                name = "中国植物名录（SP2000）2023版",
                cover_img = "",
                desc = ""
            )
            else -> null
        }
    }
}
