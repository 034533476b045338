/*
 * Date subclass built from epoch milliseconds or from another Date's millisecond value.
 */
package com.brivitra.patientengagement.core.model;

import java.util.Date;

@SuppressWarnings("serial")
public class CopiedDate extends Date {
	
	public CopiedDate(long milliseconds) {
		super(milliseconds);
	}
	
	public CopiedDate(Date date) {
		super(date.getTime());
	}
}
