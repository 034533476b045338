package org.kp.mdk.kpapplinks.model;

/**
 * An app the directory links to: its package id, name, description, icon, and whether it was
 * last found installed.
 */
public class AppLink {
    private final String id;
    private final String appName;
    private final String appDescription;
    private final int appIcon;
    private AppStatus appStatus = AppStatus.NOTINSTALLED;

    public AppLink(String id, String appName, String appDescription, int appIcon) {
        this.id = id;
        this.appName = appName;
        this.appDescription = appDescription;
        this.appIcon = appIcon;
    }

    public String getId() {
        return id;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public int getAppIcon() {
        return appIcon;
    }

    public AppStatus getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(AppStatus appStatus) {
        this.appStatus = appStatus;
    }
}
