/*
 * Wraps one menu feature together with the rating, display texts, icon descriptor and match
 * description worked out for it, so it can be shown as a menu row and sorted. Sort order comes
 * only from the rating, while equality and hashing use only the wrapped feature's id. Two results
 * for the same feature therefore count as equal even when their rating or text differ.
 */
package com.brivitra.patientengagement.homepage.menu.webservice.items;

import android.content.Context;

import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.homepage.HomePageImages;
import com.brivitra.patientengagement.homepage.menu.MenuItem2;
import com.brivitra.patientengagement.homepage.menu.views.MenuRowView;

public class SearchResult implements MenuRowView.MenuRowItem, Comparable<SearchResult>{

    private MenuItem2 _feature;
    private SearchRating _rating;
    private CharSequence _displayText;
    private String _iconDescriptor;
    private CharSequence _subDisplayText;
    private String _matchedDescription;

    /**
     * Ordering is handed entirely to SearchRating's own compareTo, so sorting a list of results
     * sorts it by rating.
     */
    @Override
    public int compareTo(SearchResult another) {
        return _rating.compareTo(another.getRating());
    }

    /**
     * Sets only the feature; the rating, texts and descriptors all stay null.
     */
    public SearchResult(MenuItem2 feature) {
        _feature = feature;
    }

    public SearchResult(MenuItem2 feature, SearchRating rating, CharSequence text, CharSequence subText, String iconDescriptor, String matchedDescription) {
        _feature = feature;
        _rating = rating;
        _displayText = text;
        _iconDescriptor = iconDescriptor;
        _subDisplayText = subText;
        _matchedDescription = matchedDescription;
    }

    /**
     * Only the feature ids are compared, so rating and texts are ignored; a HashSet of results
     * keeps one entry per feature id. Any object that is not a SearchResult, null included, is
     * unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SearchResult)) {
            return false;
        } else {
            SearchResult searchResult = (SearchResult) obj;
            return _feature.getId().equals(searchResult.getFeature().getId());
        }
    }

    /**
     * Hashes the same id that equals compares, which keeps the two methods consistent.
     */
    @Override
    public int hashCode() {
        return _feature.getId().hashCode();
    }

    @Override
    public CharSequence getDisplayText() {
        return _displayText;
    }

    @Override
    public MenuItem2 getFeature() {
        return _feature;
    }

    /**
     * The icon is resolved from this result's own descriptor, not from the feature's getIcon.
     */
    @Override
    public ImageSource getIcon(Context context) {
        return HomePageImages.getMenuImageSource(context, _iconDescriptor);
    }

    @Override
    public String getMatchedDescription() {
        return _matchedDescription;
    }

    public SearchRating getRating() {
        return _rating;
    }

    @Override
    public CharSequence getSubDisplayText() {
        return _subDisplayText;
    }

}
