/*
 * Static setters that write five dependencies straight into a DocumentsActivity's fields: a
 * logger, an AppFlow, a Navigator, a FeatureLoader and a view model factory. Each method writes
 * one field and does not check for null. No method depends on another, so they can run in any
 * order. The fields cannot be private, because this class assigns them directly.
 */
package org.kp.m.settings.documents.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.epicmychart.feature.FeatureLoader;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class DocumentsActivityMembersInjector {
    public static void injectKaiserDeviceLog(DocumentsActivity documentsActivity, KaiserDeviceLog kaiserDeviceLog) {
        documentsActivity.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectAppFlow(DocumentsActivity documentsActivity, AppFlow appFlow) {
        documentsActivity.appFlow = appFlow;
    }

    public static void injectNavigator(DocumentsActivity documentsActivity, Navigator navigator) {
        documentsActivity.navigator = navigator;
    }

    public static void injectKPMyChartFeatureManager(DocumentsActivity documentsActivity, FeatureLoader featureLoader) {
        // The FeatureLoader is stored in the field named kPMyChartFeatureManager.
        documentsActivity.kPMyChartFeatureManager = featureLoader;
    }

    public static void injectViewModelFactory(DocumentsActivity documentsActivity, ViewModelFactory2 viewModelFactory2) {
        documentsActivity.viewModelFactory = viewModelFactory2;
    }
}
