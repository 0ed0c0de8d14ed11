/*
 * Five plain constants naming home-screen places a started flow can come from.
 */
package com.dravelin.featureHome;

public enum StartFlowSource {
    TopRail,
    Carousel,
    WhatsNew,
    Banner,
    HomeGrid
}
