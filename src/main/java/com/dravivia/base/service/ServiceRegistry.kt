/*
 * Holds cross-module services in two thread-safe maps: one keeps a single instance per interface
 * Class, the other keeps a list of lazy factories per interface. Callers register instances or
 * factories first, then look them up by the same Class key from any module.
 */
package com.dravivia.base.service

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 跨域中转站
 * 全局服务注册表。
 */
object ServiceRegistry {
    // 单例服务映射表：Class -> Instance
    private val services = ConcurrentHashMap<Class<*>, Any>()

    // 工厂服务映射表：Class -> List<LazyFactory>
    private val factories = ConcurrentHashMap<Class<*>, CopyOnWriteArrayList<Lazy<Any>>>()

    /**
     * 获取单例服务实例（安全获取）
     * @param key 接口 Class
     * @return 接口实现的实例，如果不存在则返回 null
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getService(key: Class<T>): T? {
        // Returns null when nothing was registered for this key through registerService; factories
        // are never consulted here.
        return services[key] as? T
    }

    /**
     * 获取通过工厂注册的所有实例（创建失败的实例被忽略）
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getAllServices(key: Class<T>): List<T> {
        val list = factories[key] ?: return emptyList()
        val results = mutableListOf<T>()
        list.forEach { factory ->
            runCatching {
                // Reading value runs the factory on first access and caches the result. A factory
                // that throws is skipped and tried again on the next call. Results keep
                // registration order.
                val instance = factory.value as T
                results.add(instance)
            }
        }
        return results
    }

    /**
     * 注册单例服务
     * @param key 接口 Class
     * @param impl 接口实现实例
     */
    fun <T : Any> registerService(key: Class<T>, impl: T) {
        // A second registration for the same key replaces the first.
        services[key] = impl
    }

    /**
     * 注册懒加载工厂（同一接口可注册多个）
     * @param key 接口 Class
     * @param factory 延迟构建函数
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> registerFactory(key: Class<T>, factory: () -> T) {
        // Creates the list for a new key only once, so concurrent first registrations share one
        // list.
        val list = factories.getOrPut(key) { CopyOnWriteArrayList() }
        // The factory is not run here, only on the first lookup through getAllServices.
        list.add(lazy(factory) as Lazy<Any>)
    }

    /**
     * 强约束获取服务（如果未注册则抛出异常）
     */
    fun <T : Any> requireService(key: Class<T>): T {
        return getService(key)
            ?: throw IllegalStateException("跨域服务未注册：${key.name}（请在 app/EjServiceInstall 中注册）")
    }
}
