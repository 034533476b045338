/*
 * Immutable list-item state for a category separator row that holds only a visibility flag and
 * always reports the CATEGORY_SEPARATOR section type. Equality, hash and string form all come from
 * that flag alone, so any two separators with the same flag compare equal.
 */
package org.kp.m.pharmacy.refillreminder.viewmodel.itemstate;

import org.kp.m.pharmacy.refillreminder.view.RefillReminderSectionType;
import org.kp.m.pharmacy.refillreminder.view.RefillReminderSectionTypeProvider;

public final class CategorySeparatorItemState implements RefillReminderSectionTypeProvider {
    public final boolean visible;

    public CategorySeparatorItemState(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategorySeparatorItemState)) {
            return false;
        }
        return this.visible == ((CategorySeparatorItemState) obj).visible;
    }

    @Override
    public RefillReminderSectionType getRefillReminderSectionType() {
        return RefillReminderSectionType.CATEGORY_SEPARATOR;
    }

    @Override
    public int hashCode() {
        // Yields 1 when visible and 0 when hidden, which stays consistent with equals because
        // equals also compares only visible.
        boolean value = this.visible;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @Override
    public String toString() {
        return "CategorySeparatorItemState(visible=" + this.visible + ")";
    }
}
