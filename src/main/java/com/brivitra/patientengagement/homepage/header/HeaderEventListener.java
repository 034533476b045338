package com.brivitra.patientengagement.homepage.header;

import com.brivitra.patientengagement.core.session.Person;

/**
 * The home page as the header sees it. Opening the person (proxy) selection covers the feed: the
 * header asks first (onFeedHideRequested), and reports the feed hidden and shown again around it.
 */
public interface HeaderEventListener {
    void onProxySelectionOpened();

    void onProxySelectionClosed();

    /**
     * The person chosen in the selection.
     */
    void switchPerson(Person person);

    /**
     * @return whether the feed may be covered now
     */
    boolean onFeedHideRequested();

    void onFeedHidden();

    void onFeedShown();
}
