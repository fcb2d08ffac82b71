package pro.prisatra.moviex.adapter

import f.e.a.e_2
import f.e.a.f.a
import pro.prisatra.moviex.details.VideoList

class ListRefresher(val h: a<*>, val ivRelated: e_2) {
    fun refresh(ids: List<Any?>) {
        // The cast throws if the holder's model is not a VideoList; the ids argument is never
        // read.
        ivRelated.w((h.Q() as VideoList).videos)
        ivRelated.h()
    }
}
