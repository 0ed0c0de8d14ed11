/*
 * A marker subtype of the maskable input, so every mixer is also a visual timeline input.
 */
package com.dravelin.videoleap.models.userInput;

public interface MixerUserInput extends MaskableUserInput {
}
