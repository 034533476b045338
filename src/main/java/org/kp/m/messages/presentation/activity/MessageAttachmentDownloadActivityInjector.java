/*
 * Supplies MessageAttachmentDownloadActivity with its dependencies through two static setters, one
 * storing the build configuration and one storing the device logger, each written directly into
 * the activity's matching field.
 */
package org.kp.m.messages.presentation.activity;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

abstract public class MessageAttachmentDownloadActivityInjector {

    public static void injectMBuildConfiguration(MessageAttachmentDownloadActivity instance, BuildConfiguration mBuildConfiguration) {
        instance.buildConfiguration = mBuildConfiguration;
    }

    public static void injectMKaiserDeviceLog(MessageAttachmentDownloadActivity instance, KaiserDeviceLog mKaiserDeviceLog) {
        instance.logger = mKaiserDeviceLog;
    }

}
