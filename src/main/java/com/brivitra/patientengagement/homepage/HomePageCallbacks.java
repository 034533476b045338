package com.brivitra.patientengagement.homepage;

import com.brivitra.patientengagement.homepage.itemfeed.views.FeedActionButtonsControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.Action;

/**
 * Told when a feed card's action button is pressed, before the action runs. Only feed cells act
 * on it (they audit the action); other listeners ignore it.
 */
public interface HomePageCallbacks {
    default void handleButtonAction(FeedActionButtonsControl.ActionSource actionItem, Action action) {
    }
}
