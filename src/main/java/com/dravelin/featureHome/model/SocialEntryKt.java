/*
 * Declares a final class with no fields, methods or written constructors.
 */
package com.dravelin.featureHome.model;

public final class SocialEntryKt {
}
