package com.brivitra.patientengagement.core.webservice.annotation;

/**
 * How a response body is read.
 */
public enum ResponseFormat {
    JSON, JSONWrappedBedside, Data
}
