/*
 * Registers one shared AppPreferences built from the application context with Koin.
 */
package com.ralledor.number.tracker.data.local

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val prefModule: Module = module {
    single { AppPreferences(
        androidContext()) }
}
