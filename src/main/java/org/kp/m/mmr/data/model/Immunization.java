/*
 * Abstract immunization entry adding noted text, a date list and a learn-more link.
 */
package org.kp.m.mmr.data.model;

import java.util.ArrayList;
import java.util.List;

public abstract class Immunization extends NamedItem {
    public String noted = null;
    public List dateList = new ArrayList();
    public String learnMoreLink = null;
}
