/*
 * Copies the source buffer's remaining bytes into each buffer it is given, then rewinds the source
 * to a fixed position so the same bytes can be copied again.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.function.Consumer;

public final class ByteBufferCopier implements Consumer {
    public final ByteBuffer source;
    public final int position;

    public ByteBufferCopier(ByteBuffer byteBuffer, int position) {
        this.source = byteBuffer;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        ByteBuffer byteBuffer = this.source;
        int position = this.position;
        ((ByteBuffer) obj).put(byteBuffer);
        ((Buffer) byteBuffer).position(position);
    }
}
