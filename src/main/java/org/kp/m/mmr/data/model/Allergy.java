/*
 * Abstract allergy entry that adds noted text, a reactions string, a reactions list and a
 * learn-more link to NamedItem's name. Accessors are left to subclasses.
 */
package org.kp.m.mmr.data.model;

import java.util.ArrayList;
import java.util.List;

public abstract class Allergy extends NamedItem {
    public List reactionList = new ArrayList();
    public String noted;
    public String reactions;
    public String learnMoreLink;

    /**
     * Reads the reactionList field, not the reactions string.
     */
    public @Override String toString() {
        return " Noted: " + this.noted
                + " Name: " + this.name
                + " Reactions: " + this.reactionList.toString()
                + " LearnMoreLink: " + this.learnMoreLink;
    }

    public abstract String getName();

    public abstract void setName(String name);

    public abstract String getLearnMoreLink();

    public abstract void setLearnMoreLink(String learnMoreLink);

    public abstract String getReactions();

    public abstract void setReactions(String reactions);
}
