package com.dravivia.module_main.provider

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.mapmark.Resettable
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.route.provider.IMainProvider
import com.dravivia.module_main.ui.MainActivity

@Route(path = "/main/MainProvider")
class MainProvider : IMainProvider, Resettable {
    override fun init(context: Context?) {
    }

    /**
     * Notifications open this activity.
     */
    override val mainActivity: Class<*>
        get() = MainActivity::class.java

    override fun setNightMode(nightMode: Boolean) {
        AppCompatDelegate.setDefaultNightMode(
            if (nightMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    /**
     * module_main keeps no state of its own that a patrol start would need cleared.
     */
    override fun reset() {
    }
}
