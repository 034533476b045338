/*
 * Process-wide record of the payment card the user picked, its list position, and the loaded
 * ProfileDetailsItem. clearSelectedCard resets only the card and its position. clear also drops
 * the profile and detaches the singleton, so the next getInstance builds a new one.
 */
package org.kp.m.pharmacy.data.model;

public class PharmacySelectionState {

    public static PharmacySelectionState instance = null;
    public CreditCardDetails selectedCardDetail;
    /**
     * -1 means no position is selected; clearSelectedCard restores this value.
     */
    public int lastSelectedPosition = -1;

    public static synchronized PharmacySelectionState getInstance() {
        if (instance == null) {
            instance = new PharmacySelectionState();
        }
        return instance;
    }

    public void clear() {
        clearSelectedCard();
        profileDetailsItem = null;
        PharmacySelectionState.instance = null;
    }

    public void clearSelectedCard() {
        selectedCardDetail = null;
        lastSelectedPosition = -1;
    }

    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }

    public ProfileDetailsItem getProfileDetailsItem() {
        return profileDetailsItem;
    }

    public CreditCardDetails getSelectedCardDetail() {
        return selectedCardDetail;
    }

    public void setProfileDetailsItem(ProfileDetailsItem profileDetailsItem) {
        this.profileDetailsItem = profileDetailsItem;
    }

    public void setSelectedCardDetail(CreditCardDetails selectedCardDetail) {
        this.selectedCardDetail = selectedCardDetail;
    }

    public ProfileDetailsItem profileDetailsItem;



}
