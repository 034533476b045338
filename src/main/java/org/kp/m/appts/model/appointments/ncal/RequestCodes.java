/*
 * Holds a slot's three request codes. They are built either from the remote response model, where
 * nulls become empty strings, or from slot JSON, where a null object leaves all three null.
 */
package org.kp.m.appts.model.appointments.ncal;

import org.json.JSONObject;

public class RequestCodes {

	public String xRay = null;
	public String chart = null;
	public String medicalRecord = null;

	/**
	 * Null getters are replaced with "", so callers that trim these values do not hit a null.
	 */
	public RequestCodes(org.kp.m.appts.appointmentlist.repository.remote.responsemodel.RequestCodes requestCodes){
		this.xRay = requestCodes.getXRay()!=null?requestCodes.getXRay():"";
		this.chart = requestCodes.getChart()!=null?requestCodes.getChart():"";
		this.medicalRecord = requestCodes.getMedicalRecord()!=null?requestCodes.getMedicalRecord():"";
	}

	/**
	 * A null object leaves all three fields null; clone relies on this early return to get a blank
	 * instance.
	 */
	public RequestCodes(JSONObject jo) {
		if (jo == null) {
			return;
		}

		xRay = jo.optString("xRay");
		chart = jo.optString("chart");
		medicalRecord = jo.optString("medicalRecord");
	}

	@Override
	public RequestCodes clone() {
		// The cast selects the JSON overload; a bare null would match both constructors and not
		// compile.
		RequestCodes retval = new RequestCodes((JSONObject)null);
		retval.chart = this.chart;
		retval.medicalRecord = this.medicalRecord;
		retval.xRay = this.xRay;
		return retval;
	}


	public String getXRay() {
		return xRay;
	}

    public String getChart() {
        return chart;
    }

    public String getMedicalRecord() {
        return medicalRecord;
    }

}
