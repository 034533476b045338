/*
 * Describes one administered vaccine dose as received from the server. CovidStatus reads its
 * flags: isCanBeReconciled for hasReconcilableDoses, isReconciled for hasUnreconciledDoses, and
 * both isReconciled and isHealthWalletSupported for countCompletedDoses. Keys absent from the
 * response leave booleans false and the dose number 0.
 */
package com.brivitra.patientengagement.infectioncontrol.models;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class VaccineAdministration implements Serializable {

    @SerializedName("CanBeReconciled")
    private boolean canBeReconciled;
    @SerializedName("HasPendingReconciliation")
    private boolean hasPendingReconciliation;

    @SerializedName("AdministrationDate")
    private String administrationDate;

    @SerializedName("DoseNumber")
    private int doseNumber;

    @SerializedName("GivenBy")
    private String givenBy;

    @SerializedName("IsHealthWalletSupported")
    private boolean isHealthWalletSupported;

    @SerializedName("IsReconciled")
    private boolean isReconciled;

    @SerializedName("Location")
    private String location;

    @SerializedName("LotNumber")
    private String lotNumber;

    @SerializedName("Manufacturer")
    private String manufacturer;

    @SerializedName("Name")
    private String name;

    @SerializedName("URI")
    private String uri;

    /**
     * There are no setters, so these values change only when a newer response replaces the object.
     */
    @SerializedName("HasJustBeenAdded")
    private boolean hasJustBeenAdded;
    @SerializedName("HasJustBeenDiscarded")
    private boolean hasJustBeenDiscarded;

    public boolean isCanBeReconciled() { return canBeReconciled; }

    @Nullable
    public Date getAdministrationDate() {
        // The raw date string is parsed on each call and may yield null, as annotated.
        return DateUtil.getDateFromServerDateFormat(administrationDate);
    }
    public int getDoseNumber() { return doseNumber; }
    public String getGivenBy() { return givenBy; }
    public boolean isHealthWalletSupported() { return isHealthWalletSupported; }
    public boolean isReconciled() { return isReconciled; }
    public String getLocation() { return location; }
    public String getLotNumber() { return lotNumber; }
    public String getManufacturer() { return manufacturer; }
    public String getName() { return name; }
    public String getUri() { return uri; }
    public boolean hasJustBeenAdded() { return hasJustBeenAdded; }
    public boolean hasJustBeenDiscarded() { return hasJustBeenDiscarded; }

    public boolean hasPendingReconciliation() { return hasPendingReconciliation; }

}
