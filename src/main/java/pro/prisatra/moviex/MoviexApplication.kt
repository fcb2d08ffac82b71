/*
 * Boots dependency injection for the process: onCreate starts Koin with this application as its
 * Android context and with the definitions from AppModule.
 */
package pro.prisatra.moviex

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import pro.prisatra.moviex.di.AppModule

/**
 * Starts Koin with the application's modules.
 */
class MoviexApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MoviexApplication)
            modules(AppModule.definitions)
        }
    }
}
