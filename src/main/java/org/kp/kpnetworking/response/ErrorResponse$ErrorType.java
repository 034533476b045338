package org.kp.kpnetworking.response;

/**
 * Failure categories; UNKNOWN covers any failure that does not match the others.
 */
public enum ErrorResponse$ErrorType {
    /**
	The device can not connect to the requested resource.
     */
    NETWORK,
    /**
	The auth service has failed.
     */
    AUTH,
    /**
	Headers in the request data were missing or invalid.
     */
    MISSING_HEADERS,
    /**
	The JSON returned from the request's JSON parse failed.
     */
    JSON_PARSE_FAILURE,
    /**
	Something bad happened. We're not sure what.
     */
    UNKNOWN
}
