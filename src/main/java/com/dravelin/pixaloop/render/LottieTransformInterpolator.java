/*
 * Builds a single TransformKeyframeAnimation at construction from the value of the layer's
 * declared transform field. getDeclaredField searches only the runtime class, not superclasses, so
 * a Layer subclass without its own such field throws NoSuchFieldException. A null value throws
 * NullPointerException, and a value of another type throws ClassCastException.
 */
package com.dravelin.pixaloop.render;

import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.layer.Layer;

import java.lang.reflect.Field;
import java.util.Objects;

/**
 * Reads the layer's private transform by reflection and wraps it in a keyframe animation.
 */
public class LottieTransformInterpolator {
    public final TransformKeyframeAnimation transformAnimation;

    public LottieTransformInterpolator(Layer layer) throws IllegalAccessException, NoSuchFieldException {
        Class<?> layerClass = layer.getClass();
        Field transformField = layerClass.getDeclaredField("transform");
        transformField.setAccessible(true);
        Object transform = transformField.get(layer);
        Objects.requireNonNull(transform);
        AnimatableTransform animatableTransform = (AnimatableTransform) transform;
        transformAnimation = new TransformKeyframeAnimation(animatableTransform);
    }
}
