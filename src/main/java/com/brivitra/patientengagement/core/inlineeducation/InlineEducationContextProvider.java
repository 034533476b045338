/*
 * Tracks which inline education contexts the server has enabled, and which patient security points
 * each context needs. A lazily created singleton holds a map that setAvailableContexts fills from
 * numeric strings. isContextAvailable then looks contexts up by their value as a string, and
 * resetContextState drops the singleton so that the next getter call starts with an empty map.
 */
package com.brivitra.patientengagement.core.inlineeducation;

import com.brivitra.patientengagement.core.session.Patient2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InlineEducationContextProvider{

    public static InlineEducationContextProvider instance;

    public static InlineEducationContextProvider getInlineEducationContextProviderInstance(){
        if(instance==null){
            instance=new InlineEducationContextProvider();
        }
        return instance;
    }

    /**
     * Checks if inline education is available for a specific type of context.
     *
     * @param context The context to check for availability
     * @return Whether inline education is available for the specified context
     */
    public boolean isContextAvailable(InlineEducationType context) {
        // Keys are the numeric strings, so a type counts as available whenever any enabled type
        // shares its number.
        return this.availableContexts.size()>0 && availableContexts.containsKey(context.getStringValue());
    }

    /**
     * Returns false for a null patient. Contexts not listed with a security point need none and
     * return true.
     */
    public static boolean hasSecurityPointForContext(InlineEducationType context, Patient2 patient){
        if(patient==null){
            return false;
        }
        switch(context) {
            case ALLERGIES:
                return patient.hasSecurityPoint("ALLERGYCONTENT");
            case DIAGNOSES:
                return patient.hasSecurityPoint("ICDDETAILS");
            case IMMUNIZATIONS:
                return patient.hasSecurityPoint("IMMUNIZATIONCONTENT");
            case LAB_RESULTS:
                return patient.hasSecurityPoint("LABCPTDETAILS");
            case KEYWORD_DIAGNOSES:
                return patient.hasSecurityPoint("KEYWORDSEARCH");
            case KEYWORD_LAB_RESULTS:
                // Keyword lab results need both the keyword search point and the lab details
                // point.
                return patient.hasSecurityPoint("KEYWORDSEARCH")
                        && patient.hasSecurityPoint("LABCPTDETAILS");
            case MEDICATIONS:
            case EAP_PROCEDURES:
            case ORP_PROCEDURES:
            default:
                return true;
        }
    }

    public Map availableContexts = new HashMap();

    public void setAvailableContexts(List<String> contexts) {
        // Clearing first makes each call replace the previous set, and a null list leaves the map
        // empty.
        this.availableContexts.clear();
        if(contexts == null) {
            return;
        }
        
        for(String context: contexts) {
            // Each entry must parse as an integer, or a NumberFormatException escapes; numbers
            // with no matching type are skipped. For "3", getEnum returns ORP_PROCEDURES, the
            // first declared type with value 3, yet isContextAvailable(EAP_PROCEDURES) also
            // succeeds because it looks up the same key.
            InlineEducationType enumVal = InlineEducationType.getEnum(Integer.valueOf(context).intValue());
            if(enumVal != null) {
                this.availableContexts.put(context, enumVal);
            }
        }
    }

    public static void resetContextState(){
        if(instance!=null) {
            instance=null;
        }
    }

    public enum InlineEducationType {
        DIAGNOSES("LPL", 1),
        MEDICATIONS("ORD", 2),
        ORP_PROCEDURES("ORP", 3),
        EAP_PROCEDURES("EAP", 3),
        LAB_RESULTS("ORD", 4),
        ALLERGIES("LPL", 5),
        IMMUNIZATIONS("LIM", 6),
        KEYWORD_DIAGNOSES("LPL", 7),
        KEYWORD_LAB_RESULTS("ORD", 8);

        private final String _ini;
        private int _value;

        InlineEducationType(String iniString, int value) {
            this._ini = iniString;
            this._value = value;
        }

        public String getINI() {
            return this._ini;
        }

        public String getStringValue() {
            return String.valueOf(this._value);
        }

        public int getValue() {
            return this._value;
        }

        public static InlineEducationType getEnum(int enumInt) {
            for(InlineEducationType type : InlineEducationType.values()) {
                if (type.getValue() == enumInt) {
                    return type;
                }
            }

            return null;
        }
    }
}
