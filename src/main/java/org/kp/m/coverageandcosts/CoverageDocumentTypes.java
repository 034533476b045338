/*
 * Holds a fixed list of document type IDs as strings, reachable statically or through the INSTANCE
 * getter.
 */
package org.kp.m.coverageandcosts;

public final class CoverageDocumentTypes {

  public static final CoverageDocumentTypes INSTANCE = new CoverageDocumentTypes();

  public static final String[] DOCUMENT_TYPE_IDS = {"2", "5", "12", "13", "54"};

  public final String[] getDOCUMENT_TYPE_IDS() {
    return DOCUMENT_TYPE_IDS;
  }
}
