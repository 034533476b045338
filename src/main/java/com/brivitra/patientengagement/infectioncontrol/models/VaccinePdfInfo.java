/*
 * Status of a vaccine PDF document; when the response omits a key, the field keeps its
 * initializer, an empty id or DocumentNotGenerated.
 */
package com.brivitra.patientengagement.infectioncontrol.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VaccinePdfInfo implements Serializable {

    @SerializedName("DocumentID")
    private String documentId = "";

    @SerializedName("DocumentStatus")
    private DocumentStatus documentStatus = DocumentStatus.DocumentNotGenerated;

    public String getDocumentId() {
        return documentId;
    }

    public DocumentStatus getDocumentStatus() {
        return documentStatus;
    }
}
