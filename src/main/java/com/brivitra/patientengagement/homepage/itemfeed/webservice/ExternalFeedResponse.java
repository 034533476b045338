package com.brivitra.patientengagement.homepage.itemfeed.webservice;

/**
 * The server's answer to a feed item's action (homepage/{patient index}/{action}); the feed
 * reloads afterwards, so nothing of it is read.
 */
public class ExternalFeedResponse extends FeedResponseBase {
}
