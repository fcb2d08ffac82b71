/*
 * Forwards the license request straight to the license repository, adding no caching or threading
 * of its own.
 */
package pro.prisatra.moviex.filter

import io.reactivex.Single
import pro.prisatra.moviex.license.License
import pro.prisatra.moviex.repository.movie.LicenseRepository

class LicenseFetcher(private val licenseRepository: LicenseRepository) {

    fun getLicenses(): Single<List<License>> = licenseRepository.getLicenses()
}
