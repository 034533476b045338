package org.kp.m.coverageandcosts.viewmodel;

import org.kp.m.core.view.itemstate.ViewTypeItem;

/**
 * Shared base type for coverage list item states, each usable as a ViewTypeItem.
 */
abstract public class CoverageItemState implements ViewTypeItem {
}
