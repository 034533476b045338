/*
 * A PersonImageView whose square size shrinks from the header's large image spacing down to the
 * small image size as the header collapses.
 */
package com.brivitra.patientengagement.homepage.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.ui.PersonImageView;
import com.brivitra.patientengagement.homepage.HomePageLayout;

public class CollapsiblePersonImageView extends PersonImageView {

    public CollapsiblePersonImageView(Context context) {
        super(context);
    }

    public CollapsiblePersonImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsiblePersonImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Linear interpolation: with large 200 and small 80, progress 0.5 gives 200 − (int)(120 × 0.5)
     * = 140. Progress 0 gives the large size and 1 gives the small size. The view must already
     * have layout params.
     */
    public void setCollapseProgress(float progress) {
        int largeLayoutSide = HomePageLayout.getPatientImageSpacing(getContext());
        int smallLayoutSide = HomePageLayout.getPatientImageSmallSize(getContext());
        int spaceToCover = largeLayoutSide - smallLayoutSide;
        int coverThisMuch = (int)(spaceToCover * progress);
        int newSideLength = largeLayoutSide - coverThisMuch;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = newSideLength;
        params.height = newSideLength;
        setLayoutParams(params);
    }

    /**
     * The image is always loaded at the large spacing size, whatever the current collapse state.
     */
    public void setPerson(Person person) {
        setPerson(person, HomePageLayout.getPatientImageSpacing(getContext()));
    }
}
