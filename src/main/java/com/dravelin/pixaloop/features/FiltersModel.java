/*
 * Immutable value describing the filter choice: an optional filter name and a strength.
 * defaultBuilder presets strength to 0.6 and leaves the name unset, which AutoValue turns into an
 * empty Optional.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.FloatRange;

import com.google.auto.value.AutoValue;

import java.util.Optional;

@AutoValue
public abstract class FiltersModel implements ActivableFeature
{
    public static Builder defaultBuilder() {
        return new $AutoValue_FiltersModel.Builder().setStrength(0.6f);
    }
    
    public abstract Optional<String> getFilterName();
    
    /**
     * The annotation gives no explicit bounds here, and nothing in this class checks the range.
     */
    @FloatRange
    public abstract float getStrength();
    
    public abstract Builder toBuilder();
    
    @AutoValue.Builder
    public abstract static class Builder
    {
        public abstract FiltersModel build();
        
        public abstract Builder setStrength(final float strength);
        
        public abstract Builder setFilterName(final Optional<String> filterName);
    }
}
