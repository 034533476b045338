/*
 * Error or warning payload from the server, holding a code, a system, a plain message and a
 * rich-text message with its header. getAemErrorMessageNoHtml is the one accessor that transforms
 * a value; the rest pass fields through.
 */
package org.kp.m.finddoctor.model;

import android.text.Html;

/**
 * Model entity class used to parse the data for error object from the server.
 */
public class EmpanelmentError {
    public String warningCode;
    public String warningAemMessage;
    public String warningAemMessageHeader;

    public String getAemErrorMessageNoHtml() {
        //strip the HTML markup from the AEM message
        if (warningAemMessage == null) {
            return null;
        } else {
            // Html.fromHtml parses the markup and toString keeps only the visible text, so tags
            // and entities are dropped or resolved.
            return Html.fromHtml(warningAemMessage, 0).toString();
        }
    }


    public String getWarningAemMessage() {
        return warningAemMessage;
    }

    public String getWarningAemMessageHeader() {
        return warningAemMessageHeader;
    }

    public String getWarningCode() {
        return warningCode;
    }

    public void setWarningAemMessage(String warningAemMessage) {
        this.warningAemMessage = warningAemMessage;
    }

    public void setWarningAemMessageHeader(String warningAemMessageHeader) {
        this.warningAemMessageHeader = warningAemMessageHeader;
    }

    public void setWarningCode(String warningCode) {
        this.warningCode = warningCode;
    }

    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }

    public void setWarningSystem(String warningSystem) {

        this.warningSystem = warningSystem;
    }

    /**
     * Set through setWarningMessage and setWarningSystem, but no getter in this class reads either
     * field back.
     */
    public String warningMessage;

    public String warningSystem;
}
