/*
 * Builds the app's Koin dependency graph as eight modules, collected into one list that is handed
 * to Koin at startup. The platform, network, storage and scheduler modules supply low-level
 * objects. Repositories are built on those, domain loaders and interactors on the repositories,
 * and presenters on the domain objects. Each `get()` is resolved by type across all modules when
 * an instance is first created, so every module in the list must be loaded together or resolution
 * fails at runtime.
 */
package pro.prisatra.moviex.di

import android.content.res.Resources
import android.preference.PreferenceManager
import androidx.room.Room
import com.google.gson.GsonBuilder
import com.squareup.picasso.Picasso
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinComponent
import org.koin.core.module.Module
import org.koin.dsl.module
import pro.prisatra.moviex.network.auth.ApiKeyInterceptor
import pro.prisatra.moviex.navigation.IntentLauncher
import pro.prisatra.moviex.prefs.PreferenceStore
import pro.prisatra.moviex.scheduler.AppSchedulers
import pro.prisatra.moviex.scheduler.SchedulerProvider
import pro.prisatra.moviex.actor2.ActorInfoCache
import pro.prisatra.moviex.filter.LicenseFetcher
import pro.prisatra.moviex.filter.MovieFilter
import pro.prisatra.moviex.filter.MovieSearch
import pro.prisatra.moviex.interactor.AppLaunchInteractor
import pro.prisatra.moviex.interactor.CachedHiddenLoader
import pro.prisatra.moviex.interactor.CachedLikedLoader
import pro.prisatra.moviex.interactor.TopRatedPageLoader
import pro.prisatra.moviex.interactor.CachedWatchlistLoader
import pro.prisatra.moviex.interactor.InTheatersPageLoader
import pro.prisatra.moviex.interactor.MovieActionsInteractor
import pro.prisatra.moviex.interactor.MovieCategoriesInteractor
import pro.prisatra.moviex.interactor.MovieInteractor
import pro.prisatra.moviex.interactor.PopularPageLoader
import pro.prisatra.moviex.interactor.UpcomingPageLoader
import pro.prisatra.moviex.repository.movie.LicenseRepository
import pro.prisatra.moviex.repository.movie.MovieCacheRepository
import pro.prisatra.moviex.repository.movie.TmdbMovieRepository
import pro.prisatra.moviex.unlock.UnlockChecker
import pro.prisatra.moviex.unlock.UnlockSource
import pro.prisatra.moviex.model.data.app.cache.CacheDatabase
import pro.prisatra.moviex.model.data.app.cache.Migrations
import pro.prisatra.moviex.model.data.server.api.TMDBApi
import pro.prisatra.moviex.presentation.presentation.actor.ActorInfoPresenter
import pro.prisatra.moviex.presentation.presentation.global.FeedPresenter
import pro.prisatra.moviex.presentation.presentation.global.LicensesPresenter
import pro.prisatra.moviex.presentation.presentation.global.MainPresenter
import pro.prisatra.moviex.presentation.presentation.movie.FeedFilterMoviePresenter
import pro.prisatra.moviex.presentation.presentation.movie.HiddenMoviePresenter
import pro.prisatra.moviex.presentation.presentation.movie.InTheatersMoviePresenter
import pro.prisatra.moviex.presentation.presentation.movie.InfoMoviePresenter
import pro.prisatra.moviex.presentation.presentation.movie.LikedMoviePresenter
import pro.prisatra.moviex.presentation.presentation.movie.MainMoviePresenter
import pro.prisatra.moviex.presentation.presentation.movie.MovieActionsPresenter
import pro.prisatra.moviex.presentation.presentation.movie.MovieSearchPresenter
import pro.prisatra.moviex.presentation.presentation.movie.MovieSearchSuggestionsPresenter
import pro.prisatra.moviex.presentation.presentation.movie.PopularMoviePresenter
import pro.prisatra.moviex.presentation.presentation.movie.TopRatedMoviePresenter
import pro.prisatra.moviex.presentation.presentation.movie.UpcomingMoviePresenter
import pro.prisatra.moviex.presentation.presentation.movie.WatchlistMoviePresenter
import pro.prisatra.moviex.util.getLocale
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * All Koin modules of the application, presenters included.
 */
object AppModule : KoinComponent {

    /**
     * Lazy is required because Kotlin initializes object properties in declaration order. An eager
     * list here would read the module properties declared below before they are assigned, and
     * would hold nulls. With lazy, the list is built on first access, after the whole object is
     * initialized.
     */
    val definitions: List<Module> by lazy {
        listOf(
                storageDefinition,
                repositoryDefinition,
                networkDefinition,
                schedulerDefinition,
                navigationDefinition,
                platformDefinition,
                presenterDefinition,
                domainDefinition
        )
    }

    /**
     * Koin must be started with androidContext, or androidContext() and androidApplication() throw
     * when these singletons are first resolved.
     */
    private val platformDefinition = module {
        single { androidContext().resources }
        // Whatever getLocale returns is computed once, on first resolution, and then reused by
        // every consumer.
        single { get<Resources>().getLocale() }
        single { PreferenceManager.getDefaultSharedPreferences(androidApplication()) }
    }

    private val repositoryDefinition = module {
        single { TmdbMovieRepository(get(), get(), get(), get()) }
        single { MovieCacheRepository(get(), get()) }
        single { LicenseRepository(get()) }
        // Bound only under the UnlockSource type, so consumers must request UnlockSource; a
        // request for UnlockChecker does not resolve.
        single<UnlockSource> { UnlockChecker(get(), get()) }
    }

    /**
     * The OkHttpClient is declared after the Retrofit that uses it. This works because Koin runs
     * each definition when it is first requested, not in declaration order.
     */
    private val networkDefinition = module {
        // The base URL comes from the Koin property "url", or the TMDB v3 root if that property is
        // unset. The Gson singleton from the storage module handles JSON conversion, and the
        // RxJava2 adapter lets API methods return Rx types.
        single {
            Retrofit.Builder()
                    .baseUrl(getProperty("url", "https://api.themoviedb.org/3/"))
                    .client(get<OkHttpClient>())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(get()))
                    .build()
        }
        // A single TMDBApi proxy is created from the shared Retrofit and reused wherever it is
        // injected.
        single { get<Retrofit>().create(TMDBApi::class.java) }
        // Every request sent through this client passes through ApiKeyInterceptor. The interceptor
        // is built with the Koin property "api_key", or with the given literal when that property
        // is absent.
        single {
            OkHttpClient.Builder()
                    .addInterceptor(ApiKeyInterceptor(getProperty(
                            "api_key",
                            "YOUR_TMDB_API_KEY"
                    )))
                    .build()
        }
    }

    private val navigationDefinition = module {
        single { IntentLauncher(get(), get()) }
    }

    /**
     * Bound under SchedulerProvider, which is the type consumers must request.
     */
    private val schedulerDefinition = module {
        single<SchedulerProvider> { AppSchedulers() }
    }

    /**
     * Presenters are factories, so each injection yields a fresh presenter. The interactors and
     * loaders they receive are the shared singletons from the domain module.
     */
    private val presenterDefinition = module {
        factory { MainPresenter(get()) }
        factory { InfoMoviePresenter(get(), get()) }
        factory { ActorInfoPresenter(get(), get()) }
        factory { FeedFilterMoviePresenter(get(), get()) }
        factory { TopRatedMoviePresenter(get()) }
        factory { MovieSearchSuggestionsPresenter(get()) }
        factory { MovieSearchPresenter(get()) }
        factory { MainMoviePresenter(get()) }
        factory { UpcomingMoviePresenter(get()) }
        factory { HiddenMoviePresenter(get()) }
        factory { LicensesPresenter(get()) }
        factory { LikedMoviePresenter(get()) }
        factory { MovieActionsPresenter(get()) }
        factory { PopularMoviePresenter(get()) }
        factory { WatchlistMoviePresenter(get()) }
        factory { InTheatersMoviePresenter(get()) }
        factory { FeedPresenter(get(), get()) }
    }

    /**
     * These are singletons, so any state an interactor or loader keeps is shared by every
     * presenter that receives it.
     */
    private val domainDefinition = module {
        single { AppLaunchInteractor(get(), get(), get()) }
        single { MovieInteractor(get(), get(), get(), get()) }
        single { ActorInfoCache(get(), get()) }
        single { TopRatedPageLoader(get(), get()) }
        single { MovieSearch(get(), get()) }
        single { MovieCategoriesInteractor(get(), get()) }
        single { UpcomingPageLoader(get(), get()) }
        single { CachedHiddenLoader(get()) }
        single { LicenseFetcher(get()) }
        single { CachedLikedLoader(get()) }
        single { MovieActionsInteractor(get(), get()) }
        single { PopularPageLoader(get(), get()) }
        single { InTheatersPageLoader(get(), get()) }
        single { CachedWatchlistLoader(get()) }
        single { MovieFilter(get()) }
    }

    private val storageDefinition = module {
        // The Builder's get() resolves the Context registered through androidContext, as does the
        // Room builder below.
        single { Picasso.Builder(get()).build() }
        single { GsonBuilder().create() }
        // The file name comes from the Koin property "db_name", defaulting to movie_cache.db. An
        // upgrade from version 1 to 2 runs Migrations.migration1To2. Any other version change that
        // has no registered migration makes Room drop and recreate the tables, which loses the
        // cached data.
        single {
            Room.databaseBuilder(
                    get(),
                    CacheDatabase::class.java,
                    getProperty("db_name", "movie_cache.db")
            ).fallbackToDestructiveMigration()
                    .addMigrations(Migrations.migration1To2)
                    // The list and details actions write their one row from the main thread.
                    .allowMainThreadQueries()
                    .build()
        }
        single { PreferenceStore(get()) }
    }

}
