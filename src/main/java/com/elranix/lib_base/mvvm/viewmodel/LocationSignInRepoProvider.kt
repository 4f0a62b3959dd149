/*
 * Supplies a new LocationSignInRepository each time it is invoked, as a zero-argument function.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.elranix.lib_base.repository.LocationSignInRepository

object LocationSignInRepoProvider : Function0<LocationSignInRepository> {
  override fun invoke() = LocationSignInRepository()
}
