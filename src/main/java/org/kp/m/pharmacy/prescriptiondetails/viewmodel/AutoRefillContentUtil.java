/*
 * Builds the auto-refill text model for the prescription detail screen from content held by
 * ContentValuesUtil. Eighteen text values, mostly plain and ADA pairs, are copied into one
 * AutoRefillContentModel.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel;

import org.kp.m.pharmacy.data.model.aem.PrescriptionDetailsScreenResponse;
import org.kp.m.pharmacy.utils.ContentValuesUtil;

/**
 * Holds only a static helper and keeps no state of its own.
 */
public abstract class AutoRefillContentUtil {
    public static final AutoRefillContentModel getAutoRefillContentModel() {
        // Fetched on every call and not cached, so each call reflects the content at that moment.
        // The result may be null.
        PrescriptionDetailsScreenResponse prescriptionDetailsScreenResponse = ContentValuesUtil.getPrescriptionDetailsScreenResponse();
        // Every argument repeats the null guard, so a missing response yields a model with all
        // eighteen values null rather than a null model. Arguments are positional: swapping two
        // getters of the same type would compile and silently mislabel the text.
        return new AutoRefillContentModel(prescriptionDetailsScreenResponse != null ? prescriptionDetailsScreenResponse.getAutoRefill() : null, prescriptionDetailsScreenResponse != null ? prescriptionDetailsScreenResponse.getAutoRefillADA() : null, prescriptionDetailsScreenResponse != null ? prescriptionDetailsScreenResponse.getTurnedOffAutoRefillMessage() : null, prescriptionDetailsScreenResponse != null ? prescriptionDetailsScreenResponse.getTurnedOffAutoRefillMessageADA() : null, prescriptionDetailsScreenResponse != null ? prescriptionDetailsScreenResponse.getTurnedOnAutoRefillMessage() : null, prescriptionDetailsScreenResponse != null ? prescriptionDetailsScreenResponse.getTurnedOnAutoRefillMessageADA() : null, prescriptionDetailsScreenResponse != null ? prescriptionDetailsScreenResponse.getUpdateMyNumber() : null, prescriptionDetailsScreenResponse != null ? prescriptionDetailsScreenResponse.getUpdateMyNumberADA() : null, prescriptionDetailsScreenResponse != null ? prescriptionDetailsScreenResponse.getAutoRefillDisclaimerMessage() : null, prescriptionDetailsScreenResponse != null ? prescriptionDetailsScreenResponse.getAutoRefillDisclaimerMessageADA() : null, prescriptionDetailsScreenResponse != null ? prescriptionDetailsScreenResponse.getLearnMoreAutoRefillLink() : null, prescriptionDetailsScreenResponse != null ? prescriptionDetailsScreenResponse.getLearnMoreAutoRefillLinkADA() : null, prescriptionDetailsScreenResponse != null ? prescriptionDetailsScreenResponse.getPrescriptionDeliveredInfo() : null, prescriptionDetailsScreenResponse != null ? prescriptionDetailsScreenResponse.getPrescriptionDeliveredInfoADA() : null, prescriptionDetailsScreenResponse != null ? prescriptionDetailsScreenResponse.getSetUpAutoRefill() : null, prescriptionDetailsScreenResponse != null ? prescriptionDetailsScreenResponse.getStopAutoRefill() : null, prescriptionDetailsScreenResponse != null ? prescriptionDetailsScreenResponse.getOnLabel() : null, prescriptionDetailsScreenResponse != null ? prescriptionDetailsScreenResponse.getAutoRefillOnADA() : null);
    }
}
