/*
 * Minimal image source: anything that can provide a URL for its image.
 */
package com.brivitra.patientengagement.core.images;

public interface ImageSource {
    String getImageURL();
}
