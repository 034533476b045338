/*
 * Turns clicks into view events. A category click posts the Initial state and a subcategory click
 * posts the Cleared state, each in a new SingleEvent set on the view-model's mutable events.
 */
package org.kp.m.messages.composecategorysubcategory.viewmodel;

import org.kp.mobile.core.SingleEvent;
import org.kp.m.core.viewmodel.BaseViewModel2;

public final class ComposeCategorySubcategoryViewModel extends BaseViewModel2<Object, CategorySubcategoryState> {

	public ComposeCategorySubcategoryViewModel() {
	}

	public final void onCategoryClicked() {
		getMutableViewEvents().setValue(new SingleEvent<>(CategorySubcategoryState.Initial.INSTANCE));
	}

	public final void onSubcategoryClicked() {
		getMutableViewEvents().setValue(new SingleEvent<>(CategorySubcategoryState.Cleared.INSTANCE));
	}

}
