/*
 * Declares a single flag query, isShowHidePageSplitUI, with no implementation here.
 */
package org.kp.m.dashboard.usecase;

public interface PageSplitFeatureFlags {
    boolean isShowHidePageSplitUI();
}
