package com.dravelin.common.render.painter;

import com.dravelin.common.render.ResourceFactory;

/**
 * Factory of {@link Painter} resources
 */
public class SimplePainterFactory implements ResourceFactory<Painter> {
}
