package com.brivitra.patientengagement.core.webservice.annotation;

/**
 * Which session token authenticates a request.
 */
public enum TokenType {
    MyChart
}
