/*
 * Declares a final holder class that has no members and no behavior.
 */
package com.dravelin.featurePresetsAiCommon.factory;

public final class AiGeneralCategoryExtKt {
}
