/*
 * Turns a universal deep-link URL string into a MyChart deep-link string.
 */
package org.kp.m.fcm.mychartuniversallink.usecase;

public interface MyChartDeepLinkConverter {

    String convertToMyChartDeepLink(String universalDeepLinkUrl);
}
