package de.ixvania.mdf.buffer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.BitSet;

/**
 * This class allows a file to be read via the random access {@link Buffer} interface.
 */
public class FileBuffer extends Buffer {

    /**
     * One bit per byte offset marks bytes covered by at least one active region; readInt8 never
     * consults it.
     */
    private final BitSet cached = new BitSet();
    private final FileChannel fileChannel;
    private final ByteBuffer byteBuffer;

    public FileBuffer(Path path) throws IOException {
        fileChannel = (FileChannel) Files.newByteChannel(path, StandardOpenOption.READ);
        // The whole file is mapped once at its size at construction, and FileChannel.map rejects
        // sizes above Integer.MAX_VALUE.
        try {
            byteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, fileChannel.size());
        } catch (IOException | RuntimeException e) {
            fileChannel.close();
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        // closing a region removes it from activeRegions, so iterate over a copy
        for (var region : new ArrayList<>(activeRegions))
            region.close();
        fileChannel.close();
    }

    @Override
    protected void assureCachedImpl(RegionHandle regionHandle) {
        long start = regionHandle.getPos();
        long end = start + regionHandle.getLength();
        cached.set((int) start, (int) end);
    }

    @Override
    protected void releaseCachedImpl(RegionHandle regionHandle) {
        long start = regionHandle.getPos();
        long end = start + regionHandle.getLength();
        // mark all bytes from current region as not present anymore
        cached.clear((int) start, (int) end);
        // regions may overlap, so mark the bytes of still active overlapping regions again
        for (var other : activeRegions) {
            long oStart = other.getPos();
            long oEnd = oStart + other.getLength();
            // Ranges are half-open: [0,10) and [10,20) do not overlap, while [0,10) and [5,15) do.
            // The released handle is already gone from activeRegions, so it is not marked again.
            if (oStart < end && start < oEnd)
                cached.set((int) oStart, (int) oEnd); // fix any regions that overlap
        }
    }

    @Override
    public byte readInt8(long position) {
        // Positions outside 0..file size make get throw IndexOutOfBoundsException.
        return byteBuffer.get((int) position);
    }

}
