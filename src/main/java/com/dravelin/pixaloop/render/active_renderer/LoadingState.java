package com.dravelin.pixaloop.render.active_renderer;

/** How far the active renderer is with loading the active project. */
public enum LoadingState {
    LOADING,
    LOADED,
    FAILURE
}
