/*
 * A marker subtype of the visual timeline input, which mixer inputs also extend.
 */
package com.dravelin.videoleap.models.userInput;

public interface MaskableUserInput extends VisualTimelineUserInput {
}
