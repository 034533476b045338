/*
 * Holds one appointment questionnaire and builds the identifier that names it. It is filled either
 * by parseJSON, which picks the EPIC or NCAL JSON shape from the source given to the constructor,
 * or by setEpicQuestionareData from a Questionnaire2 model; each path sets name, status, the
 * Internal id, type and mode together. setAppointmentCSN supplies the appointment key separately
 * and must be called before getQuestionnaireIdentifier, or the text "null" appears in the result.
 * Parcel transfer carries eight fields; source and deepLinkUrl are not written, so a rebuilt copy
 * has them null.
 */
package org.kp.m.appts.data.model.appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.epicappointmentlist.IdType;
import org.kp.m.appts.epicappointmentlist.Questionnaire2;
import org.kp.m.appts.epicappointmentlist.Session2;
import org.kp.m.domain.TextUtils2;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Questionnaire information for either Epic or NCAL.
 */
public class AppointmentQuestionnaireInfo implements Parcelable {
    /**
     * Gson reads and writes these fields under the m-prefixed keys, so renaming a field leaves its
     * JSON unchanged while editing a key changes it.
     */
    @SerializedName("mName")
    private String name = null;
    @SerializedName("mStatus")
    private String status = null;
    // 2 = questionnaire, 3 = history questionnaire
    @SerializedName("mType")
    private int type;
    @SerializedName("mQuestionnaireId")
    private String questionnaireId;
    @SerializedName("mAppointmentCSN")
    private String appointmentCsn;
    @SerializedName("mMode")
    private String mode;
    /**
     * Stays "department" unless session data supplies a type; it becomes the middle part of
     * history identifiers.
     */
    @SerializedName("mContext")
    private String context = "department";
    @SerializedName("mContextId")
    private String contextId;
    @SerializedName("mDeepLinkUrl")
    private String deepLinkUrl;
    @SerializedName("mSource")
    private AppointmentsModule.AppointmentSource source = null;

    public AppointmentQuestionnaireInfo(AppointmentsModule.AppointmentSource source) {
        this.source = source;
    }

    /**
     * Reads the EPIC shape: capitalised keys, a Context object holding Token and Type, and an IDs
     * object wrapping an IDType array. Fields set before a JSONException stay set, because the
     * catch only logs.
     */
    public final void parseEpicJson(JSONObject jsonObject, KaiserDeviceLog log) {
        try {
            if (jsonObject != null) {
                name = jsonObject.optString("Name");
                status = jsonObject.optString("Status");
                JSONObject session = jsonObject.optJSONObject("Context");
                if (session != null) {
                    contextId = session.optString("Token");
                    String sessionName = session.optString("Type");
                    // optString turns a JSON null into the text "null", so that text is skipped
                    // and context keeps its previous value.
                    if (sessionName != null && !"null".equals(sessionName)) {
                        // For example "Office Visit" becomes "OfficeVisit".
                        context = sessionName.replaceAll("\\s", ""); //remove all white spaces
                    }
                }
                String questionnaireType = jsonObject.optString("Type");
                JSONArray ids = jsonObject.optJSONObject("IDs").optJSONArray("IDType");
                // Each entry whose Type is "Internal" overwrites questionnaireId, so the last such
                // entry wins; with none, the id keeps its earlier value.
                for (int i = 0; i < ids.length(); i++) {
                    // getJSONObject throws JSONException when an entry is not an object, which
                    // ends parsing in the catch below.
                    JSONObject idType = ids.getJSONObject(i);
                    String id = idType.optString("ID");
                    if ("Internal".equals(idType.optString("Type"))) {
                        questionnaireId = id;
                    }
                }
                // optString returns "" rather than null for a missing key, so the switch always
                // gets a string; any value but "History", including "", maps to type 2.
                switch (questionnaireType) {
                    case "General":
                        type = 2;
                        mode = "questionnaire";
                        break;
                    case "History":
                        type = 3;
                        mode = "histques";
                        break;
                    default:
                        type = 2;
                        mode = "questionnaire";
                        break;
                }
                deepLinkUrl = jsonObject.optString("DeepLinkUrl");
            } else {
                log.d("Appointments:AppointmentQuestionnaireInfo", "Epic questionnaire is null");
            }
        } catch (JSONException e) {
            log.e("Appointments:AppointmentQuestionnaireInfo", "Unable to parseBrowserGuestInviteeJson epic questionnaires", e);
        }
    }

    /**
     * Reads the NCAL shape: lowercase keys and IDs as a plain array. It sets no context, contextId
     * or deep link, so history identifiers built from this path use the default context and
     * whatever contextId was already held.
     */
    public final void parseNcalJson(JSONObject jsonObject, KaiserDeviceLog log) {
        try {
            if (jsonObject != null) {
                name = jsonObject.optString("name");
                status = jsonObject.optString("status");
                String questionnaireType = jsonObject.optString("type");
                JSONArray ids = jsonObject.optJSONArray("IDs");
                for (int i = 0; i < ids.length(); i++) {
                    JSONObject idType = ids.getJSONObject(i);
                    String id = idType.optString("id");
                    if ("Internal".equals(idType.optString("type"))) {
                        questionnaireId = id;
                    }
                }
                switch (questionnaireType) {
                    case "General":
                        type = 2;
                        mode = "questionnaire";
                        break;
                    case "History":
                        type = 3;
                        mode = "histques";
                        break;
                    default:
                        type = 2;
                        mode = "questionnaire";
                        break;
                }
            } else {
                log.d("Appointments:AppointmentQuestionnaireInfo", "Ncal questionnaire is null");
            }

        } catch (JSONException e) {
            log.e("Appointments:AppointmentQuestionnaireInfo", "Unable to parseBrowserGuestInviteeJson ncal questionnaires", e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the mode, or one derived from the questionnaire type if no mode is set.
     */
    public String getMode() {
        if(mode != null)
        {
            return mode;
        } else {
            // Fallback for a null mode, which occurs when nothing was parsed or the parcel held
            // null; type 0 on a fresh object gives "".
            switch (type)
            {
                case 2:
                    return "questionnaire";
                case 3:
                    return "histques";
                default:
                    return "";
            }
        }
    }

    public String getName() {
        return name;
    }

    /**
     * For id "123" and CSN "456", questionnaire mode gives "123_456"; history mode with context
     * "department" and contextId "T1" gives "123_department_T1__456", with two underscores before
     * the CSN.
     */
    public String getQuestionnaireIdentifier() {
        String questionairreid = questionnaireId;
        // An empty mode matches neither case, so the bare questionnaireId is returned.
        switch (getMode()) {
            case "histques":
                questionairreid = questionnaireId + "_" + context + "_" + contextId + "__" + appointmentCsn;
                break;
            case "questionnaire":
                questionairreid = questionnaireId + "_" + appointmentCsn;
                break;
        }
        return questionairreid;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A source that is neither EPIC nor NCAL leaves the object unchanged.
     */
    public void parseJSON(JSONObject jsonObject, KaiserDeviceLog log) {
        if (source.equals(AppointmentsModule.AppointmentSource.EPIC)) {
            parseEpicJson(jsonObject, log);
        } else if (source.equals(AppointmentsModule.AppointmentSource.NCAL)){
            parseNcalJson(jsonObject, log);
        }
    }

    public void setAppointmentCSN(String appointmentCSN) {
        appointmentCsn = appointmentCSN;
    }

    /**
     * Typed-model counterpart of parseEpicJson; here only a "History" type gives type 3, and every
     * other value, including null, gives type 2.
     */
    public void setEpicQuestionareData(Questionnaire2 q) {
        name = q.getName();
        status = q.getStatus();
        Session2 session = q.getSession();
        if(session != null)
        {
            contextId = session.getToken();
            String sessionName = session.getName();
            if (!TextUtils2.isNullText(sessionName)) {
                context = sessionName.replaceAll("\\s", ""); //remove all white spaces
            }
        }
        for (IdType idType : q.getId().getIdType()) {
            if ("Internal".equals(idType.getType())) {
                questionnaireId = idType.getId();
            }
        }
        if("History".equals(q.getType()))
        {
            type = 3;
            mode = "histques";
        } else
        {
            type = 2;
            mode = "questionnaire";
        }
        deepLinkUrl = q.getDeepLinkUrl();
    }

    /**
     * Reads in exactly the order writeToParcel writes, with contextId before context; changing one
     * order without the other shifts every later field.
     */
    public AppointmentQuestionnaireInfo(Parcel in) {
        name = in.readString();
        status = in.readString();
        type = in.readInt();
        questionnaireId = in.readString();
        appointmentCsn = in.readString();
        mode = in.readString();
        contextId = in.readString();
        context = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(status);
        out.writeInt(type);
        out.writeString(questionnaireId);
        out.writeString(appointmentCsn);
        out.writeString(mode);
        out.writeString(contextId);
        out.writeString(context);
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AppointmentQuestionnaireInfo> CREATOR
            = new Parcelable.Creator<AppointmentQuestionnaireInfo>() {
        @Override
        public AppointmentQuestionnaireInfo createFromParcel(Parcel in) {
            return new AppointmentQuestionnaireInfo(in);
        }

        @Override
        public AppointmentQuestionnaireInfo[] newArray(int size) {
            return new AppointmentQuestionnaireInfo[size];
        }
    };
}
