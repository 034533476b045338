/*
 * Picks the name used to greet the signed-in user and passes it through the mapper, so the
 * greeting section reaches callers as a Single.
 */
package org.kp.m.dashboard.greeting.usecase

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.commons.Transformer2
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.domain.takeIfNotKpBlank

class GreetingUserNameProvider(
    val kpSessionManager: SessionManager,
    private val dataMapper: Transformer2<String, DataResult<Pair<Section, List<DashboardUiModel>>>>
) : GreetingUseCase {
    override fun getUserName() = Single.just(getUserNameString())
        .map { dataMapper.transform(it) }
        .onErrorReturnItem(DataResult.Error())

    /**
     * The preferred first name wins, and the plain first name is the fallback when
     * takeIfNotKpBlank yields null.
     */
    override fun getUserNameString(): String = kpSessionManager.user.preferredFirstName.takeIfNotKpBlank()
        ?: kpSessionManager.user.firstName
}
