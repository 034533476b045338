/*
 * Returns every AboutKpPageModels constant, in declaration order, as a list wrapped around a fresh
 * values() array on each call.
 */
package org.kp.m.dashboard.profilesettings.aboutkp.repository;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class AboutKpRepositoryImpl implements AboutKpRepository {
    @Override
    public List<AboutKpPageModels> getPageItems() {
        return ArraysKt.asList(AboutKpPageModels.values());
    }
}
