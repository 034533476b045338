package org.kp.designsystem.landingpage.view;

/**
 * Supplies a string resource id used as a title.
 */
public interface TitleProvider {
    int getTitleStringId();
}
