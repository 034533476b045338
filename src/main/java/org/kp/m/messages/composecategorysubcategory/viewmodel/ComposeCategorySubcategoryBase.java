/*
 * An empty abstract class with no members and no behavior.
 */
package org.kp.m.messages.composecategorysubcategory.viewmodel;

public abstract class ComposeCategorySubcategoryBase {
}
