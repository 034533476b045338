/*
 * Gson wrapper that carries a VaccinePdfInfo under the VaccinePdfInfo key; getVaccinePdf returns
 * null when that key is absent.
 */
package com.brivitra.patientengagement.infectioncontrol.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VaccinePdfResponse implements Serializable {
    @SerializedName("VaccinePdfInfo")
    private VaccinePdfInfo vaccinePdf;

    public VaccinePdfInfo getVaccinePdf() {
        return vaccinePdf;
    }
}
