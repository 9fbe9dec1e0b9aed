/*
 * Buffered byte source that is also an NIO readable channel, letting callers test for exhaustion,
 * require, read, peek and skip bytes.
 */
package network;

import java.nio.channels.ReadableByteChannel;

public interface BufferedSource extends ByteSource, ReadableByteChannel {
    @Deprecated
    DataBuffer getBufferDeprecated();

    SourceBuffer buffer();

    boolean exhausted();

    void require(long byteCount);

    byte readByte();

    int readInt();

    short readShort();

    String readUtf8();

    ByteChunk peek(long byteCount);

    void skip(long byteCount);

    long size();

    long read(DataBuffer sink);
}
