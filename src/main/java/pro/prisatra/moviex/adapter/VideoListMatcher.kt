package pro.prisatra.moviex.adapter

import pro.prisatra.moviex.details.Videos

/**
 * Check for the outer row; single Video rows use VideoMatcher.
 */
object VideoListMatcher {
    /**
     * Only the first argument is tested; models and position are ignored, so this matches every
     * item whose model is a Videos.
     */
    fun matches(id: Any?, models: List<Any?>, position: Int) = id is Videos
}
