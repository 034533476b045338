package com.brivitra.patientengagement.core.images;

/**
 * Ultimate data source for image data. Ensures that the datasource can be uniquely identified for caching purposes.
 */
public interface ImageDataSource extends ImageSource {

    /**
     * Determines if the given object points to the same resource as this object. This may be
     * different than equals.
     *
     * @param other the other image source
     * @return true if both ImageSources have the same image resource, false otherwise
     */
    default boolean matchesDataSource(ImageDataSource other) {
        if (other == null) return false;
        // A source without a URL never matches anything, not even another source without one, so
        // such sources are never merged.
        if (getImageURL() == null) return false;
        return getImageURL().equals(other.getImageURL());
    }

}
