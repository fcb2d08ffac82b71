/*
 * Builds the RecyclerView adapter delegates for each row type with the adapterDelegates DSL. Each
 * delegate pairs a layout with a type matcher, an inflater and a setup block; the block wires
 * clicks and registers a bind callback. Rows that hold a sublist call nested, which gives the
 * row's inner RecyclerView a horizontal ListDelegationAdapter with one child delegate. Their
 * binder then fills that adapter from the row item on every bind. Click handlers are set once per
 * view holder and read item when tapped, so they act on the model bound at that moment.
 */
package pro.prisatra.moviex.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.like.LikeButton
import com.like.OnLikeListener
import pro.prisatra.moviex.R
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.actor.ActorFacts
import pro.prisatra.moviex.actor.ActorHeader
import pro.prisatra.moviex.chips.Chip
import pro.prisatra.moviex.chips.GenreChips
import pro.prisatra.moviex.chips.Text
import pro.prisatra.moviex.chips.Title
import pro.prisatra.moviex.chips.YearChips
import pro.prisatra.moviex.details.Actor
import pro.prisatra.moviex.details.Actors
import pro.prisatra.moviex.details.Facts
import pro.prisatra.moviex.details.MovieCategory
import pro.prisatra.moviex.details.MovieHeader
import pro.prisatra.moviex.details.Movies
import pro.prisatra.moviex.details.Video
import pro.prisatra.moviex.details.Videos
import pro.prisatra.moviex.entity.app.cache.Movie
import pro.prisatra.moviex.license.License
import pro.prisatra.moviex.ui.view.SelectableChip

/**
 * The list item delegates of every screen, each joined from its matcher, inflater and binder.
 */
object ListItemDelegates {

    /**
     * Each call creates a new delegate. The first type argument is the row's model type and the
     * second is the list element type; the matcher decides which items reach this delegate.
     */
    fun titles(): AdapterDelegate<List<Any>> =
        adapterDelegateLayoutContainer<Title, Any>(R.layout.title_item, TitleMatcher, TitleInflater::inflate, TitleBinder)

    fun texts(): AdapterDelegate<List<Any>> =
        adapterDelegateLayoutContainer<Text, Any>(R.layout.text_item, TextMatcher, TextInflater, TextBinder)

    fun movieHeader(): AdapterDelegate<List<Any>> =
        adapterDelegateLayoutContainer<MovieHeader, Any>(R.layout.movie_header_item, MovieHeaderMatcher, MovieHeaderInflater::inflate, MovieHeaderItemBinder::bindDetails)

    fun movieFacts(): AdapterDelegate<List<Any>> =
        adapterDelegateLayoutContainer<Facts, Any>(R.layout.movie_facts_item, MovieFactsMatcher, MovieFactsInflater, DetailBinder)

    fun actorHeader(): AdapterDelegate<List<Any>> =
        adapterDelegateLayoutContainer<ActorHeader, Any>(R.layout.actor_header_item, ActorHeaderMatcher, ActorHeaderInflater, PersonBinder)

    fun actorFacts(): AdapterDelegate<List<Any>> =
        adapterDelegateLayoutContainer<ActorFacts, Any>(R.layout.actor_facts_item, ActorFactsMatcher::matches, ActorFactsInflater::inflate, ActorFactsBinder)

    /**
     * A tap on an inner actor passes that actor's id, not the Actors row.
     */
    fun cast(onClick: (Long) -> Unit): AdapterDelegate<List<Any>> =
        adapterDelegateLayoutContainer<Actors, Any>(R.layout.sublist_item, CastListMatcher::matches, CastListInflater::inflate) {
            // The inner adapter is built once per outer view holder, while the setup block runs.
            // CastListBinder later swaps its items on each bind.
            val inner = nested(this, adapterDelegateLayoutContainer<Actor, Any>(R.layout.actor_list_item, CastMemberMatcher::matches, CastMemberInflater::inflate) {
                // item is read at tap time, so a recycled view reports the actor it currently
                // shows.
                itemView.setOnClickListener { onClick(item.id) }
                bind(PersonPhotoBinder(this)::bind)
            })
            bind(CastListBinder(this, inner)::bind)
        }

    /**
     * Uses the same sublist layout as cast. A tap on a video passes its youtubeId.
     */
    fun video(onClick: (String) -> Unit): AdapterDelegate<List<Any>> =
        adapterDelegateLayoutContainer<Videos, Any>(R.layout.sublist_item, VideoListMatcher::matches, VideoListInflater) {
            val inner = nested(this, adapterDelegateLayoutContainer<Video, Any>(R.layout.video_item, VideoMatcher, PosterInflater) {
                itemView.setOnClickListener { onClick(item.youtubeId) }
                bind(VideoThumbnailLoader(this))
            })
            bind(ListRefresher(this, inner)::refresh)
        }

    fun movies(onClick: (Movie) -> Unit): AdapterDelegate<List<Any>> =
        adapterDelegateLayoutContainer<Movies, Any>(R.layout.sublist_item, MovieListMatcher::matches, MovieListInflater::inflate) {
            // smallMovie makes a new child delegate for each outer holder, so every movie row owns
            // its own inner adapter and delegate.
            val inner = nested(this, smallMovie(onClick))
            bind(MovieListBinder(this, inner)::bind)
        }

    fun sectionDelegate(onMovieClick: (Movie) -> Unit, onActionClick: (MovieCategory) -> Unit): AdapterDelegate<List<Any>> =
        adapterDelegateLayoutContainer<MovieCategory, Any>(R.layout.section_item, MovieCategoryMatcher::matches, MovieCategoryInflater) {
            val inner = nested(this, smallMovie(onMovieClick))
            // The action view sends the whole MovieCategory bound when it is tapped.
            findViewById<View>(ViewIds.action).setOnClickListener { onActionClick(item) }
            bind(MovieCategoryBinder(this, inner)::bind)
        }

    fun licenseDelegate(onClick: (License) -> Unit): AdapterDelegate<List<Any>> =
        adapterDelegateLayoutContainer<License, Any>(R.layout.license_item, LicenseMatcher::matches, LicenseInflater::inflate) {
            itemView.setOnClickListener { onClick(item) }
            bind(LicenseBinder(this)::bind)
        }

    fun movieDelegate(
        onClick: (Movie) -> Unit,
        onLike: (Movie) -> Unit,
        onUnlike: (Movie) -> Unit,
        onFavorite: (Movie) -> Unit,
        onUnfavorite: (Movie) -> Unit
    ): AdapterDelegate<List<Any>> =
        adapterDelegateLayoutContainer<Movie, Any>(R.layout.movie_card_item, MovieMatcher::matches, MovieInflater::inflate) {
            itemView.setOnClickListener { onClick(item) }
            // Each LikeButton gets its own listener. Turning it on calls the first lambda and
            // turning it off calls the second, both with the movie bound at that time.
            findViewById<LikeButton>(ViewIds.like_action).setOnLikeListener(likeListener({ onLike(item) }, { onUnlike(item) }))
            findViewById<LikeButton>(ViewIds.favorite_action).setOnLikeListener(likeListener({ onFavorite(item) }, { onUnfavorite(item) }))
            bind(MovieCardBinder(this)::bind)
        }

    fun selectableChipDelegate(onClick: (SelectableChip, Chip) -> Unit): AdapterDelegate<List<Any>> =
        adapterDelegateLayoutContainer<GenreChips, Any>(R.layout.sublist_item, GenreChipsMatcher, GenreChipsInflater) {
            val inner = nested(this, chip(onClick))
            bind(ActionUpdater(this, inner))
        }

    /**
     * A tap toggles the year chip; onChange then gets the titles of all selected years.
     */
    fun chipGroupDelegate(onChange: (List<String>) -> Unit): AdapterDelegate<List<Any>> =
        adapterDelegateLayoutContainer<YearChips, Any>(R.layout.sublist_item, YearChipsMatcher::matches, YearChipsInflater::inflate) {
            // The model's flag is flipped first and the view updated to match, so the filter below
            // sees the new state.
            val inner = nested(this, chip { view, chip ->
                chip.isSelected = !chip.isSelected
                if (chip.isSelected) view.select() else view.deselect()
                // Runs on every tap, including deselection, and passes an empty list once nothing
                // is selected. Example: chips A and B are selected and B is tapped; B is
                // deselected and onChange receives only A's title.
                onChange(item.data.filter { it.isSelected }.map { it.title })
            })
            bind(YearChipsUpdater(this, inner))
        }

    /**
     * A compact movie card for horizontal sublists. A tap passes its Movie.
     */
    private fun smallMovie(onClick: (Movie) -> Unit): AdapterDelegate<List<Any>> =
        adapterDelegateLayoutContainer<Movie, Any>(R.layout.movie_list_item_small, SmallMovieMatcher::matches, SmallMovieInflater) {
            itemView.setOnClickListener { onClick(item) }
            bind(SmallMovieBinder(this))
        }

    private fun chip(onClick: (SelectableChip, Chip) -> Unit): AdapterDelegate<List<Any>> =
        adapterDelegateLayoutContainer<Chip, Any>(R.layout.chip_item, FilterChipMatcher::matches, FilterChipInflater::inflate) {
            // The chip view is looked up once per holder and handed to onClick along with the
            // item, so the handler can restyle that view directly.
            val chipView = findViewById<SelectableChip>(ViewIds.filter_chip)
            chipView.setOnClickListener { onClick(chipView, item) }
            bind(FilterChipBinder(this)::bind)
        }

    /**
     * Gives the row's inner list a horizontal adapter with the one child delegate.
     */
    private fun nested(holder: AdapterDelegateLayoutContainerViewHolder<*>, child: AdapterDelegate<List<Any>>): ListDelegationAdapter<List<Any>> {
        // With one child delegate, the inner list can show only items that this delegate matches.
        val inner = ListDelegationAdapter(child)
        holder.findViewById<RecyclerView>(ViewIds.sublist).apply {
            // Horizontal and not reversed, so the sublist scrolls sideways inside the vertical
            // outer list.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = inner
        }
        return inner
    }

    /**
     * Adapts two plain lambdas to LikeButton's two-method listener interface.
     */
    private fun likeListener(onLiked: () -> Unit, onUnliked: () -> Unit) = object : OnLikeListener {
        override fun liked(likeButton: LikeButton) = onLiked()
        override fun unLiked(likeButton: LikeButton) = onUnliked()
    }
}
