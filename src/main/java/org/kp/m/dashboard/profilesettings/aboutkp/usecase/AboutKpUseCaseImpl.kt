/*
 * Supplies the About page's list of items by handing the request straight to the repository, with
 * no filtering or caching.
 */
package org.kp.m.dashboard.profilesettings.aboutkp.usecase

import org.kp.m.dashboard.profilesettings.aboutkp.repository.AboutKpPageModels
import org.kp.m.dashboard.profilesettings.aboutkp.repository.AboutKpRepository

class AboutKpUseCaseImpl(private val aboutKpRepository: AboutKpRepository) : AboutKpUseCase {
    override fun getPageItems(): List<AboutKpPageModels> = aboutKpRepository.getPageItems()
}
