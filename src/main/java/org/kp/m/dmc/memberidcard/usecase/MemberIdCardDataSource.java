/*
 * Declares two asynchronous lookups, each wrapped in a DataResult: member ID card state built from
 * QR code content, and the email card content.
 */
package org.kp.m.dmc.memberidcard.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.dmc.repository.remote.responsemodels.QrCodeContent;

public interface MemberIdCardDataSource {

  Single<DataResult<org.kp.m.dmc.memberidcard.usecase.models.MemberIdCardStateResponse>> getAllDmcDetails(QrCodeContent qrCodeContent);

  Single<DataResult<org.kp.m.dmc.emailcard.repository.remote.requestmodels.EmailCardDetail>> getEmailContent();
}
