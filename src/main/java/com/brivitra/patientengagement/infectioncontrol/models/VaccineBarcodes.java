/*
 * Holds barcode images as raw bytes for vaccines and test results, plus a learn-more link.
 * fetchBarcodes builds the request that returns them, and decodeBarcodeImage turns one byte array
 * into a Bitmap for display.
 */
package com.brivitra.patientengagement.infectioncontrol.models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.infectioncontrol.webservice.InfectionControlServices;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VaccineBarcodes implements Serializable {

    @SerializedName("VaccineBarcodes")
    private List<byte[]> vaccineBarcodes;

    @SerializedName("TestResultsBarcodes")
    private List<byte[]> testResultsBarcodes;

    @SerializedName("LearnMoreLink")
    private ResourceLink learnMoreLink;

    /**
     * RGB_565 stores two bytes per pixel with no alpha, dithering is off, and inScaled false keeps
     * the image at its encoded size instead of scaling it for screen density. The array must be
     * non-null since its length is read, and BitmapFactory returns null when the bytes are not a
     * decodable image.
     */
    public static Bitmap decodeBarcodeImage(byte[] barcode) {
        BitmapFactory.Options options =new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = false;
        options.inScaled = false;
        return BitmapFactory.decodeByteArray(barcode, 0, barcode.length, options);
    }

    /**
     * Returns a request that has not run yet; the second argument is fixed to true and the rest
     * pass through unchanged.
     */
    public static HttpWebServiceRequest fetchBarcodes(PatientContext patientContext, boolean fetchForVaccine, String desiredMinCursor, boolean suppressHTTPErrors, String suppressHTTPCategory) {
        return (HttpWebServiceRequest) InfectionControlServices.getInstance().getCovidBarcode(patientContext, true, fetchForVaccine, desiredMinCursor, suppressHTTPErrors, suppressHTTPCategory);
    }

    public ResourceLink getLearnMoreLink() {
        return learnMoreLink;
    }

    public List<byte[]> getTestResultsBarcodes() {
        return testResultsBarcodes;
    }

    public List<byte[]> getVaccineBarcodes() {
        return vaccineBarcodes;
    }
}
