/*
 * Moves shared reference data (contacts, departments and dictionary entries) between the server
 * and the local database. The fetch methods return RxJava Observables taken straight from
 * HttpDataImpl without subscribing, so the caller chooses threads and handles errors. The save
 * methods write entity lists through LocalDataImpl, and the clear methods drop whole tables
 * through the inherited dropTable. Neither source is built until it is first used.
 */
package com.dravivia.base.repo

import app.api.ApiService
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.ContactsBean
import com.elranix.lib_base.data.bean.DepartmentBean
import com.elranix.lib_base.data.bean.DictBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.Department
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.mvvm.repo.IDataRepository
import app.net.RetrofitClient
import io.reactivex.Observable as ResultStream

class CommonRepository : IDataRepository {

    private val localSource by lazy { LocalDataImpl() }
    /**
     * The Retrofit service proxy is created on the first remote call; Kotlin's lazy is
     * synchronized by default, so each repository instance keeps exactly one HttpDataImpl.
     */
    private val remoteSource by lazy { HttpDataImpl(RetrofitClient.retrofit().create(ApiService::class.java)) }

    /**
     * Both auth defaults call getAuthToken on every call, so an omitted token is read fresh each
     * time instead of being fixed when the repository was built.
     */
    fun fetchContacts(
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken()
    ): ResultStream<BaseBean<List<ContactsBean>>> {
        return remoteSource.getContactsDetail(token, bladeAuth)
    }

    fun fetchDepartments(
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken()
    ): ResultStream<BaseBean<List<DepartmentBean>>> {
        return remoteSource.getDepartmentDetail(token, bladeAuth)
    }

    fun fetchDicts(
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken()
    ): ResultStream<BaseBean<List<DictBean>>> {
        return remoteSource.getDictList(token, bladeAuth)
    }

    fun fetchFieldValues(
        entityName: String,
        propertyName: String,
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken()
    ): ResultStream<BaseBean<List<String>>> {
        return remoteSource.getEntityProperties(token, bladeAuth, entityName, propertyName)
    }

    fun saveContacts(items: List<Contact>) {
        localSource.saveContacts(items)
    }

    fun saveDepartments(items: List<Department>) {
        // Departments and dictionaries both pass a fixed false flag, while contacts go through a
        // separate save method that takes no flag.
        localSource.saveOrUpdateDepartment(items, false)
    }

    fun saveDicts(items: List<SystemDict>) {
        localSource.saveOrUpdateDicData(items, false)
    }

    fun clearDictTable() = dropTable(SystemDict::class.java)
    fun clearContactTable() = dropTable(Contact::class.java)
    fun clearDepartmentTable() = dropTable(Department::class.java)
}
