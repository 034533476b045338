/*
 * Looks up the content object for one transfer screen from the content stored on the feature
 * singleton and returns null whenever any step is missing. getScreenContent picks the per-screen
 * object with a switch. Each typed getter calls it for one fixed screen and keeps the result only
 * if it has the expected class. The class holds no state, so results follow whatever content was
 * last set on the feature and turn to null after the feature's cache cleanup.
 */
package org.kp.m.rxtransfer;

import org.kp.m.rxtransfer.data.model.RxModel;
import org.kp.m.rxtransfer.data.model.aem.RxAemContent;
import org.kp.m.rxtransfer.data.model.aem.RxTransferAemContent;
import org.kp.m.rxtransfer.data.model.aem.RxAllergiesContent;
import org.kp.m.rxtransfer.data.model.aem.PickupPharmacyContent;
import org.kp.m.rxtransfer.data.model.aem.RxFormContent;
import org.kp.m.rxtransfer.data.model.aem.RxLandingAemContent;
import org.kp.m.rxtransfer.data.model.aem.RxPrescriptionListContent;
import org.kp.m.rxtransfer.data.model.aem.RxReviewContent;

public final class RxTransferContentProvider {

  public final RxModel getScreenContent(RxTransferScreenType screenType) {
    RxTransferAemContent aemContent = RxTransferFeature.instance.getAemContent();
    // A missing feature content object and a missing pharmacy section both lead to the same null
    // result, so callers cannot tell the two apart.
    RxAemContent pharmacyRxTransferContent = aemContent == null ? null : aemContent.getPharmacyRxTransferContent();
    if (pharmacyRxTransferContent == null) {
      return null;
    }
    // A null screenType makes this switch throw NullPointerException, because Java switches on an
    // enum read its ordinal.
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
      // Confirmation content can be reached only through this method in this class, because no
      // typed getter below wraps it.
      case CONFIRMATION_SCREEN:
        return pharmacyRxTransferContent.getTransferConfirmationScreen();
      // Reached for any enum constant not listed above, which also yields null.
      default:
        return null;
    }
  }

  public final RxLandingAemContent getLandingContent() {
    RxModel screenContent = getScreenContent(RxTransferScreenType.LANDING_SCREEN);
    // instanceof is false for null, so a missing screen and a screen of the wrong class both end
    // as null here instead of raising ClassCastException. Every typed getter below follows this
    // same pattern.
    if (screenContent instanceof RxLandingAemContent) {
      return (RxLandingAemContent) screenContent;
    }
    return null;
  }

  public final RxPrescriptionListContent getPrescriptionListContent() {
    RxModel screenContent = getScreenContent(RxTransferScreenType.PRESCRIPTION_LIST);
    if (screenContent instanceof RxPrescriptionListContent) {
      return (RxPrescriptionListContent) screenContent;
    }
    return null;
  }

  public final RxFormContent getFormContent() {
    RxModel screenContent = getScreenContent(RxTransferScreenType.RX_FORM);
    if (screenContent instanceof RxFormContent) {
      return (RxFormContent) screenContent;
    }
    return null;
  }

  public final PickupPharmacyContent getChoosePharmacyContent() {
    RxModel screenContent = getScreenContent(RxTransferScreenType.CHOOSE_PHARMACY);
    if (screenContent instanceof PickupPharmacyContent) {
      return (PickupPharmacyContent) screenContent;
    }
    return null;
  }

  public final RxAllergiesContent getAllergiesContent() {
    RxModel screenContent = getScreenContent(RxTransferScreenType.ALLERGIES);
    if (screenContent instanceof RxAllergiesContent) {
      return (RxAllergiesContent) screenContent;
    }
    return null;
  }

  public final RxReviewContent getReviewContent() {
    RxModel screenContent = getScreenContent(RxTransferScreenType.REVIEW);
    if (screenContent instanceof RxReviewContent) {
      return (RxReviewContent) screenContent;
    }
    return null;
  }
}
