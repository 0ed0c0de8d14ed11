/*
 * Declares a ResourceFactory for Texture objects with no members of its own.
 */
package com.dravelin.common.render.gpu;

import com.dravelin.common.render.ResourceFactory;

public class SimpleTextureFactory implements ResourceFactory<Texture> {
}
