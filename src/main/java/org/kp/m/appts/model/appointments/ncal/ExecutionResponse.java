/*
 * Reads the execution context and success flag from a JSON reply; a missing "succeeded" key reads
 * as false.
 */
package org.kp.m.appts.model.appointments.ncal;

import org.json.JSONObject;

public class ExecutionResponse {

	public String executionContext = null;
	public boolean succeeded = false;

	public ExecutionResponse(JSONObject jo) {
		executionContext = jo.optString("executionContext");
		succeeded = jo.optBoolean("succeeded");
	}

	public boolean getSucceeded() {
		return succeeded;
	}
}
