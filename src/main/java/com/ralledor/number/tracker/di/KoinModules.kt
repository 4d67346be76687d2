package com.ralledor.number.tracker.di

import com.ralledor.number.tracker.core.network.networkModule
import com.ralledor.number.tracker.data.local.prefModule
import com.ralledor.number.tracker.data.local.db.dataBaseModule
import com.ralledor.number.tracker.data.remote.remoteDataSourceModule

//Add koin Module here
val koinModules = listOf(
    viewModules,
    networkModule,
    repoModules,
    remoteDataSourceModule,
    prefModule,
    dataBaseModule

)
