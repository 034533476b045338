package com.brivitra.patientengagement.todo.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An e-visit (a visit done by questionnaire and message): why it is held, whether the provider
 * started it, and where the provider's response stands.
 */
public class EVisit implements Parcelable {

    /** Where an e-visit stands for the patient. */
    public enum Status {
        NOT_YET_SUBMITTED,
        SUBMITTED,
        UNDER_REVIEW,
        NEW_MESSAGE,
        READ_MESSAGE,
        DELETED_RESPONSE
    }

    /** The provider's response, by the number the server gives it. */
    private static final int RESPONSE_NONE = 0;
    private static final int RESPONSE_UNREAD = 1;
    private static final int RESPONSE_READ = 2;
    private static final int RESPONSE_DELETED = 3;

    @SerializedName("ReasonForVisit")
    private String reasonForVisit;
    @SerializedName("IsProviderInitiated")
    private boolean providerInitiated;
    @SerializedName("IsUnderReview")
    private boolean underReview;
    @SerializedName("ResponseStatus")
    private int responseStatus;

    public EVisit() {
    }

    protected EVisit(Parcel in) {
        reasonForVisit = in.readString();
        providerInitiated = in.readInt() != 0;
        underReview = in.readInt() != 0;
        responseStatus = in.readInt();
    }

    public String getReasonForVisit() {
        return reasonForVisit;
    }

    public boolean isProviderInitiated() {
        return providerInitiated;
    }

    /** Whether the provider has responded (read, unread or since deleted). */
    public boolean hasAnyResponse() {
        return responseStatus != RESPONSE_NONE;
    }

    /**
     * Not yet submitted until the patient has submitted it (submitted: true); then by the
     * provider's response: new, read or deleted message, else under review or just submitted.
     */
    public Status getEVisitStatus(boolean submitted) {
        if (!submitted) {
            return Status.NOT_YET_SUBMITTED;
        }
        switch (responseStatus) {
            case RESPONSE_UNREAD:
                return Status.NEW_MESSAGE;
            case RESPONSE_READ:
                return Status.READ_MESSAGE;
            case RESPONSE_DELETED:
                return Status.DELETED_RESPONSE;
            default:
                return underReview ? Status.UNDER_REVIEW : Status.SUBMITTED;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reasonForVisit);
        dest.writeInt(providerInitiated ? 1 : 0);
        dest.writeInt(underReview ? 1 : 0);
        dest.writeInt(responseStatus);
    }

    public static final Creator<EVisit> CREATOR = new Creator<EVisit>() {
        @Override
        public EVisit createFromParcel(Parcel in) {
            return new EVisit(in);
        }

        @Override
        public EVisit[] newArray(int size) {
            return new EVisit[size];
        }
    };
}
