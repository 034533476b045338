package org.kp.m.dmc.memberidcard.usecase;

import io.reactivex.z;

import org.kp.m.dmc.repository.remote.responsemodels.QrCodeContent;

public interface MemberIdCardDataSource {

  /**
   * Details are requested for QR code content that the caller supplies.
   */
  z getAllDmcDetails(QrCodeContent qrCodeContent);

  z getEmailContent();
}
