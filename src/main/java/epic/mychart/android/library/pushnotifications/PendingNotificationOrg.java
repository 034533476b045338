/*
 * Holds one shared organization ID that NotificationActivity records before a wrong-org logout or
 * after an application error received before full authentication; an empty string means nothing is
 * pending.
 */
package epic.mychart.android.library.pushnotifications;

/**
 * Singleton class to represent a pending org that a notification wants to open.
 */
public final class PendingNotificationOrg {
    private String orgId = "";

    private boolean mfaPending = false;

    private boolean resumePending = false;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Clearing resets to the empty string, the same value a new instance starts with, never null.
     */
    public void clearOrgId() {this.orgId = "";}

    private PendingNotificationOrg() {}

    private static PendingNotificationOrg instance;
    public static PendingNotificationOrg getInstance() {
        if (instance == null) {
            instance = new PendingNotificationOrg();
        }
        return instance;
    }

    public String getOrgId() {
        return orgId;
    }
}
