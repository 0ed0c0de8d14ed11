/*
 * A final class with no members, so it carries no state or behavior.
 */
package com.dravelin.videoleap.models.userInput;

public final class UserInputModelExtKt {
}
