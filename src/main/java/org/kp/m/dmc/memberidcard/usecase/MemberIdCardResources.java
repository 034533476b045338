package org.kp.m.dmc.memberidcard.usecase;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Each getter returns an Android resource id, not text or a drawable, so callers must resolve it
 * through a Context.
 */
public interface MemberIdCardResources {

    /**
     * @return resource id for the title
     */
    @StringRes
    int getTitleRes();

    /**
     * @return resource id for the message
     */
    @StringRes
    int getMessageRes();

    /**
     * @return resource id for the image
     */
    @DrawableRes
    int getImageRes();

    /**
     * @return resource id for the action text
     */
    @StringRes
    int getActionTextRes();
}
