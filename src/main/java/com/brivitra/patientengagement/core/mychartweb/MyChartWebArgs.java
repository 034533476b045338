package com.brivitra.patientengagement.core.mychartweb;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Arguments for opening a MyChart web mode. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them.
 */
public class MyChartWebArgs implements Parcelable {
    public final UserContext userContext;
    public final PatientContext patientContext;
    public final EncounterContext encounterContext;
    public final String mode;
    public final List<Parameter> parameters;
    public final PEOrganizationInfo organization;
    public String overridePrintTitle = null;

    /**
     * Create a new instance of MyChartWebArgs
     * @param userContext Required. The user context
     * @param patientContext Optional. The currently selected PatientContext
     * @param mode Required. The mode for the destination
     * @param parameters Optional. Any parameters that need to be added to the request
     */
    public MyChartWebArgs(@NonNull UserContext userContext, @Nullable PatientContext patientContext, @NonNull String mode, @Nullable List<Parameter> parameters) {
        // The shorter constructors pass a null encounter and a new empty PEOrganizationInfo, so
        // organization is never null when built through them.
        this(userContext, patientContext, null, mode, parameters, new PEOrganizationInfo());
    }
    /**
     * Create a new instance of MyChartWebArgs
     * @param userContext Required. The user context
     * @param patientContext Required. The currently selected PatientContext
     * @param encounterContext Required. The currently selected EncounterContext
     * @param mode Required. The mode for the destination
     * @param parameters Optional. Any parameters that need to be added to the request
     */
    public MyChartWebArgs(@NonNull UserContext userContext, @NonNull PatientContext patientContext, @NonNull EncounterContext encounterContext, @NonNull String mode, @Nullable List<Parameter> parameters) {
        this(userContext, patientContext, encounterContext, mode, parameters, new PEOrganizationInfo());
    }

    /**
     * Create a new instance of MyChartWebArgs
     * @param userContext Required. The user context
     * @param patientContext Optional. The currently selected PatientContext
     * @param mode Required. The mode for the destination
     * @param parameters Optional. Any parameters that need to be added to the request
     * @param organization Required. PEOrganizationInfo of the organization
     */
    public MyChartWebArgs(@NonNull UserContext userContext, @Nullable PatientContext patientContext, @NonNull String mode, @Nullable List<Parameter> parameters, @NonNull PEOrganizationInfo organization) {
        this(userContext, patientContext, null, mode, parameters, organization);
    }
    /**
     * Create a new instance of MyChartWebArgs
     * @param userContext Required. The user context
     * @param patientContext Optional. The currently selected PatientContext
     * @param encounterContext Optional. The currently selected EncounterContext
     * @param mode Required. The mode for the destination
     * @param parameters Optional. Any parameters that need to be added to the request
     * @param organization Required. PEOrganizationInfo of the organization
     */
    public MyChartWebArgs(@NonNull UserContext userContext, @Nullable PatientContext patientContext, @Nullable EncounterContext encounterContext, @NonNull String mode, @Nullable List<Parameter> parameters, @NonNull PEOrganizationInfo organization) {
        this.userContext = userContext;
        this.patientContext = patientContext;
        this.encounterContext = encounterContext;
        this.mode = mode;
        // A null list becomes a new ArrayList, so addParameter always has a list. A list that is
        // given is kept as the same reference, so later additions change the caller's list too.
        if (parameters != null) {
            this.parameters = parameters;
        } else {
            this.parameters = new ArrayList<>();
        }
        this.organization = organization;
    }

    /**
     * Order is user, patient, encounter, mode, overridePrintTitle, parameters, organization.
     * overridePrintTitle is carried even though only its setter assigns it.
     */
    public MyChartWebArgs(Parcel in) {
        userContext = in.readParcelable(UserContext.class.getClassLoader());
        patientContext = in.readParcelable(PatientContext.class.getClassLoader());
        this.encounterContext = in.readParcelable(EncounterContext.class.getClassLoader());
        mode = in.readString();
        this.overridePrintTitle = in.readString();
        List<Parameter> parameterList = new ArrayList<>();
        in.readTypedList(parameterList, Parameter.CREATOR);
        // An empty list read back becomes a fresh ArrayList, so parameters is non-null and mutable
        // after unparceling.
        if (!parameterList.isEmpty()) {
            parameters = parameterList;
        } else {
            parameters = new ArrayList<>();
        }
        organization = in.readParcelable(PEOrganizationInfo.class.getClassLoader());
    }

    public static final Creator<MyChartWebArgs> CREATOR = new Creator<MyChartWebArgs>() {
        @Override
        public MyChartWebArgs createFromParcel(Parcel in) {
            return new MyChartWebArgs(in);
        }

        @Override
        public MyChartWebArgs[] newArray(int size) {
            return new MyChartWebArgs[size];
        }
    };

    @NonNull
    public UserContext getUserContext() {
        return userContext;
    }

    @Nullable
    public PatientContext getPatientContext() {
        return patientContext;
    }

    @NonNull
    public String getMode() {
        return mode;
    }

    /**
     * Both construction paths assign a list, so this returns non-null despite the annotation.
     */
    @Nullable
    public List<Parameter> getParameters() {
        return parameters;
    }

    @NonNull
    public PEOrganizationInfo getOrganization() {
        return organization;
    }

    @Nullable
    public EncounterContext getEncounterContext() {
        return encounterContext;
    }

    public void setOverridePrintTitle(String overridePrintTitle) {
        this.overridePrintTitle = overridePrintTitle;
    }

    @Nullable
    public String getOverridePrintTitle() {
        return overridePrintTitle;
    }

    /**
     * Adds to the shared list. This fails if the caller passed a list that does not support add.
     */
    public void addParameter(Parameter parameter) {
        parameters.add(parameter);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userContext, flags);
        dest.writeParcelable(patientContext, flags);
        dest.writeParcelable(encounterContext, flags);
        dest.writeString(mode);
        dest.writeString(overridePrintTitle);
        // Elements must be Parameter instances. They are rebuilt on read with Parameter.CREATOR,
        // so the writer and reader types must agree.
        dest.writeTypedList(parameters);
        dest.writeParcelable(organization, flags);
    }
}
