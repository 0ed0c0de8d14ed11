/*
 * Function, shared through the singleton b, that takes a Constructor and returns true when any
 * parameter type is exactly String, for example a (String, Throwable) constructor.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Function;

import java.lang.reflect.Constructor;
import java.util.Arrays;

public final class a implements Function
{
    public static final a b = new a();

    @Override
    public final Object apply(Object input)
    {
        Constructor constructor = (Constructor)input;
        int i = FuturesGetChecked.a;

        return Arrays.asList(constructor.getParameterTypes()).contains(String.class);
    }
}
