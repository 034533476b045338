/*
 * Placeholder cell shown while the feed loads. It binds no item data and has no child views to
 * look up, so findViews is empty.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoadingFeedCell extends FeedCell2 {

    public LoadingFeedCell(@NonNull Context context) {
        super(context);
    }

    public LoadingFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
    }

    @Override
    public void findViews() {
        // Loading feed cell doesn't have anything to grab at this point.
    }
}
