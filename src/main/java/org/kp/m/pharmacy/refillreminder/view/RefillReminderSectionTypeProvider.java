/*
 * Lets a list item report which RefillReminderSectionType it belongs to.
 */
package org.kp.m.pharmacy.refillreminder.view;

public interface RefillReminderSectionTypeProvider {
    RefillReminderSectionType getRefillReminderSectionType();
}
