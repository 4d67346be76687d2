/*
 * Koin module that builds RemoteDataSource, with its constructor argument resolved by Koin.
 */
package com.ralledor.number.tracker.data.remote

import org.koin.dsl.module

val remoteDataSourceModule = module {
    // factory creates a new instance on every injection, not a singleton.
    factory { RemoteDataSource(get()) }
}
