/*
 * Callbacks for a care-gap item's learn-more link (given a URL) and its remove and keep actions.
 */
package org.kp.m.dashboard.view;

public interface CareGapActionListener {
	void onLearnMoreButtonClicked(String url);

	void onRemoveButtonClick();

	void onKeepButtonClicked();
}
