/*
 * Parses a user payment profile from JSON: profile id, default token, namespace strings, and the
 * credit cards found under the card key. The card key may hold an array or a single object, and
 * both forms are handled. Only entries whose accountType equals creditcard, ignoring case, become
 * CreditCardDetails, each parsed with the profile-shape flag false. removeNonDefaultCardsFromList
 * can then trim the list to default cards, but it needs parseJson or setCreditCardList to have set
 * the list first.
 */
package org.kp.m.pharmacy.data.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.kp.mdk.log.KaiserDeviceLog;

public class ProfileDetailsItem {

    public String profileId;
    public String defaultToken;
    public String xmlnsMes;
    public String xmlnsAes;
    public String xmlnsXalan;
    public List<CreditCardDetails> creditCardList;
    public KaiserDeviceLog log;
    /**
     * The logger passed here is the one handed to every parsed card, not the one given to
     * parseJson.
     */
    public ProfileDetailsItem(KaiserDeviceLog logger){
        this.log = logger;
    }

    public List<CreditCardDetails> getCreditCardList() { return creditCardList;}

    /**
     * The log parameter is used only for the null-json message; parsed cards receive the field log
     * instead.
     */
    public void parseJson(JSONObject json, KaiserDeviceLog log) {
        if (json != null) {
            profileId = json.optString("profileId");
            defaultToken = json.optString("defaultToken");
            xmlnsMes = json.optString("xmlns:mes");
            xmlnsAes = json.optString("xmlns:aes");
            xmlnsXalan = json.optString("xmlns:xalan");

            JSONArray cardJsonArray = json.optJSONArray("card");
            // Each non-null parse replaces the list with a fresh empty one, so a missing card key
            // or no credit-card entries leaves it empty rather than null.
            creditCardList = new ArrayList<CreditCardDetails>();
            if (cardJsonArray != null) {
                //Json with multiple card objects
                CreditCardDetails creditCardDetails = null;
                for (int i = 0; i < cardJsonArray.length(); i++) {
                    // Every array element must be a JSON object. optString never returns null, so
                    // an entry without accountType reads as empty and is skipped, while CREDITCARD
                    // is kept.
                    String accountType = cardJsonArray.optJSONObject(i).optString("accountType");
                    if(accountType != null && accountType.equalsIgnoreCase("creditcard")) {
                        creditCardDetails = new CreditCardDetails(this.log);
                        creditCardDetails.parseJson(cardJsonArray.optJSONObject(i), false);
                        creditCardList.add(creditCardDetails);
                    }
                }
            } else {
                //Json with a single card object
                JSONObject cardJson = json.optJSONObject("card");
                if (cardJson != null) {
                    String accountType = cardJson.optString("accountType");
                    if(accountType != null && accountType.equalsIgnoreCase("creditcard")) {
                        CreditCardDetails creditCardDetails = new CreditCardDetails(this.log);
                        creditCardDetails.parseJson(cardJson, false);
                        creditCardList.add(creditCardDetails);
                    }
                }
            }
        } else {
            // A null json leaves creditCardList as it was, which may be null.
            log.d("Pharmacy:ProfileDetailsItem", "Json User Profile is null");

        }
    }

    public void removeNonDefaultCardsFromList() {

       // The iterator's own remove drops entries during traversal without a
       // ConcurrentModificationException; creditCardList must not be null.
       Iterator<CreditCardDetails> itr = creditCardList.iterator();
       CreditCardDetails creditCardDetails;
       while(itr.hasNext()){
           creditCardDetails = itr.next();
           if(!creditCardDetails.isDefaultCard())
               itr.remove();
       }
    }

    public void setCreditCardList(List<CreditCardDetails> creditCardList) {

         // Stores the caller's list itself, so removeNonDefaultCardsFromList later edits that same
         // list.
         this.creditCardList = creditCardList;
    }
}
