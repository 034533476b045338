/*
 * Empty abstract base that makes review-and-book item states ViewTypeItem instances.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate;

import org.kp.m.core.view.itemstate.ViewTypeItem;

public abstract class ReviewAndBookItemState2 implements ViewTypeItem {
}
