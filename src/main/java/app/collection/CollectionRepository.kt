/*
 * Stores and returns the chosen collection for each survey type, keyed per tenant and per server
 * base URL, so a choice saved under one tenant or environment is never read back under another.
 * Each getter builds its key and returns the cached JSON parsed into a CollectionBean when one is
 * present. Otherwise it falls back to a hard-coded default picked by environment checks in a fixed
 * order. Each save method writes the key its getter reads, so a save followed by a get on the same
 * tenant and base URL returns the saved bean. saveJson and getCachedJson handle the raw string
 * under the forest-site key, which getForestSiteCollection and saveForestSiteCollection also use.
 */
package app.collection

import android.text.TextUtils
import app.config.SurveyTypes
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.MmkvStore

/**
 * Repository for collection data.
 * Handles caching of collection info per survey type.
 * Without a cached choice, a default collection is picked by the server environment.
 */
object CollectionRepository {

    /** Save JSON string directly to cache (for forest site) */
    fun saveJson(json: String) {
        val baseUrl = AppConfig.instance.getBaseUrl()
        // The key is tenant id, base URL and survey type joined by underscores; for tenant t1,
        // base URL B and forest-site type F it is t1_B_F. It is rebuilt on every call, so changing
        // tenant or base URL between a save and a read makes the read miss.
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.forestSite
        // The string is stored as given, without parsing. Because saveForestSiteCollection writes
        // the same key, whichever call ran last decides what getForestSiteCollection parses.
        MmkvStore.put(key, json)
    }

    /** Get cached collection JSON (for forest site) */
    fun getCachedJson(): String {
        val baseUrl = AppConfig.instance.getBaseUrl()
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.forestSite
        // Returns whatever is stored under the forest-site key, whether saveJson or
        // saveForestSiteCollection wrote it.
        return MmkvStore.getString(key)
    }

    fun getAmphibianCollection(): CollectionBean {
        val env = AppConfig.instance
        val baseUrl = env.getBaseUrl()
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.amphibian
        val cached = MmkvStore.getString(key)
        // TextUtils.isEmpty treats both null and an empty string as no cache, so an empty stored
        // string also falls through to the defaults.
        if (!TextUtils.isEmpty(cached)) {
            return JsonUtil.fromJson(cached, CollectionBean::class.java)
        }
        // This test runs before the alpha branch. A release environment, or a base URL containing
        // either fragment, gets the release default even when the URL also contains api-alpha.
        if (env.isReleaseEnv() || baseUrl.contains("api-v3") || baseUrl.contains("api-host.example/api/fmate")) {
            // Only the third and fourth arguments are filled; the first two stay empty in every
            // default in this object.
            return CollectionBean("", "", "1823188552833351681", "中国两栖类")
        }
        // Reached only when the release test fails. An alpha flag or api-alpha in the URL selects
        // the collection that every getter's alpha branch shares; anything else gets the final
        // fallback.
        return if (env.isAlpha() || baseUrl.contains("api-alpha")) {
            CollectionBean("", "", "1801148697570033666", "公共图鉴0613")
        } else {
            CollectionBean("", "", "1806163527912620033", "真菌")
        }
    }

    /**
     * Serialises the bean to JSON under the key getAmphibianCollection reads, so the saved choice
     * replaces the default until the tenant or base URL changes.
     */
    fun saveAmphibianCollection(collectionBean: CollectionBean) {
        val baseUrl = AppConfig.instance.getBaseUrl()
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.amphibian
        MmkvStore.put(key, JsonUtil.toJson(collectionBean))
    }

    /**
     * Same cache-then-default flow as the amphibian getter; only the survey type in the key and
     * the release default differ.
     */
    fun getBirdCollection(): CollectionBean {
        val env = AppConfig.instance
        val baseUrl = env.getBaseUrl()
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.bird
        val cached = MmkvStore.getString(key)
        if (!TextUtils.isEmpty(cached)) {
            return JsonUtil.fromJson(cached, CollectionBean::class.java)
        }
        if (env.isReleaseEnv() || baseUrl.contains("api-v3") || baseUrl.contains("api-host.example/api/fmate")) {
            return CollectionBean("", "", "1676911612896858114", "中国鸟类分类与分布V4")
        }
        return if (env.isAlpha() || baseUrl.contains("api-alpha")) {
            CollectionBean("", "", "1801148697570033666", "公共图鉴0613")
        } else {
            CollectionBean("", "", "1806163527912620033", "真菌")
        }
    }

    /**
     * Overwrites any earlier bird choice for this tenant and base URL.
     */
    fun saveBirdCollection(collectionBean: CollectionBean) {
        val baseUrl = AppConfig.instance.getBaseUrl()
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.bird
        MmkvStore.put(key, JsonUtil.toJson(collectionBean))
    }

    /**
     * Fish follows the same order: cache, release default, shared alpha collection, then the
     * common final fallback.
     */
    fun getFishCollection(): CollectionBean {
        val env = AppConfig.instance
        val baseUrl = env.getBaseUrl()
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.fish
        val cached = MmkvStore.getString(key)
        if (!TextUtils.isEmpty(cached)) {
            return JsonUtil.fromJson(cached, CollectionBean::class.java)
        }
        if (env.isReleaseEnv() || baseUrl.contains("api-v3") || baseUrl.contains("api-host.example/api/fmate")) {
            return CollectionBean("", "", "1408263574731530241", "中国内陆鱼类物种与分布")
        }
        return if (env.isAlpha() || baseUrl.contains("api-alpha")) {
            CollectionBean("", "", "1801148697570033666", "公共图鉴0613")
        } else {
            CollectionBean("", "", "1806163527912620033", "真菌")
        }
    }

    fun saveFishCollection(collectionBean: CollectionBean) {
        val baseUrl = AppConfig.instance.getBaseUrl()
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.fish
        MmkvStore.put(key, JsonUtil.toJson(collectionBean))
    }

    /**
     * The fungus getter's final branch uses the same ID as the final branch of the amphibian,
     * bird, fish, mammal and reptile getters.
     */
    fun getFungusCollection(): CollectionBean {
        val env = AppConfig.instance
        val baseUrl = env.getBaseUrl()
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.fungus
        val cached = MmkvStore.getString(key)
        if (!TextUtils.isEmpty(cached)) {
            return JsonUtil.fromJson(cached, CollectionBean::class.java)
        }
        if (env.isReleaseEnv() || baseUrl.contains("api-v3") || baseUrl.contains("api-host.example/api/fmate")) {
            return CollectionBean("", "", "1569209745090355202", "中国菌类名录")
        }
        return if (env.isAlpha() || baseUrl.contains("api-alpha")) {
            CollectionBean("", "", "1801148697570033666", "公共图鉴0613")
        } else {
            CollectionBean("", "", "1806163527912620033", "真菌")
        }
    }

    fun saveFungusCollection(collectionBean: CollectionBean) {
        val baseUrl = AppConfig.instance.getBaseUrl()
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.fungus
        MmkvStore.put(key, JsonUtil.toJson(collectionBean))
    }

    fun getInsectCollection(): CollectionBean {
        val env = AppConfig.instance
        val baseUrl = env.getBaseUrl()
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.insect
        val cached = MmkvStore.getString(key)
        if (!TextUtils.isEmpty(cached)) {
            return JsonUtil.fromJson(cached, CollectionBean::class.java)
        }
        if (env.isReleaseEnv() || baseUrl.contains("api-v3") || baseUrl.contains("api-host.example/api/fmate")) {
            return CollectionBean("", "", "1684492500018962434", "中国昆虫名录")
        }
        return if (env.isAlpha() || baseUrl.contains("api-alpha")) {
            CollectionBean("", "", "1801148697570033666", "公共图鉴0613")
        } else {
            // Unlike most getters, the insect getter's final fallback repeats its release default,
            // so only alpha environments get a different insect collection.
            CollectionBean("", "", "1684492500018962434", "中国昆虫名录")
        }
    }

    fun saveInsectCollection(collectionBean: CollectionBean) {
        val baseUrl = AppConfig.instance.getBaseUrl()
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.insect
        MmkvStore.put(key, JsonUtil.toJson(collectionBean))
    }

    /**
     * The mammal getter keeps the shared order: cache, release default, shared alpha collection,
     * then the common final fallback ID.
     */
    fun getMammalCollection(): CollectionBean {
        val env = AppConfig.instance
        val baseUrl = env.getBaseUrl()
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.mammal
        val cached = MmkvStore.getString(key)
        if (!TextUtils.isEmpty(cached)) {
            return JsonUtil.fromJson(cached, CollectionBean::class.java)
        }
        if (env.isReleaseEnv() || baseUrl.contains("api-v3") || baseUrl.contains("api-host.example/api/fmate")) {
            return CollectionBean("", "", "1408068305209434113", "中国哺乳类名录")
        }
        return if (env.isAlpha() || baseUrl.contains("api-alpha")) {
            CollectionBean("", "", "1801148697570033666", "公共图鉴0613")
        } else {
            CollectionBean("", "", "1806163527912620033", "真菌")
        }
    }

    /**
     * Writes the mammal choice under the key getMammalCollection reads.
     */
    fun saveMammalCollection(collectionBean: CollectionBean) {
        val baseUrl = AppConfig.instance.getBaseUrl()
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.mammal
        MmkvStore.put(key, JsonUtil.toJson(collectionBean))
    }

    fun getPlantCollection(): CollectionBean {
        val env = AppConfig.instance
        val baseUrl = env.getBaseUrl()
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.plant
        val cached = MmkvStore.getString(key)
        if (!TextUtils.isEmpty(cached)) {
            return JsonUtil.fromJson(cached, CollectionBean::class.java)
        }
        if (env.isReleaseEnv() || baseUrl.contains("api-v3") || baseUrl.contains("api-host.example/api/fmate")) {
            return CollectionBean("", "", "1678427782665850882", "中国植物名录（SP2000）2023版")
        }
        return if (env.isAlpha() || baseUrl.contains("api-alpha")) {
            CollectionBean("", "", "1801148697570033666", "公共图鉴0613")
        } else {
            // The plant getter is the only getter whose final fallback uses an ID found nowhere
            // else in this object.
            CollectionBean("", "", "1800839326209126401", "00恩城不可见")
        }
    }

    /**
     * A saved plant choice has its own key, so it does not change the forest-site default, even
     * though both getters share a release default ID.
     */
    fun savePlantCollection(collectionBean: CollectionBean) {
        val baseUrl = AppConfig.instance.getBaseUrl()
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.plant
        MmkvStore.put(key, JsonUtil.toJson(collectionBean))
    }

    /**
     * The reptile getter follows the same cache-then-default flow; only the type in the key and
     * the release default differ.
     */
    fun getReptileCollection(): CollectionBean {
        val env = AppConfig.instance
        val baseUrl = env.getBaseUrl()
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.reptile
        val cached = MmkvStore.getString(key)
        if (!TextUtils.isEmpty(cached)) {
            return JsonUtil.fromJson(cached, CollectionBean::class.java)
        }
        if (env.isReleaseEnv() || baseUrl.contains("api-v3") || baseUrl.contains("api-host.example/api/fmate")) {
            return CollectionBean("", "", "1516435242510008322", "中国爬行动物名录")
        }
        return if (env.isAlpha() || baseUrl.contains("api-alpha")) {
            CollectionBean("", "", "1801148697570033666", "公共图鉴0613")
        } else {
            CollectionBean("", "", "1806163527912620033", "真菌")
        }
    }

    /**
     * Writes the reptile choice under the key getReptileCollection reads.
     */
    fun saveReptileCollection(collectionBean: CollectionBean) {
        val baseUrl = AppConfig.instance.getBaseUrl()
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.reptile
        MmkvStore.put(key, JsonUtil.toJson(collectionBean))
    }

    fun getForestSiteCollection(): CollectionBean {
        val env = AppConfig.instance
        val baseUrl = env.getBaseUrl()
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.forestSite
        val cached = MmkvStore.getString(key)
        // A raw string written by saveJson is also parsed here as a CollectionBean, because both
        // use this key.
        if (!TextUtils.isEmpty(cached)) {
            return JsonUtil.fromJson(cached, CollectionBean::class.java)
        }
        if (env.isReleaseEnv() || baseUrl.contains("api-v3") || baseUrl.contains("api-host.example/api/fmate")) {
            // Uses the same release default ID and name as the plant getter.
            return CollectionBean("", "", "1678427782665850882", "中国植物名录（SP2000）2023版")
        }
        return if (env.isAlpha() || baseUrl.contains("api-alpha")) {
            CollectionBean("", "", "1801148697570033666", "公共图鉴0613")
        } else {
            // The final fallback again equals the release default, so outside alpha every
            // environment gets the same forest-site collection.
            CollectionBean("", "", "1678427782665850882", "中国植物名录（SP2000）2023版")
        }
    }

    /**
     * Writes the same key as saveJson, replacing any raw string stored there with serialised bean
     * JSON.
     */
    fun saveForestSiteCollection(collectionBean: CollectionBean) {
        val baseUrl = AppConfig.instance.getBaseUrl()
        val key = UserCache.instance.getTenantId() + "_" +
                baseUrl + "_" + SurveyTypes.instance.forestSite
        MmkvStore.put(key, JsonUtil.toJson(collectionBean))
    }
}
