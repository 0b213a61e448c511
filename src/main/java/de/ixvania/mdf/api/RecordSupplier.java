/*
 * Hands out fixed-size records one at a time from an ordered list of data blocks, treating their
 * payloads as one continuous byte stream. It keeps the current block's bytes and a read position,
 * and loads the next block when the current one is used up. Plain data blocks are used as they
 * are, and deflate-compressed blocks are inflated first.
 */
package de.ixvania.mdf.api;

import de.ixvania.mdf.MdfException;
import de.ixvania.mdf.ZipType;
import de.ixvania.mdf.block.Block;
import de.ixvania.mdf.block.BlockDT;
import de.ixvania.mdf.block.BlockDZ;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class RecordSupplier {

    private final List<Block> dataBlocks;

    private final int recordSize;

    /**
     * Both the block index and the position only move forward, so a supplier is read once from
     * start to end.
     */
    private int nextBlockIndex = 0;
    private int dataBlockPosition = 0;
    private byte[] currentData = null;

    public RecordSupplier(List<Block> dataBlocks, int recordSize) {
        this.dataBlocks = dataBlocks;
        this.recordSize = recordSize;
    }

    public ByteBuffer nextRecord() {
        if (currentData ==  null || dataBlockPosition >= currentData.length) {
            readNextBlock();
        }

        // A record that does not fit in the remaining bytes is put together piece by piece. With
        // 10-byte records and 4 bytes left, those 4 are copied, the next block is loaded, and the
        // other 6 come from its start.
        if (currentData.length - dataBlockPosition < recordSize) {
            byte[] record = new byte[recordSize];

            int nextPos = 0;
            int remainingBytes = recordSize;
            while (currentData.length - dataBlockPosition < remainingBytes) {
                int readBytes = currentData.length - dataBlockPosition;
                System.arraycopy(currentData, dataBlockPosition, record, nextPos, readBytes);
                nextPos += readBytes;
                remainingBytes -= readBytes;
                readNextBlock();
            }
            if (remainingBytes > 0) {
                System.arraycopy(currentData, dataBlockPosition, record, nextPos, remainingBytes);
                dataBlockPosition += remainingBytes;
            }
            ByteBuffer bb = ByteBuffer.wrap(record);
            return bb.slice();

        } else {
            // A record inside one block is a view on that block's array, not a copy.
            ByteBuffer bb = ByteBuffer.wrap(currentData, dataBlockPosition, recordSize);
            dataBlockPosition += recordSize;
            return bb.slice();
        }
    }

    private void readNextBlock() {
        // Asking for a record after the last block throws instead of returning a short or empty
        // record.
        if (dataBlocks.size() <= nextBlockIndex) {
            throw new MdfException("No more data");
        }

        Block block = dataBlocks.get(nextBlockIndex);
        ++nextBlockIndex;

        if (block instanceof BlockDT) {
            currentData = ((BlockDT) block).getData();
            dataBlockPosition = 0;

        } else if (block instanceof BlockDZ) {
            BlockDZ blockDz = (BlockDZ) block;
            if (blockDz.getZipType() != ZipType.DEFLATE) {
                throw new MdfException("Compression type " + blockDz.getZipTypeRaw() + " is not supported");
            }

            // A compressed block whose original type is not DT is skipped, and the following block
            // is loaded instead.
            if (!blockDz.getOriginalBlockType().equals("DT")) {
                readNextBlock();
                return;
            }

            currentData = decompress(blockDz.getData());
            dataBlockPosition = 0;
        }
    }

    private static byte[] decompress(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);

        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);
            byte[] buffer = new byte[1024];
            while(!inflater.finished()) {
                int count = inflater.inflate(buffer);
                // A zero count while the inflater still needs input or a dictionary means the
                // stream ended early. Without this check the loop would never finish.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new MdfException("Invalid zip format encountered. Compressed data is incomplete.");
                }
                outputStream.write(buffer, 0, count);
            }
            return outputStream.toByteArray();

        } catch (DataFormatException e) {
            throw new MdfException("Invalid zip format encountered. " + e.getMessage(), e);
        } finally {
            inflater.end();
        }
    }
}
