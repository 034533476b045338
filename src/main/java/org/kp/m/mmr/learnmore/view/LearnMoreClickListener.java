/*
 * Callback for a learn-more click, carrying a url and a title.
 */
package org.kp.m.mmr.learnmore.view;

public interface LearnMoreClickListener {
    void onLearnMoreClick(String url, String title);
}
