/*
 * Declares Koin singletons that wire the network API, the HTTP and local data sources, the
 * repository combining them and a view-model factory. Each definition is built on first request,
 * and its get() calls resolve then, so declaration order does not matter. allModules joins this
 * module with an empty one.
 */
package app.di

import app.api.ApiService
import app.net.RetrofitClient
import app.repository.DataRepository
import com.elranix.lib_base.base.AppViewModelFactory
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.data.source.AllDataSource
import com.elranix.lib_base.data.source.OrmDataSource
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

// Core module providing application-wide dependencies
val coreModule = module {

    single<BaseApplication> {
        // The cast fails at resolve time if the running Application is not a BaseApplication.
        androidApplication() as BaseApplication
    }

    //Http请求数据层
    single<AllDataSource> {
        HttpDataImpl(get<ApiService>())
    }

    single<OrmDataSource> {
        LocalDataImpl()
    }

    //http请求服务
    single<ApiService> {
        RetrofitClient.getInstance().create(ApiService::class.java)
    }

    //数据仓库，用于网络和本地所有数据操作
    single<DataRepository> {
        DataRepository(get<OrmDataSource>(), get<AllDataSource>())
    }

    single {
        AppViewModelFactory(get<BaseApplication>(), get<DataRepository>())
    }

}

// Empty module
val emptyModule = module {
}

// All modules combined

val allModules = coreModule + emptyModule
