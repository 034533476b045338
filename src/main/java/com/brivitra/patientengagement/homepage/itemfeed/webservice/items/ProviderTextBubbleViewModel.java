/*
 * ProviderTextBubbleViewModel holds what a provider text bubble shows: the message preview, the
 * sender's name and image, the tab color, the sent date and sender details. All values come from
 * the constructor, and there are no setters. Only the patient context may be null.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.ProviderImageSource;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * A model class for the ProviderTextBubble.
 */
public class ProviderTextBubbleViewModel {
    private String _messagePreview;
    private boolean _hasNoPreview;
    private String _personName;
    private ProviderImageSource _personImage;
    private int _tabColor;
    /**
     * Null when the bubble is not tied to a particular patient.
     */
    @Nullable private PatientContext _patientContext;
    private String _dateSentDisplayText;
    private boolean _isSenderMyChartUser;
    private String _senderWprId;

    /**
     * Stores each argument as given, with no copying or validation.
     */
    public ProviderTextBubbleViewModel(
            final String messagePreview,
            final boolean hasNoPreview,
            final String personName,
            final ProviderImageSource personImage,
            final int tabColor,
            final String dateSentDisplayText,
            final boolean isSenderMyChartUser,
            final String senderWprId,
            @Nullable final PatientContext patientContext) {
        _messagePreview = messagePreview;
        _hasNoPreview = hasNoPreview;
        _personName = personName;
        _personImage = personImage;
        _patientContext = patientContext;
        _tabColor = tabColor;
        _dateSentDisplayText = dateSentDisplayText;
        _isSenderMyChartUser = isSenderMyChartUser;
        _senderWprId = senderWprId;
    }

    public String getDateSentDisplayText() {
        return _dateSentDisplayText;
    }

    public String getMessagePreview() {
        return _messagePreview;
    }

    @Nullable
    public PatientContext getPatientContext() {
        return _patientContext;
    }

    public ProviderImageSource getPersonImage() {
        return _personImage;
    }

    public String getPersonName() {
        return _personName;
    }

    public String getSenderWprId() {
        return _senderWprId;
    }

    public int getTabColor() {
        return _tabColor;
    }

    public boolean hasNoPreview() {
        return _hasNoPreview;
    }

    public boolean isSenderMyChartUser() {
        return _isSenderMyChartUser;
    }
}
