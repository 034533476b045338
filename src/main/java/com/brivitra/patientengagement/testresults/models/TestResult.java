/*
 * Models one test result as delivered in JSON through Gson field names and carried across a
 * Parcel, and supplies provider photo details through ProviderImageSource. Only the read flag has
 * a setter; every other field is set once, during deserialization or in the Parcel constructor.
 * The nested ResultType enum maps numeric JSON codes to a result kind and chooses the unread
 * indicator style for each kind.
 */
package com.brivitra.patientengagement.testresults.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.images.ProviderImageSource;
import com.brivitra.patientengagement.core.model.CopiedDate;
import com.brivitra.patientengagement.core.ui.UnreadIndicatorView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class TestResult implements Parcelable, ProviderImageSource {

    @SerializedName("ObjectID")
    private final String objectId;
    @SerializedName("Name")
    private final String name;
    @SerializedName("DAT")
    private final String dateText;
    @SerializedName("OrderedBy")
    private final String orderedBy;
    @SerializedName("Status")
    private final String status;
    @SerializedName("IsAbnormal")
    private final boolean abnormal;
    @SerializedName("ResultType")
    private ResultType resultType = ResultType.UNKNOWN;
    @SerializedName("IsResultTimeNull")
    private final boolean resultTimeNull;
    @SerializedName("Read")
    private boolean read;
    /**
     * Boxed and may be null. hasImageOnBlob and the parcel both treat null as false.
     */
    @SerializedName("HasPreviewProviderPhotoOnBlob")
    private final Boolean imageOnBlob;
    @SerializedName("PreviewProviderID")
    private final String previewProviderId;
    @SerializedName("PreviewProviderPhotoURL")
    private final String previewProviderPhotoUrl;
    @SerializedName("PreviewName")
    private final String previewName;
    @SerializedName("PreviewBody")
    private final String previewBody;
    @SerializedName("ResultDate")
    private CopiedDate resultDate;
    @SerializedName("HideDetails")
    private final boolean hideDetails;
    @SerializedName("Organization")
    private final TestResultsOrganization organization;

    /**
     * Reads in exactly the order writeToParcel writes. A field added or moved in one method must
     * be matched in the other, or every later field shifts. Booleans travel as TRUE/FALSE strings,
     * where null or any other text reads as false.
     */
    public TestResult(Parcel in) {
        this.objectId = in.readString();
        this.name = in.readString();
        this.dateText = in.readString();
        this.orderedBy = in.readString();
        this.status = in.readString();
        this.abnormal = "TRUE".equals(in.readString());
        this.resultType = (ResultType)in.readSerializable();
        this.resultTimeNull = "TRUE".equals(in.readString());
        this.read= "TRUE".equals(in.readString());
        // Null was written as FALSE, so after a parcel round trip this is never null.
        this.imageOnBlob = "TRUE".equals(in.readString());
        this.hideDetails = "TRUE".equals(in.readString());
        // The date travels as its millisecond value in decimal text. For example, 1500 becomes
        // "1500" and is parsed back with Long.parseLong. An empty string marks a missing date and
        // leaves resultDate null.
        final String resultDateString = in.readString();
        if (!StringUtils2.isNullOrWhiteSpace(resultDateString)) {
            this.resultDate = new CopiedDate(Long.parseLong(resultDateString));
        }
        this.previewBody = in.readString();
        this.previewName = in.readString();
        this.previewProviderPhotoUrl = in.readString();
        this.previewProviderId = in.readString();
        this.organization = in.readParcelable(TestResultsOrganization.class.getClassLoader());
    }

    public void setRead(boolean read){
        this.read = read;
    }

    public static final Creator<TestResult> CREATOR = new Creator<TestResult>() {
        @Override
        public TestResult createFromParcel(Parcel in) {
            return new TestResult(in);
        }

        @Override
        public TestResult[] newArray(int size) {
            return new TestResult[size];
        }
    };

    public boolean isHideDetails() {
        return hideDetails;
    }

    /**
     * Returns the primitive flag boxed, so the result is never null.
     */
    public Boolean getAbnormal() {
        return abnormal;
    }

    public String getName() {
        return name;
    }

    public String getObjectId() {
        return objectId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOrderedBy() {
        return orderedBy;
    }

    @NonNull
    @Override
    public TestResultsOrganization getOrganization() {
        return organization;
    }

    public String getPreviewBody() {
        return previewBody;
    }

    @NonNull
    @Override
    public String getImageURL() {
        return previewProviderPhotoUrl;
    }

    @NonNull
    @Override
    public String getProviderID() {
        return previewProviderId;
    }

    public String getPreviewName() {
        return previewName;
    }

    @Override
    public boolean hasImageOnBlob() {
        // Treats null as false, so a missing JSON value counts as no image on blob.
        return Boolean.TRUE.equals(imageOnBlob);
    }

    public Date getResultDate() {
        return resultDate;
    }

    @Override
    public boolean isProviderIdEncrypted() {
        // Provider IDs from this model are always reported as not encrypted.
        return false;
    }

    public ResultType getResultType(){
        return resultType;
    }

    public Boolean getRead() {
        return read;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.objectId);
        dest.writeString(this.name);
        dest.writeString(this.dateText);
        dest.writeString(this.orderedBy);
        dest.writeString(this.status);
        dest.writeString(this.abnormal ? "TRUE" : "FALSE");
        // The enum is written with writeSerializable and read back with readSerializable and a
        // cast.
        dest.writeSerializable(this.resultType);
        dest.writeString(this.resultTimeNull  ? "TRUE" : "FALSE");
        dest.writeString(this.read ? "TRUE" : "FALSE");
        dest.writeString(hasImageOnBlob() ? "TRUE" : "FALSE");
        dest.writeString(this.hideDetails ? "TRUE" : "FALSE");
        // A null date is written as an empty string, which the constructor treats as absent.
        dest.writeString(this.resultDate != null ? resultDate.getTime() + "" : "");
        dest.writeString(this.previewBody);
        dest.writeString(this.previewName);
        dest.writeString(this.previewProviderPhotoUrl);
        dest.writeString(this.previewProviderId);
        dest.writeParcelable(this.organization, flags);
    }

    public enum ResultType{
        /**
         * Gson maps the JSON value "0" to UNKNOWN, "1" to LAB, and so on up to "4" for OTHER.
         */
        @SerializedName("0")
        UNKNOWN,
        @SerializedName("1")
        LAB,
        @SerializedName("2")
        IMAGING,
        @SerializedName("3")
        PROCEDURE,
        @SerializedName("4")
        OTHER;

        /**
         * IMAGING, PROCEDURE and OTHER each get their own style. LAB, UNKNOWN and the default
         * branch all fall through to the lab style.
         */
        public UnreadIndicatorView.UnreadIndicatorStyle getUnreadIndicatorStyle() {
            switch (this) {
                case IMAGING:
                    return UnreadIndicatorView.UnreadIndicatorStyle.IMAGING_RESULT;
                case PROCEDURE:
                    return UnreadIndicatorView.UnreadIndicatorStyle.PROCEDURE_RESULT;
                case OTHER:
                    return UnreadIndicatorView.UnreadIndicatorStyle.OTHER_RESULT;
                case LAB:
                case UNKNOWN:
                default:
                    return UnreadIndicatorView.UnreadIndicatorStyle.LAB_RESULT;
            }
        }
    }

}
