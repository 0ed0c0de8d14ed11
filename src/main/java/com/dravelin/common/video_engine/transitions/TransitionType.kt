package com.dravelin.common.video_engine.transitions

/**
 * The kind of a transition between two clips; each family of transitions extends it.
 */
abstract class TransitionType
