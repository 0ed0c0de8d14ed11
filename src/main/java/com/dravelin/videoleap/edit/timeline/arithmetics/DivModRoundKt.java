/*
 * Empty final class in the timeline arithmetic package, declaring no members.
 */
package com.dravelin.videoleap.edit.timeline.arithmetics;

public final class DivModRoundKt {
}
