/*
 * Loads one actor's details through ActorInfoCache and turns them into a flat, mixed-type list of
 * display items for ActorInfoView. loadActorInfo remembers the last requested id, so a later call
 * without an argument repeats the same request. Each subscription is collected in
 * compositeDisposable, which onDestroy disposes.
 */
package pro.prisatra.moviex.presentation.presentation.actor

import android.content.res.Resources
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import moxy.InjectViewState
import moxy.MvpPresenter
import pro.prisatra.moviex.R
import pro.prisatra.moviex.actor2.ActorInfoCache
import pro.prisatra.moviex.util.toFacts
import pro.prisatra.moviex.util.toMovies
import pro.prisatra.moviex.chips.Text
import pro.prisatra.moviex.chips.Title
import pro.prisatra.moviex.actor.ActorHeader
import pro.prisatra.moviex.feed.ActorInfoView

@InjectViewState
class ActorInfoPresenter(
    private val interactor: ActorInfoCache,
    private val resources: Resources
) : MvpPresenter<ActorInfoView>() {
    private val compositeDisposable = CompositeDisposable()
    /**
     * -1 means no actor has been requested yet, and loadActorInfo ignores calls while actorId
     * holds this value.
     */
    private var actorId: Long = -1L

    /**
     * Because id defaults to actorId, a retry can call loadActorInfo() with no argument. Until a
     * real id has been passed once, that call does nothing.
     */
    fun loadActorInfo(id: Long = actorId) {
        if (id != -1L) {
            viewState.showProgress()
            actorId = id
            interactor.getActorInfo(id)
                .subscribe({ actorResponse ->
                    viewState.loadImages(actorResponse.profilePath)
                    // Sections are appended in a fixed order: header, biography, facts, then
                    // known-for movies. An optional section gets its Title only when it has
                    // content, so an actor with an empty biography, no facts and no cast yields
                    // just the header.
                    val items = mutableListOf<Any>()
                    items += ActorHeader(actorResponse.name, actorResponse.placeOfBirth)
                    if (actorResponse.biography.isNotEmpty()) {
                        items += Title(resources.getString(R.string.title_bio))
                        items += Text(actorResponse.biography)
                    }
                    val facts = actorResponse.toFacts()
                    // Facts count as present when either date is non-empty or gender is non-zero.
                    if (facts.birthday.isNotEmpty() || facts.deathday.isNotEmpty() || facts.gender != 0) {
                        items += Title(resources.getString(R.string.title_facts))
                        items += facts
                    }
                    if (actorResponse.movieCredits.cast.isNotEmpty()) {
                        items += Title(resources.getString(R.string.known_for_title))
                        items += actorResponse.movieCredits.toMovies()
                    }
                    viewState.showInfo(items.toList())
                }, {
                    it.printStackTrace()
                    // Any failure is reported to the view as an internet error.
                    viewState.showInternetError()
                })
                .addTo(compositeDisposable)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
