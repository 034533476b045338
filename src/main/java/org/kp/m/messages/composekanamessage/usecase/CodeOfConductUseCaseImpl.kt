/*
 * Reads the cached code-of-conduct content from the local preference repository and emits it
 * through a Single, substituting a four-empty-string CodeOfConduct when none is cached.
 */
package org.kp.m.messages.composekanamessage.usecase

import io.reactivex.Single
import org.kp.m.messages.composekanamessage.usecase.ComposeKanaUseCase
import org.kp.mobile.core.aem.CodeOfConduct
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo

class CodeOfConductUseCaseImpl(private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo) :
    ComposeKanaUseCase {
    override fun getCodeOfConduct(): Single<CodeOfConduct?> {
        val codeOfConduct = localAemContentPreferenceRepo.getContentFromSharedPreferences().codeOfConduct
        // Single.just takes an already computed value, so the preference read happens when this
        // method is called rather than on subscription, and the emitted value is never null.
        return Single.just(codeOfConduct ?: CodeOfConduct("", "", "",""))
    }
}
