/*
 * Holds the latest movie list and the genre and year chips from the cache repository, and
 * publishes the filtered list and the chip selection through two behavior subjects. The init block
 * subscribes at construction: each new movie list is stored whole and re-emitted through the
 * current filters with flag false, and the combined genre and year lists become the chip template.
 * applyFilters and clearFilters change the selection, then emit chips and afterwards movies with
 * flag true. dispose ends both cache subscriptions.
 */
package pro.prisatra.moviex.filter

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import pro.prisatra.moviex.chips.Chip
import pro.prisatra.moviex.details.Date
import pro.prisatra.moviex.details.Genre
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.repository.movie.MovieCacheRepository

class MovieFilter(private val cacheRepository: MovieCacheRepository) {

    // Второй элемент пары равен true, если список пересчитан после изменения фильтров
    val moviesSubject = BehaviorSubject.create<Pair<List<Movie>, Boolean>>()
    /**
     * First list holds genre chips, second holds year chips; each chip's selected flag follows the
     * current selection.
     */
    val chipsSubject = BehaviorSubject.create<Pair<List<Chip>, List<Chip>>>()
    private val disposables = CompositeDisposable()

    private val selectedGenres = mutableListOf<String>()
    private val selectedYears = mutableListOf<String>()

    /**
     * Kept unfiltered, so a changed selection is applied to the full list rather than to an
     * already narrowed one.
     */
    private var movies = emptyList<Movie>()
    /**
     * Null until both genres and years have arrived; until then emitChips does nothing.
     */
    private var selectedChips: Pair<List<Chip>, List<Chip>>? = null

    private fun buildChips(genres: List<String>, years: List<String>) =
        genres.map { Chip(it, selectedGenres.contains(it)) } to
        years.map { Chip(it, selectedYears.contains(it)) }

    private fun emitMovies() {
        moviesSubject.onNext(filterMovies(movies to true))
    }

    // Оставляет фильмы, подходящие хотя бы под один выбранный жанр и хотя бы под один выбранный год
    private fun filterMovies(items: Pair<List<Movie>, Boolean>): Pair<List<Movie>, Boolean> {
        // With nothing selected the input pair, flag included, passes through unchanged.
        if (selectedGenres.isEmpty() && selectedYears.isEmpty()) {
            return items
        }
        else {
            var filtered = items.first
            if (selectedGenres.isNotEmpty()) {
                // Example: with genres Drama and Comedy and year 2010 selected, a Drama from 2010
                // stays, while a Comedy from 2011 is dropped by the year step.
                filtered = filtered.filter { movie ->
                    selectedGenres.any { genre ->
                        movie.genre.contains(genre)
                    }
                }
            }

            if (selectedYears.isNotEmpty()) {
                filtered = filtered.filter { movie ->
                    selectedYears.any { year ->
                        movie.date.isNotEmpty() && movie.date.contains(year)
                    }
                }
            }

            return filtered to items.second
        }
    }

    /**
     * Clears and then copies, so an empty argument empties the selection and duplicates in the
     * argument are kept.
     */
    private fun <T> MutableList<T>.setSelection(selection: List<T>) {
        clear()
        addAll(selection)
    }

    private fun emitChips() {
        val chips = selectedChips ?: return
        // Flags are recomputed from the current selection, because the stored chips keep the flags
        // they had when built.
        val items = chips.first.map {
            it.copy(isSelected = selectedGenres.contains(it.title))
        } to chips.second.map {
            it.copy(isSelected = selectedYears.contains(it.title))
        }
        chipsSubject.onNext(items)
    }

    /**
     * Chips go out before the movie list, and the list carries flag true to mark a filter change.
     */
    fun applyFilters(years: List<String>, genres: List<String>) {
        selectedYears.setSelection(years)
        selectedGenres.setSelection(genres)
        emitChips()
        emitMovies()
    }

    fun clearFilters() {
        selectedYears.clear()
        selectedGenres.clear()
        emitChips()
        emitMovies()
    }

    /**
     * Runs at construction, so both subscriptions start with the object and last until dispose.
     */
    init {
        val moviesDisposable = cacheRepository.getMovies().doOnNext { ml ->
            movies = ml
            // A cache update keeps the active filters but is flagged false, meaning the data
            // changed, not the filters.
            moviesSubject.onNext(filterMovies(movies to false))
        }.subscribe()
        disposables.add(moviesDisposable)
        // Emits only after both genres and years have arrived; every rebuilt chip set replaces
        // selectedChips and is re-emitted with the current selection.
        val chipsDisposable = Observable.combineLatest(
            cacheRepository.getGenres().toObservable(),
            cacheRepository.getReleaseYears().toObservable(),
            BiFunction<List<Genre>, List<Date>, Pair<List<Chip>, List<Chip>>> { genres, years ->
                buildChips(genres.map { it.title }, years.map { it.year })
            }
        ).doOnNext { chips ->
            selectedChips = chips
            emitChips()
        }.subscribe()
        disposables.add(chipsDisposable)
    }

    fun dispose() {
        disposables.dispose()
    }
}
