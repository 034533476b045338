package com.brivitra.patientengagement.core.inlineeducation;

import androidx.annotation.NonNull;

/**
 * An interface implemented by classes with the ability to provide Inline Education content.
 */
public interface InlineEducationSource {

    /**
     * Returns the Inline Education identifier for this object within the given context.
     *
     * @return The Inline Education identifier for this object within the given context
     */
    @NonNull
    String getInlineEducationContextID();

    /**
     * Returns the InlineEducationType for the context containing this Inline Education source
     *
     * @return The InlineEducationType for this Inline Education source's context
     */
    @NonNull
    InlineEducationContextProvider.InlineEducationType getInlineEducationContext();

    /**
     * Returns the Inline Education search term for this object within the given context.
     *
     * @return The Inline Education search term for this object within the given context
     */
    @NonNull
    String getInlineEducationSearchTerm();

    /**
     * Returns a boolean indicating whether or not this InlineEducationSource has Inline Education to load
     *
     * @return whether or not this source has Inline education to load
     */
    boolean hasEducationSource();

}
