package org.kp.m.core.util;

import org.kp.m.commons.IntentFactory;
import android.content.Context;
import android.util.Patterns;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class LinkUtils {
	/**
	 * Matches digit groups ending in a separator plus four digits, as in "555-123-4567" or "(555)
	 * 123-4567". It also matches a single word of 3 to 10 digits.
	 */
	public static String linkPattern = "(\\(?\\d+\\)?[-.\\s]?\\d+[-.\\s]?\\d+([-.\\s](\\d{4}))|(\\b[0-9]{3,10}\\b))";
  /**
   * Bundle key that carries the link list to AccessibilityLinksDialogFragment.
   */
  public static String linksKey = "key_links";

	/**
	 * Removes dashes and dots from a phone number.
	 * @param numberMsg the phone number to normalize
	 * @return the normalized phone number, or the input if the result is not numeric
	 */
	public static String normalizeNumber(String numberMsg){
		// Spaces and parentheses stay. "555.123.4567" becomes "5551234567", but "(555) 123-4567"
		// fails isNumeric and comes back unchanged.
		String cleanNumber = numberMsg.replaceAll("-","");
		cleanNumber = cleanNumber.replaceAll("\\.","");
		if(!isNumeric(cleanNumber)){
			return numberMsg;
		}
		return cleanNumber;
	}

	/**
	 * Removes duplicate links, keyed by their normalized form. Web urls without a network scheme are dropped.
	 * @param links links to be filtered
	 * @return List of unique links
	 */
	public static List<String> getLinks(List<String> links) {
		// Keying by normalized form merges "555-123-4567" and "555.123.4567", and the last one
		// seen wins. HashMap order means the result may not follow the input order.
		Map<String, String> uniqueLinks = new HashMap<>();
		for(String link : links){
			// Urls whose scheme is not http or https are dropped.
			if(isAValidUrl(link)&&!URLUtil.isNetworkUrl(link)){
				continue;
			}
			uniqueLinks.put(normalizeNumber(link),link);
		}
		return new ArrayList<>(uniqueLinks.values());
	}

	/**
	 * Basic url validation
	 * @param url the text to check
	 * @return boolean
	 */
	public static boolean isAValidUrl(String url){
		return Patterns.WEB_URL.matcher(url).matches();
	}

	public static boolean isNumeric(String data){
		if(data==null||data.length()==0) return false;
		for(int i = 0, length = data.length(); i<length; i++){
			if(!Character.isDigit(data.codePointAt(i))){
				return false;
			}
		}
		return true;
	}

	/**
	 * Opens a web url externally; anything else is dialed as a phone number.
	 * @param activityContext the context that starts the activity
	 * @param link the url or phone number
	 */
	public static void launchADAContextLink(@NonNull Context activityContext, @NonNull String link){
		// Anything that is not a web url is dialed, including numbers that keep spaces or
		// parentheses.
		if(isAValidUrl(link)){
      activityContext.startActivity(IntentFactory.buildIntentForExternalUrl(link));
		}else{
      activityContext.startActivity(IntentFactory.buildIntentForPhoneCall(link));
		}
	}
}
