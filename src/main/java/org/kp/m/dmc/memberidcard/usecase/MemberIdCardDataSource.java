package org.kp.m.dmc.memberidcard.usecase;

import io.reactivex.Single;
import org.kp.m.dmc.repository.remote.responsemodels.QrCodeContent;

public interface MemberIdCardDataSource {

  /**
   * Details are requested for QR code content that the caller supplies.
   */
  Single getAllDmcDetails(QrCodeContent qrCodeContent);

  Single getEmailContent();
}
