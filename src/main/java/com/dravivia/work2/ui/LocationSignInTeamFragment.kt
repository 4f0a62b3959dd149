/*
 * Reuses the sign-in record list unchanged; the "is_team" argument still picks team or personal
 * mode.
 */
package com.dravivia.work2.ui

import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.dravivia.work2.viewmodel.LocationSignInViewModel

@Suppress("unused")
class LocationSignInTeamFragment: LocationSignBaseFragment<BaseSmartRefreshBinding, LocationSignInViewModel>()
