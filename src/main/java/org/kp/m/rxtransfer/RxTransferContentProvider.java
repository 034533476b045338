package org.kp.m.rxtransfer;

import org.kp.m.rxtransfer.data.model.RxTransferScreenContent;
import org.kp.m.rxtransfer.data.model.aem.PharmacyRxTransferContent;
import org.kp.m.rxtransfer.data.model.aem.RxTransferAemContent;
import org.kp.m.rxtransfer.data.model.aem.RxTransferAllergiesContent;
import org.kp.m.rxtransfer.data.model.aem.RxTransferChoosePharmacyContent;
import org.kp.m.rxtransfer.data.model.aem.RxTransferFormContent;
import org.kp.m.rxtransfer.data.model.aem.RxTransferLandingContent;
import org.kp.m.rxtransfer.data.model.aem.RxTransferPrescriptionListContent;
import org.kp.m.rxtransfer.data.model.aem.RxTransferReviewContent;

/**
 * Reads per-screen content from the payload held in RxTransferFeature's static field on every
 * call. Results follow the latest setAemContent, and every getter returns null before content is
 * set or after cleanupCache.
 */
public final class RxTransferContentProvider {

  /**
   * Returns null when no content is set, when the pharmacy section is absent, or for a screen type
   * with no case below.
   */
  public final RxTransferScreenContent getScreenContent(RxTransferScreenType screenType) {
    RxTransferAemContent aemContent = RxTransferFeature.instance.getAemContent();
    PharmacyRxTransferContent pharmacyRxTransferContent = aemContent == null ? null : aemContent.getPharmacyRxTransferContent();
    if (pharmacyRxTransferContent == null) {
      return null;
    }
    // A null screenType throws NullPointerException here, but only once content is present. With
    // no content the method has already returned null.
    switch (screenType) {
      case LANDING_SCREEN:
        return pharmacyRxTransferContent.getLandingScreen();
      case PRESCRIPTION_LIST:
        return pharmacyRxTransferContent.getListScreen();
      case RX_FORM:
        return pharmacyRxTransferContent.getFormScreen();
      case CHOOSE_PHARMACY:
        return pharmacyRxTransferContent.getChoosePharmacyScreen();
      case ALLERGIES:
        return pharmacyRxTransferContent.getAllergyScreen();
      case REVIEW:
        return pharmacyRxTransferContent.getReviewScreen();
      case CONFIRMATION_SCREEN:
        return pharmacyRxTransferContent.getTransferConfirmationScreen();
      default:
        return null;
    }
  }

  /**
   * The instanceof check guards the cast, so content of another class yields null rather than
   * ClassCastException. CONFIRMATION_SCREEN has no typed getter and is reached only through
   * getScreenContent.
   */
  public final RxTransferLandingContent getLandingContent() {
    RxTransferScreenContent screenContent = getScreenContent(RxTransferScreenType.LANDING_SCREEN);
    if (screenContent instanceof RxTransferLandingContent) {
      return (RxTransferLandingContent) screenContent;
    }
    return null;
  }

  public final RxTransferPrescriptionListContent getPrescriptionListContent() {
    RxTransferScreenContent screenContent = getScreenContent(RxTransferScreenType.PRESCRIPTION_LIST);
    if (screenContent instanceof RxTransferPrescriptionListContent) {
      return (RxTransferPrescriptionListContent) screenContent;
    }
    return null;
  }

  public final RxTransferFormContent getFormContent() {
    RxTransferScreenContent screenContent = getScreenContent(RxTransferScreenType.RX_FORM);
    if (screenContent instanceof RxTransferFormContent) {
      return (RxTransferFormContent) screenContent;
    }
    return null;
  }

  public final RxTransferChoosePharmacyContent getChoosePharmacyContent() {
    RxTransferScreenContent screenContent = getScreenContent(RxTransferScreenType.CHOOSE_PHARMACY);
    if (screenContent instanceof RxTransferChoosePharmacyContent) {
      return (RxTransferChoosePharmacyContent) screenContent;
    }
    return null;
  }

  public final RxTransferAllergiesContent getAllergiesContent() {
    RxTransferScreenContent screenContent = getScreenContent(RxTransferScreenType.ALLERGIES);
    if (screenContent instanceof RxTransferAllergiesContent) {
      return (RxTransferAllergiesContent) screenContent;
    }
    return null;
  }

  public final RxTransferReviewContent getReviewContent() {
    RxTransferScreenContent screenContent = getScreenContent(RxTransferScreenType.REVIEW);
    if (screenContent instanceof RxTransferReviewContent) {
      return (RxTransferReviewContent) screenContent;
    }
    return null;
  }
}
