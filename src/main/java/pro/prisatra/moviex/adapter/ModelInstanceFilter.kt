package pro.prisatra.moviex.adapter

import pro.prisatra.moviex.details.VideoList

object ModelInstanceFilter {
    /**
     * Only the first argument is tested; models and position are ignored, so this matches every
     * item whose model is a VideoList.
     */
    fun matches(id: Any?, models: List<Any?>, position: Int) = id is VideoList
}
