/*
 * Returns actor details by id, fetching them from the remote movie repository on the first request
 * and answering later requests for the same id from an in-memory map kept for the life of this
 * object.
 */
package pro.prisatra.moviex.actor2

import android.util.LongSparseArray
import io.reactivex.Single
import pro.prisatra.moviex.entity.server.actor.ActorInfo
import pro.prisatra.moviex.repository.movie.TmdbMovieRepository
import pro.prisatra.moviex.scheduler.SchedulerProvider

/**
 *  Класс загружает информацию об актере по его id и кэширует её в памяти.
 */
class ActorInfoCache(private val tmdbRepository: TmdbMovieRepository, private val schedulers: SchedulerProvider) {

    private val cache = LongSparseArray<ActorInfo>()

    fun getActorInfo(id: Long): Single<ActorInfo> {
        val cached = cache.get(id)

        if (cached == null) {
            // The entry is stored only when the fetch succeeds, so a failed request leaves nothing
            // cached and the next call for that id fetches again.
            return tmdbRepository.getActor(id).doOnSuccess { info ->
                cache.append(id, info)
            }
        }
        else {
            return Single.just(cached)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
        }
    }
}
