/*
 * Defines the Koin dependency graph: an application instance, the database and its DAOs, a
 * Gson-backed Retrofit client for VocalRemoverService, repository implementations and
 * AppPreference, all exposed through allModules. Singles are built once per Koin container on
 * first request, while repositories are built anew on each injection. Each get() resolves by the
 * parameter type it fills, so every such type must have a definition somewhere in allModules.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.di

import android.app.Application
import com.google.gson.Gson
import hn.com.set_ringtone.ringtone_maker.mp3.MyApplication
import hn.com.set_ringtone.ringtone_maker.mp3.database.MyDatabase
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FFMpegRepository
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FileRepository
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FirebaseRepository
import hn.com.set_ringtone.ringtone_maker.mp3.repository.SubRepository
import hn.com.set_ringtone.ringtone_maker.mp3.repository.VocalRemoverRepository
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FFMpegRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FirebaseRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.SubRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.VocalRemoverRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.service.VocalRemoverService
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import okhttp3.OkHttpClient
import org.koin.android.error.MissingAndroidContextException
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

private val appModules = module {
    single {
        (try {
            get<Application>()
        } catch (ignored: Exception) {
            // Resolving Application fails when androidContext() was not called at Koin startup, so
            // the failure is rethrown with that hint; the cast to MyApplication fails if the app
            // runs under another Application class.
            throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
        }) as MyApplication
    }
    single {
        MyDatabase.getInstance(get())
    }
    single {
        // Each DAO single calls getInstance again instead of reusing the MyDatabase single, so
        // sharing one database object depends on what getInstance returns.
        MyDatabase.getInstance(get()).fileDao
    }
    single {
        MyDatabase.getInstance(get()).ringtoneDao
    }
    single {
        MyDatabase.getInstance(get()).videoToMp3Dao
    }
    single {
        MyDatabase.getInstance(get()).ringtoneHistoryDao
    }
}

private val apiModules = module {
    single {
        // The same Gson instance feeds the Retrofit converter below, so JSON handling matches
        // everywhere it is injected.
        JsonHelper.gson
    }
    single {
        val gson = get<Gson>()
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(System.getProperty("vocal.remover.url", "https://vocalremover.example/"))
            .client(
                try {
                    val builder = OkHttpClient.Builder()
                    // Connect, read and write timeouts are each 600 seconds, so a single call may
                    // wait up to ten minutes per phase.
                    val okHttpClient = builder
                        .readTimeout(600, TimeUnit.SECONDS)
                        .writeTimeout(600, TimeUnit.SECONDS)
                        .connectTimeout(600, TimeUnit.SECONDS)
                        .build()
                    okHttpClient
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            )
            .build().create(VocalRemoverService::class.java)
    }
    factory<FileRepository> {
        // The five constructor arguments are resolved by type at each injection, and resolution
        // fails at that moment if any type lacks a definition.
        FileRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory<FFMpegRepository> {
        FFMpegRepositoryImpl(
            get(),
            get(),
        )
    }
    factory<SubRepository> {
        SubRepositoryImpl(
            get()
        )
    }
    factory<VocalRemoverRepository> {
        VocalRemoverRepositoryImpl(
            get(),
            get(),
            get()
        )
    }
    factory<FirebaseRepository> {
        FirebaseRepositoryImpl(
            get(),
            get()
        )
    }
}
private val dataModules = module {
    single {
        AppPreference(get())
    }
}
/**
 * Definitions are resolved lazily at first request, so one module may depend on another listed
 * after it.
 */
val allModules = listOf(appModules, dataModules, apiModules)
