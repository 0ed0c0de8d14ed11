/*
 * Singleton-scoped holder created through its no-argument injected constructor; it exposes three
 * public, nullable Buffer fields that stay null until something assigns them.
 */
package com.dravelin.libRender.drawer;

import com.dravelin.common.render.gpu.Buffer;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.Nullable;

@Singleton
public final class BufferProvider {

	@Nullable
	public Buffer passThroughBuffer;
	@Nullable
	public Buffer passThrough22Buffer;
	@Nullable
	public Buffer passThrough22NdcBuffer;

	@Inject
	public BufferProvider()  {
	}

}
