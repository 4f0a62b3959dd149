/*
 * An empty repository that implements IDataRepository and adds no members.
 */
package repo.impl

import com.elranix.lib_base.mvvm.repo.IDataRepository

class DefaultRepo : IDataRepository
