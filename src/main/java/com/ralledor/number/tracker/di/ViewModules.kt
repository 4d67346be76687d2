/*
 * Declares two Koin modules, one building screen view models and one registering repositories as
 * singletons, with every constructor argument resolved by type through get().
 */
package com.ralledor.number.tracker.di

import com.ralledor.number.tracker.ui.extended_search.ExtendedSearchRepository
import com.ralledor.number.tracker.ui.extended_search.ExtendedSearchViewModel
import com.ralledor.number.tracker.ui.home.HomeRepository
import com.ralledor.number.tracker.ui.home.HomeViewModel
import com.ralledor.number.tracker.ui.registration.auth.sign_in.SignInRepository
import com.ralledor.number.tracker.ui.registration.auth.sign_in.SignInViewModel
import com.ralledor.number.tracker.ui.registration.auth.sign_up.SignUpRepository
import com.ralledor.number.tracker.ui.registration.auth.sign_up.SignUpViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModules = module {
    // Each of the six get() calls needs a matching registered definition, or resolution fails when
    // this view model is created.
    viewModel { HomeViewModel(get(),get(),get(),get(),get(),get()) }
    viewModel { ExtendedSearchViewModel(get()) }
   viewModel{ SignUpViewModel(get(),get()) }
    viewModel{ SignInViewModel(get(),get()) }

}

val repoModules = module {
    // single keeps one instance per container, shared by every view model that asks for it.
    single { HomeRepository(get(),get(),get(),get()) }
    single { SignUpRepository(get()) }
    single { SignInRepository(get()) }
    single { ExtendedSearchRepository(get()) }
}
