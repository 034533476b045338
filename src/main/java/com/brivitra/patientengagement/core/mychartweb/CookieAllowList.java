/*
 * Holds a set of URL strings behind a shared static instance. Callers add, remove, clear and read
 * it. Storage is a HashSet, so duplicates collapse.
 */
package com.brivitra.patientengagement.core.mychartweb;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public class CookieAllowList {

    public static final CookieAllowList instance = new CookieAllowList();
    public final Set<String> allowList;
    
    public static CookieAllowList getInstance() {
        return instance;
    }

    public CookieAllowList() {
        allowList = new HashSet<>();
    }

    public void clearAllCookiesFromAllowList() {
        allowList.clear();
    }

    public void addCookieToAllowList(@NonNull String url) {
        allowList.add(url);
    }

    public void removeCookieFromAllowList(@NonNull String url) {
        allowList.remove(url);
    }

    /**
     * Returns a copy, so changes to the result leave the stored set unchanged.
     */
    public Set<String> getCookiesInAllowList() {
        return new HashSet<>(allowList);
    }
}
