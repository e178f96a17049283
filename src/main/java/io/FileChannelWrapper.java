/*
 * Adapts a FileChannel to the ByteChannel interfaces by passing each read, write, isOpen and close
 * call straight to the wrapped channel. It adds no state of its own.
 */
package io;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;
import java.nio.channels.Channel;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

public final class FileChannelWrapper implements ByteChannel, Channel, Closeable, ReadableByteChannel, WritableByteChannel {
    public final FileChannel channel;

    public FileChannelWrapper(FileChannel fileChannel) {
        this.channel = fileChannel;
    }

    @Override // java.nio.channels.Channel, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.channel.close();
    }

    @Override // java.nio.channels.Channel
    public final boolean isOpen() {
        return this.channel.isOpen();
    }

    @Override // java.nio.channels.ReadableByteChannel
    public final int read(ByteBuffer byteBuffer) throws IOException {
        // Reads at the file channel's current position and advances it, returning -1 at end of
        // file.
        return this.channel.read(byteBuffer);
    }

    @Override // java.nio.channels.WritableByteChannel
    public final int write(ByteBuffer byteBuffer) throws IOException {
        // Writes at the current position, advances it and returns the number of bytes written.
        return this.channel.write(byteBuffer);
    }
}
