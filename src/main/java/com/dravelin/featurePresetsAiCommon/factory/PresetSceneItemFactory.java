/*
 * Declares an interface with no methods, so implementing it adds no behavior.
 */
package com.dravelin.featurePresetsAiCommon.factory;

public interface PresetSceneItemFactory {
}
