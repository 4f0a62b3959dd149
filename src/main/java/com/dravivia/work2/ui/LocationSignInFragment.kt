/*
 * Location sign-in screen that takes all its behavior from LocationSignBaseFragment, bound to
 * LocationSignInViewModel.
 */
package com.dravivia.work2.ui

import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.dravivia.work2.viewmodel.LocationSignInViewModel

class LocationSignInFragment : LocationSignBaseFragment<BaseSmartRefreshBinding, LocationSignInViewModel>()
