/*
 * Makes phone numbers and web addresses found in a text view's text reachable for screen-reader
 * users. setupAccessibilityLinks scans the text twice, first with LinkUtils.linkPattern and then
 * with Patterns.WEB_URL, and passes the matches in that order to setAccessibilityLinkDialog. That
 * method installs an accessibility delegate and a click listener on the view. A click acts only
 * while both accessibility and touch exploration are enabled. The links are then de-duplicated
 * through LinkUtils.getLinks: a single link is launched at once, and several open
 * AccessibilityLinksDialogFragment so the user can choose. The two open methods differ only in
 * which context they pass on.
 */
package org.kp.m.core.util;

import org.kp.m.commons.IntentFactory;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Patterns;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.kp.m.core.intents.IntentSupport;

public abstract class AccessibilityLinkUtils {

	/**
	 * Collects the phone numbers and web links found in the text and makes the text view offer them
	 * on click while touch exploration is enabled.
	 *
	 * @param targetTextView The text view that gets the click listener.
	 * @param textToSpannify The text that will contain the recognizable links.
	 * @param activityContext The host activity of this method.
	 */
	public static void setupAccessibilityLinks(TextView targetTextView, String textToSpannify, Context activityContext) {
		List<String> possibleLinks = new ArrayList<>();
		// Phone-like matches are collected first. A value such as 800-555-1234 matches the
		// pattern's first branch, and a bare run of 3 to 10 digits such as 12345 matches the
		// second.
		Matcher matcher = Pattern.compile(LinkUtils.linkPattern).matcher(new SpannableString(textToSpannify));
		while(matcher.find()){
			String link = matcher.group();
			possibleLinks.add(link);
		}
		//Look for web urls
		Matcher webLinkMc = Patterns.WEB_URL.matcher(new SpannableString(textToSpannify));
		while(webLinkMc.find()){
			String webLink = webLinkMc.group();
			if (webLink.replaceFirst("(?i)^(https?://)?(www\\.)?", "").startsWith("clinic.example")){ //Links on this domain are not offered
				continue;
			}
			// If no installed activity can handle the external-URL intent, the match is passed
			// through URLUtil.guessUrl to fill in a scheme. Entries that still match WEB_URL
			// without a network scheme are later dropped by getLinks.
			if(!IntentSupport.isIntentSupported(activityContext,IntentFactory.buildIntentForExternalUrl(webLink))) {
				webLink = URLUtil.guessUrl(webLink);
			}
			possibleLinks.add(webLink);
		}
		// The context is cast to FragmentActivity, so any other context type throws
		// ClassCastException here.
		setAccessibilityLinkDialog(activityContext ,targetTextView, ((FragmentActivity)activityContext).getSupportFragmentManager(), possibleLinks);
	}

	public static boolean isAccessibilityEnabled(Context context) {
		AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
		// Returns true only when an accessibility service is enabled and touch exploration is on.
		// Either one alone gives false.
		return manager.isEnabled() && manager.isTouchExplorationEnabled();
	}

	public static void openAccessibilityLinksDialog(@NonNull TextView targetTextView, @NonNull String textToSpannify){
		// The view's own context must be a FragmentActivity, because setup casts it.
		setupAccessibilityLinks(targetTextView, textToSpannify, targetTextView.getContext());
	}

	public static void openAccessibilityLinksDialogWithContext(@NonNull TextView targetTextView, @NonNull String textToSpannify, @NonNull Context context){
		setupAccessibilityLinks(targetTextView, textToSpannify, context);
	}

	public static void setAccessibilityLinkDialog(Context context, TextView targetTextView, FragmentManager fragmentManager, List<String> links){
		// With no links, nothing is installed and the view keeps its existing listener and
		// delegate.
		if(links==null || links.isEmpty())
			return;

		// Replaces any existing delegate. Every populated accessibility event turns off long-click
		// on the view.
		ViewCompat.setAccessibilityDelegate(targetTextView, new AccessibilityDelegateCompat() {
			@Override
			public void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
				super.onPopulateAccessibilityEvent(view, event);
				view.setLongClickable(false);
			}
		});

		// Replaces any earlier click listener. The links list is used as passed and is read when
		// the view is clicked, not at setup.
		targetTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With accessibility or touch exploration off, the click does nothing.
				if(isAccessibilityEnabled(context)){
					// getLinks keys entries by their normalized number, so 800-555-1234 and
					// 8005551234 collapse into one. The result follows HashMap value order, not
					// the order the links were found.
					List<String> normalizedLinks = LinkUtils.getLinks(links);
				    if(normalizedLinks.isEmpty()){
				    	return;
					}else if(normalizedLinks.size() > 1){
				        AccessibilityLinksDialogFragment accessibilityLinksDialogFragment = new AccessibilityLinksDialogFragment();
				        Bundle args = new Bundle();
				        args.putStringArrayList(LinkUtils.linksKey, new ArrayList<String>(normalizedLinks));
				        accessibilityLinksDialogFragment.setArguments(args);
				        accessibilityLinksDialogFragment.show(fragmentManager, "accessibility_call_action");
					}else{
				        LinkUtils.launchADAContextLink(context, normalizedLinks.get(0));
					}
				}
			}
		});
	}
}
