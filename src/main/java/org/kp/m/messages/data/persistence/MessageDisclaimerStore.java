/*
 * Declares how message disclaimer texts are read and supplied: out-of-office header, body and
 * inline variants chosen by routing date (three of them also by sot), plus three fixed disclaimer
 * texts.
 */
package org.kp.m.messages.data.persistence;

import org.kp.m.messages.data.model.OutOfOfficeDisclaimerModel;

public interface MessageDisclaimerStore {
    String getOutOfOfficeDisclaimerMessageText(String routingDate);

    String getOutOfOfficeDisclaimerHeaderText(String sot, String routingDate);

    String getOutOfOfficeDisclaimerInlineHeader(String sot, String routingDate);

    String getOutOfOfficeDisclaimerInlineText(String sot, String routingDate);

    String getMemberServicesDisclaimerText();

    String getDoctorsOfficeDisclaimerText();

    String getMemberServicesMyChartDisclaimerText();

    /**
     * Takes the three fixed texts and the out-of-office model together in a single call.
     */
    void setCreateMessageDisclaimers(String dOffceText, String msText, String mcmsText, OutOfOfficeDisclaimerModel outofOfficeData);

    void clearData();
}
