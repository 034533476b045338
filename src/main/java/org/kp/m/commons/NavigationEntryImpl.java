/*
 * Serializable holder for a navigation request. data is what resolvers key on, and the navigation
 * type selects the routing rules. Optional metadata and feature travel with it: feature is set
 * only through its setter, and metadata through the second constructor or its setter.
 */
package org.kp.m.commons;

import java.io.Serializable;

import org.kp.app.navigation.NavigationRequest;
import org.kp.app.navigation.NavigationType;

/**
 * This class is used to handle navigation data and types
 */
public class NavigationEntryImpl implements NavigationRequest {
    /**
     * Package-private, so other classes in this package can read these fields directly, unlike
     * metadata.
     */
    NavigationType navigationType;
    Serializable feature;
    private Serializable metadata;
    Serializable data;

    /**
     * this constructor will be used when navigation data is required without metadata
     */
    public NavigationEntryImpl(Serializable data, NavigationType navigationType) {
        this.data = data;
        this.navigationType = navigationType;
    }

    public NavigationEntryImpl(Serializable data, Serializable metadata, NavigationType navType) {
        this.data = data;
        this.metadata = metadata;
        navigationType = navType;
    }

    @Override
    public Serializable getData() {
        return data;
    }

    public Serializable getFeature() {
        return feature;
    }

    public Serializable getMetadata() {
        return metadata;
    }

    @Override
    public NavigationType getType() {
        return navigationType;
    }

    public void setFeature(Serializable feature) {
        this.feature = feature;
    }

    public void setMetadata(Serializable metadata) {
        this.metadata = metadata;
    }
}
