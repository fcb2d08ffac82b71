/*
 * Sends only License items to the license delegate.
 */
package pro.prisatra.moviex.adapter

import pro.prisatra.moviex.license.License

object LicenseMatcher {
    fun matches(id: Any?, models: List<Any?>, position: Int) = id is License
}
