/*
 * Supplies, from a local source, the list of MyChart deep-link mappings.
 */
package org.kp.m.fcm.mychartuniversallink.repository.local;

import org.kp.m.fcm.mychartuniversallink.repository.response.MyChartDeepLinkMap;

import java.util.List;

public interface MyChartLinkLocalSource {

    List<MyChartDeepLinkMap> getMapOfMyChartLink();
}
