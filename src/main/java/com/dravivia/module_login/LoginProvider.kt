/*
 * Registers with ARouter at the login provider path and implements ILoginProvider, reporting
 * SplashActivity as the login entry screen; init does nothing.
 */
package com.dravivia.module_login

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.route.provider.ILoginProvider
import com.dravivia.module_login.ui.SplashActivity

@Route(path = "/login/LoginProvider")
class LoginProvider : ILoginProvider{
    override fun init(context: Context?) {

    }

    override val loginActivity: Class<*>
        get() {
        return SplashActivity::class.java
    }
}
