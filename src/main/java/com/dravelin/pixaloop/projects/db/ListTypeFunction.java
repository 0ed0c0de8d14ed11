/*
 * A Function that ignores its input and always returns the List supertype of one fixed element
 * type, resolved through Guava's TypeToken.
 */
package com.dravelin.pixaloop.projects.db;

import com.google.common.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.function.Function;

public final class ListTypeFunction implements Function {
    public final Type elementType;

    public ListTypeFunction(Type elementType) {
        this.elementType = elementType;
    }

    @Override
    public final Object apply(Object obj) {
        // getSupertype throws IllegalArgumentException unless elementType is a subtype of List.
        return ((TypeToken) TypeToken.of(this.elementType)).getSupertype(List.class).getType();
    }
}
