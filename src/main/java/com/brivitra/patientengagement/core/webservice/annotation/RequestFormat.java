package com.brivitra.patientengagement.core.webservice.annotation;

/**
 * How a request body is written.
 */
public enum RequestFormat {
    JSON, Get
}
