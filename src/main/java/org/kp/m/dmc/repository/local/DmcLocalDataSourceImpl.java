/*
 * Keeps membership cards, email card detail and QR code content in memory. The three values live
 * in static fields, so every instance, including INSTANCE, reads and writes the same cache.
 * Getters return null until a setter runs, and again after reset.
 */
package org.kp.m.dmc.repository.local;

import java.util.List;

import org.kp.m.dmc.emailcard.repository.remote.requestmodels.EmailCardDetail;
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData;
import org.kp.m.dmc.repository.remote.responsemodels.QrCodeContent;

public final class DmcLocalDataSourceImpl implements DmcLocalDataSource {
  public static final DmcLocalDataSourceImpl INSTANCE = new DmcLocalDataSourceImpl();

  /**
   * This is a raw List, and the getter returns it as List<MembershipCardData> without checks.
   */
  public static List membershipCardData = null;

  public static EmailCardDetail emailCardDetail = null;

  public static QrCodeContent qrCodeContent = null;

  @Override
  public List<MembershipCardData> getMembershipCardData() {
    return membershipCardData;
  }

  @Override
  public void setMembershipCardData(List<MembershipCardData> memberIdCards) {
    membershipCardData = memberIdCards;
  }

  @Override
  public EmailCardDetail getEmailCardDetail() {
    return emailCardDetail;
  }

  @Override
  public void setEmailCardDetail(EmailCardDetail emailCardDetail) {
    DmcLocalDataSourceImpl.emailCardDetail = emailCardDetail;
  }

  @Override
  public QrCodeContent getQrCodeContent() {
    return qrCodeContent;
  }

  @Override
  public void setQrCodeContent(QrCodeContent qrCodeContent) {
    DmcLocalDataSourceImpl.qrCodeContent = qrCodeContent;
  }

  /* Clears all cached data */
  public final void reset() {
    // Goes through the setters, so all three fields end up null and later getters return null.
    setMembershipCardData(null);
    setEmailCardDetail(null);
    setQrCodeContent(null);
  }
}
