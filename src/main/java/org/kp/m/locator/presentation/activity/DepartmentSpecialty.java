/*
 * Collects department phone ids and phone directory entries in two lists that start empty and only
 * grow through the add methods. The getters hand out the live lists rather than copies, so callers
 * read and can change the same instances.
 */
package org.kp.m.locator.presentation.activity;

import java.util.ArrayList;
import java.util.List;
import org.kp.m.commons.model.locator.PhoneDirectoryEntry;

/**
 * Class which stores a list of telephoneNumbers and departmentPhoneIds to transfer between load phases
 */
public class DepartmentSpecialty {
    /**
     * The lists are public and final and are also returned by the getters, so both routes reach
     * the same list objects.
     */
    public final List<Integer> departmentPhoneIds = new ArrayList<>();
    public final List<PhoneDirectoryEntry> telephoneNumbers = new ArrayList<>();

    public void addToDepartmentPhoneIDs(int id) {
        departmentPhoneIds.add(id);
    }

    public void addToTelephoneNumbers(PhoneDirectoryEntry phoneDirectoryEntry) {
        telephoneNumbers.add(phoneDirectoryEntry);
    }

    public List<Integer> getDepartmentPhoneIDs() {
        return departmentPhoneIds;
    }

    public List<PhoneDirectoryEntry> getTelephoneNumbers() {
        return telephoneNumbers;
    }
}
