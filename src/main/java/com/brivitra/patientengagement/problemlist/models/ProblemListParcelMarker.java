/*
 * Abstract type with only a protected constructor, used as ProblemList's ignored
 * Parcel-constructor parameter.
 */
package com.brivitra.patientengagement.problemlist.models;

	@SuppressWarnings("unused")
	public abstract class ProblemListParcelMarker {
	    protected ProblemListParcelMarker() {
	    }
	}
