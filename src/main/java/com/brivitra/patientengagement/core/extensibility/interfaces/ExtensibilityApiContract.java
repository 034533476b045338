package com.brivitra.patientengagement.core.extensibility.interfaces;

import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;

/**
 * Extensibility API Contract for WSR completion
 */
public interface ExtensibilityApiContract extends CompleteListener, ErrorListener {
}
