/*
 * PersonFeedItem is a cell built in code rather than from JSON, pairing a Person with a count of
 * that person's feed items. It always hides the side bar.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import androidx.annotation.Keep;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.homepage.R;

/**
 * Feed item that shows a person along with the number of their feed items
 */
public class PersonFeedItem extends FeedItem {

    /**
     * Public and not annotated, so these fields are not part of the Gson mapping.
     */
    public Person person;
    public int feedTotal;

    public PersonFeedItem(Person person, int feedTotal) {
        this.person = person;
        this.feedTotal = feedTotal;
    }

    /**
     * Kept from code shrinking so the class can still be created reflectively with no arguments;
     * both fields then start as null and 0.
     */
    @Keep
    public PersonFeedItem() {

    }

    public int getFeedTotal() {
        return feedTotal;
    }

    public Person getPerson() {
        return person;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_person;
    }

    public void setFeedTotal(int feedTotal) {
        this.feedTotal = feedTotal;
    }

    @Override
    public boolean shouldShowSideBar() {
        return false;
    }
}
