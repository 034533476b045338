package org.kp.m.core.di;

/**
 * An interface which can be used to retrieve the CoreComponent
 * when you only have access to the interface.
 */
public interface CoreComponentProvider {

    /**
     * Lets code holding only this interface reach the component's provision methods.
     */
    CoreComponent getCoreComponent();
}
