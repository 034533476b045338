/*
 * Declares an empty abstract class with no members.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice;

public abstract class FeedResponseBase {
}
