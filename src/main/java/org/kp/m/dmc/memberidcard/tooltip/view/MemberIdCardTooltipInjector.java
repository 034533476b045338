/*
 * Static setters that write a view model factory, build configuration, session manager and logger
 * into a ToolTipBottomSheetFragment's fields; each one assigns a single field and does nothing
 * else.
 */
package org.kp.m.dmc.memberidcard.tooltip.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class MemberIdCardTooltipInjector {
    public static void injectViewModelFactory(ToolTipBottomSheetFragment instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Unlike the other screen injectors here, this one also hands the build configuration and
     * session manager directly to the fragment.
     */
    public static void injectBuildConfiguration(ToolTipBottomSheetFragment instance, BuildConfiguration buildConfiguration) {
        instance.buildConfiguration = buildConfiguration;
    }

    public static void injectSessionManager(ToolTipBottomSheetFragment instance, UserSessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectLogger(ToolTipBottomSheetFragment instance, KaiserDeviceLog logger) {
        instance.logger = logger;
    }
}
