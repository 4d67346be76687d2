/*
 * Defines a Room database over three search-history tables and registers it, with its four DAOs,
 * in a Koin module for injection. Koin builds the database once, on first request. Each DAO single
 * then resolves that instance through get() and asks it for its DAO, so every DAO works on the
 * same database.
 */
package com.ralledor.number.tracker.data.local.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ralledor.number.tracker.models.ContactSearch
import com.ralledor.number.tracker.models.EmailSearch
import com.ralledor.number.tracker.models.NumberResponse
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Version 2 and no exported schema; Convertor lets Room store the criteria and result-list fields
 * as JSON text.
 */
@Database(entities = [ContactSearch::class, NumberResponse::class, EmailSearch::class], version = 2, exportSchema = false)
@TypeConverters(Convertor::class)
abstract class AppDataBase : RoomDatabase() {
    abstract fun numberContactsDao(): NumberContactDao
    abstract fun searchContactsDao(): SearchContactDao
    abstract fun emailContactsDao(): EmailContactDao
    abstract fun deleteDbDao(): DeleteDataDao
}

val dataBaseModule = module {

    // expose the Database to the consuming components
    single<AppDataBase> {
        Room
            .databaseBuilder(androidContext(), AppDataBase::class.java, "app-database")
            .fallbackToDestructiveMigration()
            .build()
    }

    single<NumberContactDao> {
        provideNumberContactsDao(get())
    }
    single<SearchContactDao> {
        provideSearchContactsDao(get())
    }
    single<EmailContactDao> {
        provideEmailContactsDao(get())
    }
    single<DeleteDataDao> {
        provideDeleteDao(get())
    }


}

fun provideNumberContactsDao(db: AppDataBase): NumberContactDao {
    return db.numberContactsDao()
}

fun provideSearchContactsDao(db: AppDataBase): SearchContactDao {
    return db.searchContactsDao()
}

fun provideEmailContactsDao(db: AppDataBase): EmailContactDao {
    return db.emailContactsDao()
}

fun provideDeleteDao(db: AppDataBase): DeleteDataDao {
    return db.deleteDbDao()
}
