/*
 * Holds the XML metadata of a block as a string. readData takes everything after the header as
 * UTF-8, and calculateLength and write both size the block as the header, the UTF-8 bytes and one
 * zero terminator, with no links.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.buffer.Buffer;
import de.ixvania.mdf.buffer.Bytes;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Meta Data Block.
 * Contains the XML meta data for its parent block.
 */
public class BlockMD extends Block {
    private static final BlockType BLOCK_TYPE = BlockType.MD;

    /** XML meta data */
    private String mdDataXml = "";

    public BlockMD(MdfFile mdfFile) {
        super(mdfFile);
    }

    @Override
    public BlockType getBlockType() {
        return BLOCK_TYPE;
    }

    @Override
    public void readData(Buffer buffer) {
        // The text length is the stored block length minus the header, narrowed to int by
        // Bytes.ensureInt32.
        mdDataXml = buffer.readStringUtf8(Bytes.ensureInt32(orgLength - HEADER_LENGTH));
    }

    public String getMdDataXml() {
        return mdDataXml;
    }

    public void setMdDataXml(String mdDataXml) {
        this.mdDataXml = mdDataXml;
    }

    @Override
    protected long calculateLength() {
        // Must match the length that write puts into the header; for example, "<a/>" gives
        // HEADER_LENGTH + 4 + 1.
        return HEADER_LENGTH
                + mdDataXml.getBytes(StandardCharsets.UTF_8).length
                + 1; /* Zero termination of String */
    }

    @Override
    public void write(OutputStream os) throws IOException {
        byte[] data = mdDataXml.getBytes(StandardCharsets.UTF_8);
        // The buffer holds only the little-endian header; the text bytes and the terminator go
        // straight to the stream after it.
        ByteBuffer bb = ByteBuffer.allocate(HEADER_LENGTH).order(ByteOrder.LITTLE_ENDIAN);
        writeHeader(bb,
                HEADER_LENGTH
                + data.length
                + 1 /* Zero termination of String */,
                0L /* Link count */);
        os.write(bb.array());
        os.write(data);
        os.write(0); /* Zero termination of String */
    }
}
