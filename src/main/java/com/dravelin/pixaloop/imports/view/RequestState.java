package com.dravelin.pixaloop.imports.view;

/**
 * State of a request for a page of online assets. The assets screen reads the failures by ordinal:
 * 2 an unknown error, 3 a server error, 4 no network.
 */
public enum RequestState {
    RUNNING,
    SUCCESS,
    FAILED,
    FAILED_SERVER,
    FAILED_NETWORK
}
