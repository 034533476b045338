/*
 * Holds one extra phone entry for a facility: a label, the number text and an order value, all set
 * after construction. It defines no equals, so lists of these compare by object identity.
 */
package org.kp.m.domain.models.facility;

import java.io.Serializable;

public class LabeledPhoneNumber implements Serializable {

    private String mLabel;
    private String mNumber;
    private int mOrder;

    public String getLabel() {
        return mLabel;
    }

    public String getNumber() {
        return mNumber;
    }

    public int getOrder() {
        return mOrder;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public void setOrder(int order) {
        mOrder = order;
    }

}
