/*
 * Abstract health-reminder entry holding name, status, last-done date, learn-more link and status
 * colour, with every accessor left to subclasses.
 */
package org.kp.m.mmr.data.model;

public abstract class HealthReminder {
    public String name = null;
    public String status = null;
    public String lastDoneDate = null;
    public String learnMoreLink = null;
    public String statusColor = null;
    /**
     * Holds "Default" apart from statusColor, which starts null.
     */
    public String defaultStatusColor = "Default";

    public abstract String getName();

    public abstract void setName(String name);

    public abstract String getLastDoneDate();

    public abstract void setLastDoneDate(String date);

    public abstract String getStatus();

    public abstract void setStatus(String status);

    public abstract String getLearnMoreLink();

    public abstract void setLearnMoreLink(String learnMoreLink);

    public abstract void setStatusColor(String statusColor);

    public abstract String getStatusColor();

}
