/*
 * A single static setter stores the given PexipEnvironmentUseCase in the
 * pexipNonProdEnvironmentUseCase field of a PexipLegalConsentActivity.
 */
package org.kp.m.appts.presentation.activity.epic;

import org.kp.m.appts.enviorment.usecase.PexipEnvironmentUseCase;

public abstract class PexipLegalConsentActivityMembersInjector {
    public static void injectPexipNonProdEnvironmentUseCase(PexipLegalConsentActivity instance, PexipEnvironmentUseCase pexipNonProdEnvironmentUseCase) {
        instance.pexipNonProdEnvironmentUseCase = pexipNonProdEnvironmentUseCase;
    }

}
