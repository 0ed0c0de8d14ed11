package com.dravelin.common.video_engine.timeline.visual_models

/**
 * The skin retouch of a Facetune layer; a Facetune texture instruction carries it when the layer
 * is retouched.
 */
class RetouchModel
