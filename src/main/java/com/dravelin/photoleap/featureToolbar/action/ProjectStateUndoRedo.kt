package com.dravelin.photoleap.featureToolbar.action

import com.dravelin.libState.ProjectState

/**
 * One step back in the project's history. ProjectState.canUndo() is the call that moves the head
 * one step back (it answers whether there was a step to move to); the tools call it undo().
 */
fun ProjectState.undo(): Boolean = canUndo()

/**
 * One step forward in the project's history, through ProjectState.canRedo(), which moves the head.
 */
fun ProjectState.redo(): Boolean = canRedo()
