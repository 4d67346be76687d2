/*
 * Starts Koin as the application is created, passing this application as the Android context and
 * loading koinModules.
 */
package com.ralledor.number.tracker

import android.app.Application
import com.ralledor.number.tracker.di.koinModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(koinModules)
        }
    }
}
