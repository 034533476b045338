package com.brivitra.patientengagement.core.webservice.annotation;

/**
 * Which server base URL a request is sent to.
 */
public enum UrlType {
    Interconnect
}
