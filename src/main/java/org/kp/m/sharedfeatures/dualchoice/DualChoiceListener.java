/*
 * Callback for a dual choice view's open and closed animation and target opening.
 */
package org.kp.m.sharedfeatures.dualchoice;

public interface DualChoiceListener {
    void onAnimationStateChanged(boolean open);

    void onTargetOpened();
}
