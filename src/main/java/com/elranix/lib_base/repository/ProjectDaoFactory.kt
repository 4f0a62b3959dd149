/*
 * Supplies a new ProjectDao on each call, for use with lazy.
 */
package com.elranix.lib_base.repository

import app.dao.ProjectDao

object ProjectDaoFactory: () -> ProjectDao {

    override fun invoke(): ProjectDao {
        return ProjectDao()
    }

}
