/*
 * Builds test files in one growing buffer whose position is always the end of the file. Each
 * appender returns the position of its block, which is then passed to link, chain and later
 * appenders. Link slots start at 0 and are overwritten in place. The DL helper reads lengths back
 * from blocks already written, so those blocks must be added first.
 */
package de.ixvania.mdf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.zip.Deflater;

/**
 * Writes MDF 4 files for the tests, byte by byte as the format lays them out: the 64-byte
 * identification, then blocks of a 24-byte header, their links and their data, each starting on
 * an 8-byte boundary. Links are set after the blocks they point to are added.
 */
public final class MdfBuilder {

    /** Position of the header block, which follows the identification. */
    public static final long HD = 64;

    private final ByteBuffer bb = ByteBuffer.allocate(1 << 16).order(ByteOrder.LITTLE_ENDIAN);

    /** A finalized file of version 4.10 with its header block. */
    public MdfBuilder() {
        this("MDF     ", "4.10", 410, 0);
    }

    /**
     * fileId must encode to exactly 8 ASCII bytes and version to at most 8, because the three
     * strings fill bytes 0 to 23 back to back; the number and the flags go to the fixed offsets 28
     * and 60.
     */
    public MdfBuilder(String fileId, String version, int versionNumber, int unfinalizedFlags) {
        bb.put(ascii(fileId)).put(ascii(String.format("%-8s", version))).put(ascii("TEST    "));
        bb.putShort(28, (short) versionNumber).putShort(60, (short) unfinalizedFlags).position(64);
        block("HD", 6, new byte[32]);
    }

    /** Appends a block with room for its links and returns its position. */
    public long block(String id, int linkCount, byte[] data) {
        long position = bb.position();
        // Header: id, 4 zero bytes, unpadded block length and link count; a TX holding "ECU" and
        // its terminator has length 24 + 4 = 28.
        bb.put(ascii("##" + id)).putInt(0).putLong(24 + 8L * linkCount + data.length).putLong(linkCount);
        bb.position(bb.position() + 8 * linkCount);
        bb.put(data);
        // Pads with zeros to a multiple of 8, so that 28-byte TX takes 32 bytes and the next block
        // starts aligned.
        bb.position((bb.position() + 7) & ~7);
        return position;
    }

    /** Sets link number index of the block at position block. */
    public MdfBuilder link(long block, int index, long target) {
        // Absolute put at block + 24 + 8 * index, which leaves the append position unchanged.
        bb.putLong((int) block + 24 + 8 * index, target);
        return this;
    }

    /** Links each block to the one after it through link number index, e.g. cn_cn_next. */
    public MdfBuilder chain(int index, long... blocks) {
        for (int i = 0; i + 1 < blocks.length; i++) {
            link(blocks[i], index, blocks[i + 1]);
        }
        return this;
    }

    public long tx(String text) {
        return block("TX", 0, (text + "\0").getBytes(StandardCharsets.UTF_8));
    }

    public long md(String xml) {
        return block("MD", 0, (xml + "\0").getBytes(StandardCharsets.UTF_8));
    }

    /** A file history with its comment, linked as the first of the header. */
    public long fh(long comment) {
        long fh = block("FH", 2, new byte[16]);
        link(fh, 1, comment);
        link(HD, 1, fh);
        return fh;
    }

    public long dg(int recordIdSize) {
        return block("DG", 4, new byte[] {(byte) recordIdSize, 0, 0, 0, 0, 0, 0, 0});
    }

    public long cg(long cycles, int dataBytes, int invalBytes, int flags) {
        return block("CG", 6, le(32).putLong(8, cycles).putShort(16, (short) flags)
                .putInt(24, dataBytes).putInt(28, invalBytes).array());
    }

    public long cn(String name, int type, int dataType, int bitOffset, int byteOffset, int bitCount,
            int flags, int invalBitPos) {
        // Channel data: type at 0, data type at 2, bit offset at 3, then byte offset, bit count,
        // flags and invalidation bit position as ints from 4.
        long cn = block("CN", 8, le(72).put(0, (byte) type).put(2, (byte) dataType).put(3, (byte) bitOffset)
                .putInt(4, byteOffset).putInt(8, bitCount).putInt(12, flags).putInt(16, invalBitPos).array());
        link(cn, 2, tx(name));
        return cn;
    }

    /** A conversion whose references are set with link, from link number 4 on. */
    public long cc(int type, int refCount, double... values) {
        // Type at 0, reference count at 4, value count at 6, values from 24; cc(1, 0, 0, 2) gives
        // 40 data bytes and 4 links.
        ByteBuffer data = le(24 + 8 * values.length).put(0, (byte) type)
                .putShort(4, (short) refCount).putShort(6, (short) values.length);
        for (int i = 0; i < values.length; i++) {
            data.putDouble(24 + 8 * i, values[i]);
        }
        return block("CC", 4 + refCount, data.array());
    }

    public long dt(byte[] records) {
        return block("DT", 0, records);
    }

    /** A data list of the given DT or DZ blocks, with equal length or with their offsets. */
    public long dl(boolean equalLength, long... blocks) {
        // Flag byte 1 for equal length, block count at 4, then from 8 either one common length or
        // one running offset per block.
        ByteBuffer data = le(equalLength ? 16 : 8 + 8 * blocks.length).put(0, (byte) (equalLength ? 1 : 0))
                .putInt(4, blocks.length);
        if (equalLength) {
            data.putLong(8, dataLength(blocks[0]));
        } else {
            long offset = 0;
            for (int i = 0; i < blocks.length; i++) {
                data.putLong(8 + 8 * i, offset);
                offset += dataLength(blocks[i]);
            }
        }
        long dl = block("DL", 1 + blocks.length, data.array());
        for (int i = 0; i < blocks.length; i++) {
            link(dl, 1 + i, blocks[i]);
        }
        return dl;
    }

    public long hl(long dl) {
        long hl = block("HL", 1, new byte[8]);
        link(hl, 0, dl);
        return hl;
    }

    /** A DZ block holding the records compressed with deflate, marked with the given zip type. */
    public long dz(byte[] records, int zipType) {
        Deflater deflater = new Deflater();
        deflater.setInput(records);
        deflater.finish();
        // One deflate call must hold the whole zlib stream, so the output buffer gets 64 bytes of
        // room beyond the input.
        byte[] zipped = new byte[records.length + 64];
        int length = deflater.deflate(zipped);
        deflater.end();
        ByteBuffer data = le(24 + length).put(0, (byte) 'D').put(1, (byte) 'T').put(2, (byte) zipType)
                .putLong(8, records.length).putLong(16, length);
        data.position(24);
        data.put(zipped, 0, length);
        return block("DZ", 0, data.array());
    }

    /** Length of the records in a DT or DZ block. */
    private long dataLength(long block) {
        // A DZ block reports its stored uncompressed length at block + 32. A DT block reports its
        // length field minus the 24-byte header, e.g. 39 - 24 = 15, which holds because DT has no
        // links.
        return bb.get((int) block + 2) == 'D' && bb.get((int) block + 3) == 'Z'
                ? bb.getLong((int) block + 32) : bb.getLong((int) block + 8) - 24;
    }

    public static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    public byte[] toBytes() {
        return Arrays.copyOf(bb.array(), bb.position());
    }

    public Path write(Path dir) throws IOException {
        return Files.write(dir.resolve("test.mf4"), toBytes());
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }
}
