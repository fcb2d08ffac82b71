/*
 * Supplies a fixed, in-memory list of third-party credits as a Single, each pairing a component
 * name with its licence. No network or database is involved: the only work is building the list
 * and moving its delivery through the injected SchedulerProvider.
 */
package pro.prisatra.moviex.repository.movie

import io.reactivex.Single
import pro.prisatra.moviex.license.License
import pro.prisatra.moviex.scheduler.SchedulerProvider

/**
 * Holds no state besides the scheduler provider, so each call to getLicenses returns a new Single
 * over a new list.
 */
class LicenseRepository(private val schedulers: SchedulerProvider) {

    /**
     * The list is built when this method is called and wrapped by Single.just, then delivered on the main
     * thread like the other repositories.
     */
    fun getLicenses(): Single<List<License>> {
        // Single.just receives a list that is already built, so subscribeOn(io) below only moves
        // where the value is emitted, not where the list is created. The 29 entries are grouped by
        // licence: 24 Apache License 2.0, then 3 MIT, then one TMDB Attribution and one OFL-1.1.
        // Adding a credit only needs another License(name, licence) entry here.
        return Single.just(listOf(
                License("Koin", "Apache License 2.0"),
                License("RxJava 2", "Apache License 2.0"),
                License("RxAndroid", "Apache License 2.0"),
                License("RxKotlin", "Apache License 2.0"),
                License("Like Button", "Apache License 2.0"),
                License("Retrofit 2", "Apache License 2.0"),
                License("Retrofit RxJava 2 adapter", "Apache License 2.0"),
                License("OkHTTP 3", "Apache License 2.0"),
                License("Picasso", "Apache License 2.0"),
                License("Gson", "Apache License 2.0"),
                License("Room", "Apache License 2.0"),
                License("Room RxJava 2 adapter", "Apache License 2.0"),
                License("Kotlin", "Apache License 2.0"),
                License("Kotlin android extensions", "Apache License 2.0"),
                License("Kotlin Standard Library", "Apache License 2.0"),
                License("Android support cardview", "Apache License 2.0"),
                License("Android support design", "Apache License 2.0"),
                License("Android support appcompat", "Apache License 2.0"),
                License("Constraint Layout", "Apache License 2.0"),
                License("LeakCanary", "Apache License 2.0"),
                License("CrystalRangeSeekbar", "Apache License 2.0"),
                License("ChipsLayoutManager", "Apache License 2.0"),
                License("Material Icons", "Apache License 2.0"),
                License("FloatingSearchView", "Apache License 2.0"),
                License("Moxy", "MIT License"),
                License("SlimAdapter", "MIT License"),
                License("Log", "MIT License"),
                License("TMDB API", "TMDB Attribution"),
                License("Noto Sans", "OFL-1.1")
        ))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
    }
}
