package com.brivitra.patientengagement.homepage.menu.quicklink;

import com.brivitra.patientengagement.homepage.HomePageActionListener;

/**
 * onHeightChanged is only called when the bottom value actually changes.
 */
public interface QuickLinksListener extends HomePageActionListener {

    /**
     * Called when the bottom of the quick links frame changes.
     *
     * @param height the new bottom of the quick links
     */
    void onHeightChanged(float height);
}
