/*
 * Callback for a chosen category, passing its id, its name and whether it is Epic.
 */
package org.kp.m.messages.categories.view;

public interface CategorySelectionListener {
	void onCategorySelected(int categoryId, String categoryName, boolean isEpic);
}
