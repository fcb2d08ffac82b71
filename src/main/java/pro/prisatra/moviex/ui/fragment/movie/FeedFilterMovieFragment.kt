/*
 * A bottom sheet that shows filter items from the presenter, tracks which year-group titles and
 * chip titles are selected, and returns them to the presenter. The presenter calls updateFilter,
 * which rebuilds selectedGroups and selectedChips from the isSelected flags of the YearChips and
 * GenreChips items and hands the whole list to the adapter. After that, chip taps and group
 * changes edit those two lists directly. The clear button asks the presenter to reset and closes
 * the sheet. The apply button passes both lists to the presenter and closes it.
 */
package pro.prisatra.moviex.ui.fragment.movie

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import pro.prisatra.moviex.R
import pro.prisatra.moviex.ViewIds
import pro.prisatra.moviex.adapter.ListItemDelegates.chipGroupDelegate
import pro.prisatra.moviex.adapter.ListItemDelegates.selectableChipDelegate
import pro.prisatra.moviex.adapter.ListItemDelegates.titles
import pro.prisatra.moviex.chips.GenreChips
import pro.prisatra.moviex.chips.YearChips
import pro.prisatra.moviex.di.AppModule
import pro.prisatra.moviex.movies.view.PlaylistView
import pro.prisatra.moviex.presentation.presentation.movie.FeedFilterMoviePresenter
import pro.prisatra.moviex.ui.fragment.BaseBottomSheetFragment

class FeedFilterMovieFragment :
        BaseBottomSheetFragment(), PlaylistView {

    lateinit var adapter: ListDelegationAdapter<List<Any>>

    @InjectPresenter
    lateinit var presenter: FeedFilterMoviePresenter

    /**
     * Titles of selected YearChips items; replaced wholesale both by updateFilter and by the
     * chip-group callback.
     */
    private var selectedGroups = mutableListOf<String>()
    /**
     * Titles of selected chips; rebuilt by updateFilter from GenreChips, then toggled one title at
     * a time by the selectable-chip callback.
     */
    private var selectedChips = mutableListOf<String>()

    @ProvidePresenter
    fun providePresenter(): FeedFilterMoviePresenter =
            AppModule.getKoin().get(FeedFilterMoviePresenter::class, null, null)

    override fun updateFilter(filters: List<Any>) {
        // Flattens the data lists of all YearChips entries and keeps the titles flagged
        // isSelected; data items titled A (selected) and B (not selected) give ["A"].
        selectedGroups =
                filters.asSequence()
                        .filterIsInstance<YearChips>()
                        .map { it.data }
                        .flatten()
                        .filter { it.isSelected }
                        .map { it.title }
                        .toMutableList()

        // Same pass over GenreChips; a new list is assigned, so taps whose isSelected change did
        // not reach these items are lost here.
        selectedChips =
                filters.asSequence()
                        .filterIsInstance<GenreChips>()
                        .map { it.data }
                        .flatten()
                        .filter { it.isSelected }
                        .map { it.title }
                        .toMutableList()

        // The whole list is redrawn with notifyDataSetChanged because no per-item change
        // information is available.
        adapter.setItems(filters)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // When the dialog shows, the sheet's FrameLayout is looked up by the material
            // design_bottom_sheet id; if it is missing, no callback is attached.
            setOnShowListener { dialog ->
                with(dialog as BottomSheetDialog) {
                    findViewById<FrameLayout>(R.id.design_bottom_sheet)?.also { bottomSheet ->
                        with(BottomSheetBehavior.from(bottomSheet)) {
                            // Dismiss the dialog once the sheet is swiped away
                            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                                override fun onStateChanged(bottomSheet: View, newState: Int) {
                                    when (newState) {
                                        // Only STATE_HIDDEN closes the dialog; dragging, settling
                                        // and expanded states leave it open.
                                        BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                                    }
                                }

                                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                            })
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.filter_bottomsheet, container, false)
        setHasOptionsMenu(true)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageButton>(ViewIds.clearFilters).setOnClickListener {
            // The local selection lists are not cleared here; they are refreshed only when
            // updateFilter next runs.
            presenter.clearFilters()
            dismiss()
        }

        requireView().findViewById<ImageButton>(ViewIds.applyFilters).setOnClickListener {
            // Passes the live lists that the chip callbacks have been editing since the last
            // updateFilter.
            presenter.applyFilters(selectedGroups, selectedChips)
            dismiss()
        }

        // Built here, so updateFilter before onViewCreated would hit the uninitialized lateinit
        // adapter.
        adapter = ListDelegationAdapter(
                titles(),
                selectableChipDelegate({ chip, item ->
                    if (chip.isActived()) {
                        chip.deselect()
                        item.isSelected = false
                        if (selectedChips.contains(item.title)) {
                            selectedChips.remove(item.title)
                        }
                    } else {
                        chip.select()
                        item.isSelected = true
                        if (!selectedChips.contains(item.title)) {
                            selectedChips.add(item.title)
                        }
                    }
                }),
                chipGroupDelegate({
                    // The callback receives the group's full current selection, so the list is
                    // replaced rather than merged.
                    selectedGroups.clear()
                    selectedGroups.addAll(it)
                })
        )

        with(requireView().findViewById<RecyclerView>(ViewIds.content)) {
            // The label points at the fragment's adapter, since inside with() a plain adapter
            // would be the RecyclerView's own property.
            adapter = this@FeedFilterMovieFragment.adapter
        }
    }
}
