/*
 * An empty final class in the util package with no fields or methods.
 */
package com.dravelin.featureYouniverse.util;

public final class PacksExtKt
{
    
    
}
