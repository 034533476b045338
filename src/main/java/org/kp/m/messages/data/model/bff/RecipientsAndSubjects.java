/*
 * Pairs a list of recipient details with a list of message subjects; both are stored by reference,
 * not copied, and the constructor accepts null for either.
 */
package org.kp.m.messages.data.model.bff;

import java.util.List;

import org.kp.m.messages.data.model.MessageSubject;
import org.kp.m.messages.data.model.RecipientDetails;

public class RecipientsAndSubjects {
    public List<RecipientDetails> recipients;
    public List<MessageSubject> subjects;

    public RecipientsAndSubjects(List<RecipientDetails> recipients,List<MessageSubject> subjects){
        this.recipients = recipients;
        this.subjects = subjects;
    }

    public List<RecipientDetails> getRecipients() {
        return recipients;
    }

    public List<MessageSubject> getSubjects() {
        return subjects;
    }
}
