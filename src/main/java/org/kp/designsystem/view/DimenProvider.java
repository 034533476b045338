package org.kp.designsystem.view;

/**
 * Exposes a single dimension resource id to the views that show it.
 */
public interface DimenProvider {

    int getDimenId();
}
