/*
 * Immutable list item state for a preferences separator row, carrying only a visibility flag and
 * always reporting the VIEW_SEPARATOR section type. Equality, hashing and toString depend on
 * visible alone, so two instances are equal exactly when their flags match.
 */
package org.kp.m.settings.viewmodel.itemstate;

import org.kp.m.settings.view.HasPreferencesSectionType;
import org.kp.m.settings.view.PreferencesSectionType;

public final class PreferenceSeparatorItemState implements HasPreferencesSectionType {

    public final boolean visible;

    public final PreferencesSectionType sectionType = PreferencesSectionType.VIEW_SEPARATOR;

    public PreferenceSeparatorItemState(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreferenceSeparatorItemState)) {
            return false;
        }
        PreferenceSeparatorItemState other = (PreferenceSeparatorItemState) o;
        // sectionType is left out because every instance holds the same constant.
        return visible == other.visible;
    }

    @Override
    public PreferencesSectionType getPreferencesSectionType() {
        return sectionType;
    }

    public final boolean getVisible() {
        return visible;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, matching equals.
        return visible ? 1 : 0;
    }

    @Override
    public String toString() {
        return "PreferenceSeparatorItemState(visible=" + visible + ")";
    }
}
