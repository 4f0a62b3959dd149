/*
 * ARouter provider contract that exposes a login activity class for callers.
 */
package com.elranix.lib_base.route.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface ILoginProvider : IProvider {

    val loginActivity: Class<*>
}
