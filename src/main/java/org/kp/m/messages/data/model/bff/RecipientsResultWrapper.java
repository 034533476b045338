/*
 * Wraps a new RecipientsAndSubjects built from the given one's lists, so the pair object differs
 * but the lists are shared; the argument must be non-null.
 */
package org.kp.m.messages.data.model.bff;

public class RecipientsResultWrapper {
    public RecipientsAndSubjects recipientsResult = null;

    public RecipientsResultWrapper(RecipientsAndSubjects recipientsResult) {
        this.recipientsResult = new RecipientsAndSubjects(recipientsResult.getRecipients(), recipientsResult.getSubjects());
    }

    public RecipientsAndSubjects getRecipientsResult() {
        return recipientsResult;
    }
}
