package org.kp.m.settings;

/**
 * Binding variable ids of the settings layouts, numbered as in the app's other BR classes; the two
 * names those lack (value, viewModelInstantMrn) follow after their highest id.
 */
public class SettingsBR {
    public static final int _all = 0;
    public static final int addAreaOfCareViewModel = 7;
    public static final int areaOfCareItemState = 19;
    public static final int ccpNotificationViewModel = 35;
    public static final int confirmViewModel = 45;
    public static final int feature = 89;
    public static final int itemState = 136;
    public static final int notificationChannelModel = 178;
    public static final int onCareAwayClicked = 180;
    public static final int onChooseDifferentArea = 181;
    public static final int onNext = 183;
    public static final int state = 249;
    public static final int switchItemState = 265;
    public static final int viewModel = 282;
    public static final int viewModelInstantHeader = 284;
    public static final int viewState = 286;
    public static final int viewmodel = 287;
    public static final int value = 710;
    public static final int viewModelInstantMrn = 711;
}
