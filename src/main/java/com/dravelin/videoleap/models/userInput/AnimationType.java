/*
 * An empty interface, so implementers share only this type and no behavior.
 */
package com.dravelin.videoleap.models.userInput;

public interface AnimationType {
}
