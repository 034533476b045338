/*
 * Callback passing the id and name of a chosen subcategory.
 */
package org.kp.m.messages.categories.view;

public interface SubCategorySelectionListener {
	void onSubCategorySelected(int subCategoryId, String subCategoryName);
}
