/*
 * Lists the fixed set of transitions, each a singleton object, that SimpleTransitionProcessor can
 * draw and SimpleTransitionsProgressMapperImpl can ease.
 */
package com.dravelin.common.video_engine.transitions

/**
 * Because the class is sealed, every when over it must cover all thirteen cases.
 */
sealed class SimpleTransitionType : TransitionType() {
    object NONE : SimpleTransitionType()
    object DISSOLVE : SimpleTransitionType()
    object FADE : SimpleTransitionType()
    object IRIS_IN : SimpleTransitionType()
    object IRIS_OUT : SimpleTransitionType()
    object SLIDE_LEFT: SimpleTransitionType()
    object SLIDE_RIGHT: SimpleTransitionType()
    object SLIDE_UP: SimpleTransitionType()
    object SLIDE_DOWN: SimpleTransitionType()
    object WIPE_LEFT: SimpleTransitionType()
    object WIPE_RIGHT: SimpleTransitionType()
    object WIPE_UP: SimpleTransitionType()
    object WIPE_DOWN: SimpleTransitionType()
}
