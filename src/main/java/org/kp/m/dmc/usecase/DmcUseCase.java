package org.kp.m.dmc.usecase;

import java.util.List;

import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData;
import org.kp.m.domain.models.proxy.Proxy;

/**
 * Groups the checks the card screens make against membership data, entitlements, proxies and the
 * Quick Tip flag.
 */
public interface DmcUseCase {

  /**
   * Checks if check in is enabled for the given membership card data.
   * @param membershipCardData
   */
  boolean isMemberCheckInEnabled(List<MembershipCardData> membershipCardData);

  /**
   * Returns true if the Quick Tip help card should be displayed.
   */
  boolean shouldDisplayQuickTip();

  /**
   * Marks the Quick Tip help card as displayed.
   */
  void setQuickTipDisplayed();

  /**
   * Returns list of entitled proxies.
   */
  List<Proxy> getEntitledProxies();

  /**
   * Checks if the given proxy is valid for the given member.
   * @param membershipCardData member data
   */
  boolean isProxyValid(MembershipCardData membershipCardData, Proxy proxy);

  /**
   * Returns true if there is an entitlement for the given relationship id.
   */
  boolean hasEntitlementForRelId(String relationshipId);

  /**
   * Takes no arguments, so the answer depends only on the implementation's own state.
   */
  boolean isDisplayPhotoEnabled();

}
