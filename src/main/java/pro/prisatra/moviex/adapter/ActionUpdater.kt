package pro.prisatra.moviex.adapter

import f.e.a.e_2
import f.e.a.f.a
import pro.prisatra.moviex.chips.GenreChips

/**
 * Pushes the chip data into the callback on each bind; the payloads are ignored.
 */
internal class ActionUpdater(private val holder: a<*>, private val callback: e_2) : Function1<List<Any>, Unit> {

    override fun invoke(payloads: List<Any>) {
        bind(payloads)
    }

    fun bind(payloads: List<Any>) {
        callback.w((holder.Q() as GenreChips).data)
        // Runs after w so it acts on the data just passed in.
        callback.h()
    }
}
