/*
 * A Gson model for one subject of the mixed feed. It holds an account ID, the subject's feed
 * items, optional linked accounts, a zero-state icon key and an explore-more group.
 * getAccountPerson matches the account ID against a UserContext to find the person the items
 * belong to.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.exploremore.ExploreMoreGroup;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts.LinkedAccountsResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedSubject {
    @Nullable
    public LinkedAccountsResponse getLinkedAccounts() {
        return linkedAccounts;
    }

    @Nullable
    public String getAccountId() {
        return accountId;
    }

    public List<FeedItem> getFeedItems() {
        return feedItems;
    }

    /**
     * Builds a subject without linked accounts, an icon key or an explore-more group, so those
     * three stay null.
     */
    public FeedSubject(String accountId, List<FeedItem> feedItems){
        this.accountId = accountId;
        this.feedItems = feedItems;
    }

    @Nullable
    public Person getAccountPerson(UserContext userContext) {
        if (userContext == null) { return null; }
        if (accountId == null) {
            return userContext.getUser();
        }
        if (userContext.getPersonList() != null) {
            for (Person person : userContext.getPersonList()) {
                if (person.getIdentifier().equalsIgnoreCase(accountId)) {
                    return person;
                }
            }
        }
        return null;
    }

    @Nullable
    public String getZeroStateIconKey() {
        return zeroStateIconKey;
    }

    @SerializedName("AccountID")
    private String accountId;
    @SerializedName("LinkedAccounts")
    @Nullable
    private LinkedAccountsResponse linkedAccounts;
    @SerializedName("FeedItems")
    private List<FeedItem> feedItems;
    @SerializedName("ZeroStateIconKey")
    private String zeroStateIconKey;
    @SerializedName("ExploreMoreGroupItem")
    private ExploreMoreGroup exploreMoreGroupItem;

    public ExploreMoreGroup getExploreMoreGroupItem() {
        return exploreMoreGroupItem;
    }

    /**
     * Gson uses this no-argument constructor and then fills the fields by reflection.
     */
    public FeedSubject() {

    }
}
