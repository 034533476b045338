package org.kp.m.dmc.emailcard.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import java.util.List;

import org.kp.m.dmc.emailcard.repository.remote.requestmodels.EmailCardDetail;
import org.kp.m.domain.models.proxy.Proxy;

public interface EmailCardUseCase {
    Single<DataResult<EmailCardDetail>> getEmailContent();
    /**
     * Consent arrives here as a String, while EmailCardRemoteSource takes a boolean, so
     * implementations must convert it. The list accepts any Proxy subtype.
     */
    Single<DataResult<org.kp.m.dmc.emailcard.repository.remote.responsemodels.EmailCardResponse>> putEmailConsent(String hasConsent, EmailCardDetail emailCardDetail, List<? extends Proxy> list);
    List<Proxy> initProxyList();

    boolean isProxyValid(Proxy proxy);
}
