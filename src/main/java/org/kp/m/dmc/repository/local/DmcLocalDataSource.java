package org.kp.m.dmc.repository.local;

import java.util.List;

import org.kp.m.dmc.emailcard.repository.remote.requestmodels.EmailCardDetail;
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData;
import org.kp.m.dmc.repository.remote.responsemodels.QrCodeContent;

/**
 * Each getter pairs with a setter and returns whatever that setter last stored, which can be null.
 */
public interface DmcLocalDataSource {

  /**
   * Returns cached membership card data.
   */
  List<MembershipCardData> getMembershipCardData();

  /**
   * Stores the provided list of card data objects in cache.
   */
  void setMembershipCardData(List<MembershipCardData> memberIdCards);

  /**
   * Returns cached email card data
   */
  EmailCardDetail getEmailCardDetail();

  /**
   * Stores the provided email card data
   */
  void setEmailCardDetail(EmailCardDetail emailCardDetail);

  /**
   * Returns cached qr code data
   */
  QrCodeContent getQrCodeContent();

  /**
   * Stores the provided qr code data.
   */
  void setQrCodeContent(QrCodeContent qrCodeContent);


}
