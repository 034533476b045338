/*
 * Models one encounter as sent by the server and implements the shared Encounter interface. Gson
 * fills it, and Android components pass it as a Parcelable. The display helpers delegate to the
 * encounter's ContextType and fall back to an empty string, zero or null when that type is
 * missing. The feature list is read through a nested adapter factory that drops features whose
 * activity is null. Alerts are not stored here; they are taken from the patient passed in.
 */
package com.brivitra.patientengagement.mychartnow.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.alerts.EncounterAlert;
import com.brivitra.patientengagement.core.alerts.IPEAlert;
import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NowEncounter implements Encounter, Parcelable {

    /**
     * The JsonAdapter annotation on the features field selects this factory. It builds an adapter
     * only for ArrayList of Feature2 and returns null for any other type, meaning it does not
     * handle that type.
     */
    public class FeatureAdapterFactory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
            // check that this factory is capable of creating a list
            final Type collectionType = type.getType();
            // The raw type must be exactly ArrayList, and it must carry a type argument, so a
            // plain List, a subclass or a bare ArrayList is rejected.
            if (type.getRawType() != ArrayList.class || !(collectionType instanceof ParameterizedType)) {
                return null;
            }

            // check that this factory is capable of creating a list of the given elements
            final Type elementType = ((ParameterizedType) collectionType).getActualTypeArguments()[0];
            // The element type is compared by identity with Feature2, so ArrayList<Feature2>
            // passes but a wildcard such as ArrayList<? extends Feature2> does not.
            if (elementType != TypeToken.get(Feature2.class).getType()) {
                return null;
            }

            // obtain the individual element type adapter
            final TypeAdapter<Feature2> elementTypeAdapter = gson.getAdapter(Feature2.class);
            // The unchecked cast holds because the checks above have just confirmed that T is
            // ArrayList of Feature2.
            return (TypeAdapter<T>) createListAdapter(elementTypeAdapter);
        }

        public final TypeAdapter<ArrayList<? extends Feature2>> createListAdapter(final TypeAdapter<Feature2> elementTypeAdapter) {
            return new TypeAdapter<ArrayList<? extends Feature2>>() {
                public ArrayList<Feature2> read(JsonReader in) throws IOException {
                    // A JSON null yields a null list rather than an empty one, so getFeatures can
                    // return null.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    // An empty JSON array yields an empty list.
                    ArrayList<Feature2> list = new ArrayList<>();
                    in.beginArray();

                    while (in.hasNext()) {
                        Feature2 instance = elementTypeAdapter.read(in);
                        // An element that reads as null, or whose activity is null, is skipped.
                        // For example, an array of three features where only the first has an
                        // Activity gives a list of one.
                        if (instance != null && instance.getActivity() != null) {
                            list.add(instance);
                        }
                    }
                    in.endArray();
                    return list;
                }

                // Writing emits every element without the activity filter, so reading the output
                // back can drop entries that were written.
                public void write(JsonWriter out, ArrayList<? extends Feature2> list) throws IOException {
                    if (list == null) {
                        out.nullValue();
                        return;
                    }
                    out.beginArray();

                    for (Feature2 instance : list) {
                        elementTypeAdapter.write(out, instance);
                    }
                    out.endArray();
                }
            };
        }
    }

    /**
     * Returns an empty string when the end instant, the context type or the Context is missing.
     * Otherwise the ContextType formats the date.
     */
    public CharSequence getEndDateText(@Nullable Context context){
        if (endInstant == null){
            return "";
        }

        if (nowContext != null && context != null){
            return nowContext.getEndDateString(context, endInstant);
        }

        return "";
    }

    /**
     * Follows the same fallbacks as getEndDateText, but for the start instant.
     */
    public CharSequence getStartDateText(@Nullable Context context){
        if (startInstant == null){
            return "";
        }

        if (nowContext != null && context != null){
            return nowContext.getStartDateString(context, startInstant);
        }

        return "";
    }

    @DrawableRes
    public int getIconRes(){
        if (nowContext == null){
            // Returns 0, which is not a valid Android resource ID, to signal that there is no
            // icon.
            return 0;
        }

        return nowContext.getIcon();
    }

    public CharSequence getShortDescription(Context context, PatientContext patientContext) {
        if (nowContext == null){
            return "";
        }
        return nowContext.getShortDescription(context, patientContext);
    }

    @Override
    public List<EncounterAlert> getAlerts(Patient2 patient) {
        // Builds a new list on each call and keeps every EncounterAlert the patient holds, without
        // matching them to this encounter. The patient must not be null.
        ArrayList<EncounterAlert> encounterAlerts = new ArrayList<>();
        for (IPEAlert curAlert : patient.getAlerts()) {
            if (curAlert instanceof EncounterAlert) {
                encounterAlerts.add((EncounterAlert)curAlert);
            }
        }
        return encounterAlerts;
    }

    @Override
    public String getIdentifier() {
        return contactSerialNumber;
    }

    @Override
    public String getUniversalIdentifier() {
        return uniqueContactIdentifier;
    }

    @Override
    public String getWebServiceUrl(UrlType urlType) {
        // The urlType is not consulted; every type gets the same encounter URI.
        return encounterUri;
    }

    @Override
    public String getNowContext() {
        return ContextType.getStringFromValue(nowContext);
    }

    /**
     * Returns null, not an empty string, when the context type is missing. Otherwise it passes
     * this encounter so that the ContextType can read its details.
     */
    public CharSequence getWelcomeGreeting(Context context, @NonNull PatientContext patientContext) {
        if (nowContext == null) {
            return null;
        }
        return nowContext.getWelcomeGreeting(context, patientContext, this);
    }

    public CharSequence getWelcomeHeader(Context context, @NonNull PatientContext patientContext) {
        if (nowContext == null) {
            return null;
        }
        return nowContext.getWelcomeHeader(context, patientContext, this);
    }

    public ArrayList<EncounterReason> getEncounterReasons() {
        return this.encounterReasons;
    }

    public ArrayList<Feature2> getFeatures() {
        return this.features;
    }

    public String getLocationName() {
        return locationName;
    }

    /**
     * Null when the NowContextID key is absent, which triggers the fallbacks in the helpers above.
     */
    @SerializedName("NowContextID")
    private ContextType nowContext;
    @SerializedName("ContactSerialNumber")
    private String contactSerialNumber;
    @SerializedName("DepartmentName")
    private String departmentName;
    @SerializedName("LocationName")
    private String locationName;
    @SerializedName("StartInstant")
    private Date startInstant;
    @SerializedName("EndInstant")
    private Date endInstant;
    @SerializedName("EncounterReasons")
    private ArrayList<EncounterReason> encounterReasons;
    @SerializedName("Features")
    @JsonAdapter(FeatureAdapterFactory.class)
    private ArrayList<Feature2> features;
    @SerializedName("EncounterURI")
    private String encounterUri;
    @SerializedName("UniqueContactIdentifier")
    private String uniqueContactIdentifier;

    public NowEncounter(){
        // Constructor for Gson parsing
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so the two methods must
     * change together.
     */
    public NowEncounter(Parcel in) {
        int tmpNowContext = in.readInt();
        // -1 marks a null context type; any other value indexes ContextType.values() by ordinal.
        this.nowContext = tmpNowContext == -1 ? null : ContextType.values()[tmpNowContext];
        this.contactSerialNumber = in.readString();
        this.departmentName = in.readString();
        this.locationName = in.readString();
        long tmpStartInstant = in.readLong();
        // Long.MIN_VALUE marks a null date, so a Date at exactly that millisecond would read back
        // as null.
        this.startInstant = tmpStartInstant == Long.MIN_VALUE ? null : new Date(tmpStartInstant);
        long tmpEndInstant = in.readLong();
        this.endInstant = tmpEndInstant == Long.MIN_VALUE ? null : new Date(tmpEndInstant);
        // A list written as null by writeTypedList comes back as null here, not as an empty list.
        this.encounterReasons = in.createTypedArrayList(EncounterReason.CREATOR);
        this.features = in.createTypedArrayList(Feature2.CREATOR);
        this.encounterUri = in.readString();
        this.uniqueContactIdentifier = in.readString();
    }

    public ContextType getNowContextType() {
        return nowContext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.nowContext == null ? -1 : this.nowContext.ordinal());
        dest.writeString(this.contactSerialNumber);
        dest.writeString(this.departmentName);
        dest.writeString(this.locationName);
        dest.writeLong(this.startInstant != null ? this.startInstant.getTime() : Long.MIN_VALUE);
        dest.writeLong(this.endInstant != null ? this.endInstant.getTime() : Long.MIN_VALUE);
        dest.writeTypedList(this.encounterReasons);
        dest.writeTypedList(this.features);
        dest.writeString(this.encounterUri);
        dest.writeString(this.uniqueContactIdentifier);
    }

    public static final Creator<NowEncounter> CREATOR = new Creator<NowEncounter>() {
        @Override
        public NowEncounter createFromParcel(Parcel source) {
            return new NowEncounter(source);
        }

        @Override
        public NowEncounter[] newArray(int size) {
            return new NowEncounter[size];
        }
    };
}
