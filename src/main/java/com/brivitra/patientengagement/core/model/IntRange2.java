package com.brivitra.patientengagement.core.model;

/**
* A range of integers given by a lower bound and a length.
*/
public class IntRange2 {
	/**
	 * Fields are public and unchecked, so the length may be negative.
	 */
	public int lowerBound ;
	public int length ;
	public IntRange2(int lowerBound, int length) {
		super() ;
		this.lowerBound = lowerBound ;
		this.length = length ;
	}
	
	public int getLength(){
		return this.length ;
	}
	
	public int getLowerBound(){
		return lowerBound ;
	}
	
	/**
	 * For example, lowerBound 3 with length 4 gives 7; int overflow wraps.
	 */
	public int getUpperBoundExclusive(){
		return lowerBound + length ;
	}
}
