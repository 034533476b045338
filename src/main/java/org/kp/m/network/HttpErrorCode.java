/*
 * Fifteen categories of network failure, ranging from protocol and conversion errors to
 * status-like cases, account lockout and lack of connectivity.
 */
package org.kp.m.network;

public enum HttpErrorCode {

	PROTOCOL_EXCEPTION,
	
	INVALID_REQUEST,
	
	EXCEPTION_WHILE_CONVERTING,
	
	SYSTEM_ERROR,
	
	VORDEL_ERROR,
	
	PRECONDITION_FAIL,
	
	METHOD_UNSUPPORTED,
	
	FORBIDDEN,
	
	NOT_FOUND,

	UNAUTHORIZED,	 
	
	ACCOUNT_LOCKED,		
	
	USER_DEFINED,
	
	NO_INTERNET,
	
	NO_CONTENT,
	
	PARTIAL_RESPONSE;
	
	
}
