package org.kp.m.pharmacy.utils;

/**
 * Interface which interested views can implement and attach to specific view, to receive selection callbacks
 */
public interface SectionItemSelectionListener {
    void onSectionItemSelectionListener(SectionItemType sectionItemType);
}
