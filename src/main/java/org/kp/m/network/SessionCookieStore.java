package org.kp.m.network;

import java.net.HttpCookie;

public interface SessionCookieStore {

	/**
	 * Adds this HttpCookie to the cookie store.
	 * 
	 * @param cookie The HttpCookie that will be saved.
	 */
	void addCookie(HttpCookie cookie);

	void clearAllCookies();
	
	/**
	 * Takes a raw Set-Cookie header string rather than a parsed HttpCookie.
	 */
	void addCookies(String setCookie);
	
	/**
	 * This method retrieves the cookie with the name specified.
	 * 
	 * @param cookieName : a <code>String</code> value that contains the name of the cookie.
	 * @return <code>HttpCookie</code> that is NULL if there is no cookie by that name or it returns
	 * 			the cookie having the name equal to cookieName.
	 */
	HttpCookie getCookieByName(String cookieName);
	
	public String getAccessToken();
	
	public String getFormattedLTPATwoTokenValue();

	/**
	 * Takes the cookie value as a string, unlike addCookie.
	 */
	void addAccessTokenCookie(String cookieValueString);
}
