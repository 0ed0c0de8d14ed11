/*
 * A marker subtype of the visual timeline input that declares no members itself.
 */
package com.dravelin.videoleap.models.userInput;

public interface TransformableUserInput extends VisualTimelineUserInput {
}
