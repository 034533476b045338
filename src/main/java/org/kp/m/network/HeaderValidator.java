package org.kp.m.network;

import java.util.List;
import java.util.Map;

import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Validates the request and response headers of a call made to a request URL.
 */
public interface HeaderValidator {

	/**
	 * @param requestHeaders
	 * @param responseHeaders 
	 * @param requestUrl
	 * @param fullTrustToCerts
	 * @param kaiserDeviceLog 
	 * @return true when the headers are valid, false otherwise.
	 */
	public boolean areRequestAndResponseHeadersValid(Map<String, String> requestHeaders, Map<String, ? extends List<String>> responseHeaders, String requestUrl, boolean fullTrustToCerts, KaiserDeviceLog kaiserDeviceLog); 
}
