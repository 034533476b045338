/*
 * Abstract health-condition entry that adds a noted field to NamedItem's name.
 */
package org.kp.m.mmr.data.model;

public abstract class HealthCondition extends NamedItem {
    public String noted = null;

    public abstract void setName(String name);

    public abstract String getLearnMoreLink();

    public abstract void setLearnMoreLink(String learnMoreLink);

}
