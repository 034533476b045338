/*
 * Holds one bin range read by Gson, each JSON key mapped onto a public string field.
 */
package org.kp.m.finddoctor.model;

import com.google.gson.annotations.SerializedName;

public class BinRange {
	
	@SerializedName("type")
	public String type;
	
	@SerializedName("value")
	public String value;
	
	@SerializedName("base-url")
	public 	 String baseUrl;
	
	@SerializedName("start")
	public String start;
	
	@SerializedName("end")
	public String end;
}
