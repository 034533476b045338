/*
 * Requests the member profile and keeps payment-card state in the shared PharmacySelectionState.
 * requestUserProfileData registers this object on the PharmacyObservableHub and then starts the
 * web call through a new UserProfileDelegate. When the hub notifies, update() clears the hub's
 * observers and reports to the listener. For a ProfileDetailsItem result, cards from the
 * previously saved profile are put at the front of the new card list, and the profile is saved
 * before success is reported.
 */
package org.kp.m.pharmacy.business;

import android.content.Context;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.pharmacy.data.model.CreditCardDetails;
import org.kp.m.pharmacy.data.model.GetUserProfileListener;
import org.kp.m.pharmacy.data.model.PharmacySelectionState;
import org.kp.m.pharmacy.data.model.ProfileDetailsItem;
import org.kp.m.pharmacy.observables.PharmacyObservableHub;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * This class requests the user profile and keeps the saved credit card details.
 *
 */

public class UserProfileManager implements Observer {


    public BuildConfiguration appConfiguration;
    public GetUserProfileListener profileListener;


    /**
     * Without a listener, update() only clears the hub's observers and reports nothing.
     */
    public UserProfileManager(BuildConfiguration appConfiguration) {
        this.appConfiguration = appConfiguration;
    }

    public UserProfileManager(GetUserProfileListener profileListener, BuildConfiguration appConfiguration) {
        this.profileListener = profileListener;
        this.appConfiguration = appConfiguration;
    }

    public final UserProfileDelegate createUserProfileService(Context context, KaiserDeviceLog logger) {
        return new UserProfileDelegate(context, appConfiguration, logger);
    }



    /**
     * Returns the card list of the stored profile, or null when no profile has been saved yet.
     */
    public List<CreditCardDetails> getCreditCardDetailsList() {
            ProfileDetailsItem profileDetailsItem = PharmacySelectionState.getInstance().getProfileDetailsItem();
            if(profileDetailsItem!=null){
                return PharmacySelectionState.getInstance().getProfileDetailsItem().getCreditCardList();
            }else {
                return null;
            }
    }

    /**
     * Builds a placeholder card with an empty card type and the dummy flag set, handing the logger
     * to the card.
     */
    public CreditCardDetails getDummyCard(KaiserDeviceLog logger ) {
        CreditCardDetails cardDetails = new CreditCardDetails(logger);
        cardDetails.setCardType("");
        cardDetails.setDummyCard(true);
        return cardDetails;
    }

    public void requestUserProfileData(Context mContext, KaiserDeviceLog logger) {
        // Registration comes before the call starts, so the hub's notification reaches this
        // object.
        PharmacyObservableHub.getInstance().addObserver(this);
        createUserProfileService(mContext, logger).callUserProfileWebService();
    }

    public void saveSelectedCard(CreditCardDetails selectedCardDetail) {
        PharmacySelectionState.getInstance().setSelectedCardDetail(selectedCardDetail);

    }

    public void saveProfileItem(ProfileDetailsItem profileDetailsItem) {
        PharmacySelectionState.getInstance().setProfileDetailsItem(profileDetailsItem);
    }

    @Override
    public void update(Observable o, Object arg) {
        // This removes every observer on the shared hub, so each request is answered once.
        PharmacyObservableHub.getInstance().deleteObservers();
        if (profileListener == null) {
            return;
        } else if (arg != null) {
            if (arg instanceof ProfileDetailsItem) {
                ProfileDetailsItem profileDetailsItem = (ProfileDetailsItem) arg;
                if(profileDetailsItem!=null && profileDetailsItem.getCreditCardList()!=null && getCreditCardDetailsList()!=null){
                    // Stored cards are inserted at index 0 in their own order. For example, stored
                    // [A, B] and new [C] give [A, B, C]. The merged profile is saved only when
                    // both lists exist.
                    profileDetailsItem.getCreditCardList().addAll(0,getCreditCardDetailsList());
                    saveProfileItem(profileDetailsItem);

                }
                // Success is reported even when the merge and save were skipped.
                profileListener.onSuccessOfGetUserProfile();
            } else if (arg instanceof HttpError) {
                profileListener.onErrorOfGetUserProfile(((HttpError) arg));
            } else if (arg instanceof KpError) {
                // A KpError reaches the listener without its details, and any other non-null type
                // produces no callback.
                profileListener.onFailureOfGetUserProfile();
            }
        } else {
            // A null argument is reported as a failure.
            profileListener.onFailureOfGetUserProfile();
        }
    }
  
}
