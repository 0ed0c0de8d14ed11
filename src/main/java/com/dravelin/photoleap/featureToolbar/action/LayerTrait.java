/*
 * Marker interface with no members, whose only effect is the type it gives to implementers.
 */
package com.dravelin.photoleap.featureToolbar.action;

public interface LayerTrait {
}
