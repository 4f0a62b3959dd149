/*
 * Keeps a DictDao that is constructed lazily on first access.
 */
package com.dravivia.base.repo

import app.dao.DictDao

class HelperRepo {

    private val helperSource : Lazy<DictDao> = lazy {
        DictDao()
    }

}
