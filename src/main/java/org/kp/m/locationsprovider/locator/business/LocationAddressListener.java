package org.kp.m.locationsprovider.locator.business;

/**
 * An interface to track the receipt of address data from GeoCoding.
 */
public interface LocationAddressListener {

  /**
   * Notify that an address has been received and give the address
   *
   * @param geoCodingSearchInfo Wrapper object for returning geo coding
   *                            search details
   */
  public void addressReceived(LocationSearchResult geoCodingSearchInfo);
}
