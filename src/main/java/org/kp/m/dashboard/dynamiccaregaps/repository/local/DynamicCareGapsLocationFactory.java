/*
 * Dagger factory that builds an NhinDepartmentRepository from a Context, SessionManager,
 * LocationHelper and DepartmentLocator. Each get() pulls from all four providers and returns a new
 * repository. Fields are alphabetical, while the constructor, create and newInstance use the order
 * context, commons, util, locator.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.util.LocationHelper;
import org.kp.m.locationsprovider.locator.business.DepartmentLocator;

public final class DynamicCareGapsLocationFactory implements Factory {
    public final Provider commonsProvider;
    public final Provider contextProvider;
    public final Provider locatorProvider;
    public final Provider utilProvider;

    /**
     * Keep this order in step with get(); swapping utilProvider and locatorProvider would cast to
     * the wrong types.
     */
    public DynamicCareGapsLocationFactory(Provider contextProvider, Provider commonsProvider, Provider utilProvider, Provider locatorProvider) {
        this.contextProvider = contextProvider;
        this.commonsProvider = commonsProvider;
        this.utilProvider = utilProvider;
        this.locatorProvider = locatorProvider;
    }

    public static DynamicCareGapsLocationFactory create(Provider contextProvider, Provider commonsProvider, Provider utilProvider, Provider locatorProvider) {
        return new DynamicCareGapsLocationFactory(contextProvider, commonsProvider, utilProvider, locatorProvider);
    }

    public static NhinDepartmentRepository newInstance(Context context, SessionManager sessionManager, LocationHelper locationHelper, DepartmentLocator departmentLocator) {
        return new NhinDepartmentRepository(context, sessionManager, locationHelper, departmentLocator);
    }

    @Override
    public NhinDepartmentRepository get() {
        // Mapping: commonsProvider supplies SessionManager, utilProvider supplies LocationHelper,
        // locatorProvider supplies DepartmentLocator.
        return newInstance((Context) this.contextProvider.get(), (SessionManager) this.commonsProvider.get(), (LocationHelper) this.utilProvider.get(), (DepartmentLocator) this.locatorProvider.get());
    }
}
