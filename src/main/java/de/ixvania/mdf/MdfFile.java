package de.ixvania.mdf;

import de.ixvania.mdf.block.Block;
import de.ixvania.mdf.block.BlockAT;
import de.ixvania.mdf.block.BlockCA;
import de.ixvania.mdf.block.BlockCC;
import de.ixvania.mdf.block.BlockCG;
import de.ixvania.mdf.block.BlockCH;
import de.ixvania.mdf.block.BlockCN;
import de.ixvania.mdf.block.BlockDG;
import de.ixvania.mdf.block.BlockDL;
import de.ixvania.mdf.block.BlockDT;
import de.ixvania.mdf.block.BlockDZ;
import de.ixvania.mdf.block.BlockEV;
import de.ixvania.mdf.block.BlockFH;
import de.ixvania.mdf.block.BlockHD;
import de.ixvania.mdf.block.BlockHL;
import de.ixvania.mdf.block.BlockMD;
import de.ixvania.mdf.block.BlockOther;
import de.ixvania.mdf.block.BlockProxy;
import de.ixvania.mdf.block.BlockRD;
import de.ixvania.mdf.block.BlockSD;
import de.ixvania.mdf.block.BlockSI;
import de.ixvania.mdf.block.BlockSR;
import de.ixvania.mdf.block.BlockTX;
import de.ixvania.mdf.block.BlockType;
import de.ixvania.mdf.buffer.Buffer;
import de.ixvania.mdf.buffer.Bytes;
import de.ixvania.mdf.buffer.RegionHandle;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.LongConsumer;
import java.util.function.Supplier;

/**
 * A file used either for reading blocks from a Buffer or for writing blocks to a stream. Only the
 * Buffer constructor fills the block factory; the no-arg constructor leaves buffer null, so every
 * read path throws IllegalStateException.
 */
public class MdfFile implements AutoCloseable {
    public static final String FILE_IDENTIFIER = "MDF     ";
    public static final String UNFINISHED_FILE_ID = "UnFinMF ";

    public static final int FILE_VERSION = 411;
    public static final String FILE_VERSION_STRING = "4.11    ";
    public static final String DEFAULT_ID_PROG = "MN MDF  ";
    public static final byte NULL_BYTE = 0;

    // only used for reading
    private final Buffer buffer;

    //store the read block so that they can be referenced without re-reading
    private final Map<Long, Block> blocks = new HashMap<>();
    /**
     * Blocks in the order readBlock finished them. Every call appends, so each position must be
     * read only once; readAllBlocks tracks this with its read set.
     */
    private final List<Block> blockList = new ArrayList<>();
    // avoid modification
    private final List<Block> blockListRO = Collections.unmodifiableList(blockList);

    // Info header
    private String idFile = FILE_IDENTIFIER;
    private String idProg = DEFAULT_ID_PROG;
    private short idVer = FILE_VERSION;
    private short idUnfinFlags = 0;
    private String fileVersion = FILE_VERSION_STRING;

    // buffer for reading
    private final byte[] bytes = new byte[64];

    // used for writing
    private long nextBlockPosition = 64;
    /**
     * FIFO queue: blocks are written in the order queueChildBlock was called. The positions handed
     * out there assume exactly this order. nextBlockPosition starts at 64 because the 64-byte
     * identification header comes first.
     */
    private final Queue<Block> writeQueue = new LinkedBlockingQueue<>();

    //Header Block
    private BlockHD blockHD;


    /**
     * Types with no supplier here are read as BlockOther.
     */
    private final Map<BlockType, Supplier<Block>> blockSuppliers = new HashMap<>(30);

    /**
     * create a file that reads its blocks from the given buffer
     */
    public MdfFile(Buffer buffer) {
        this.buffer = buffer;
        // Each supplier captures this instance, so created blocks resolve links through this
        // file's block map.
        blockSuppliers.put(BlockType.HD, () -> new BlockHD(this));
        blockSuppliers.put(BlockType.MD, () -> new BlockMD(this));
        blockSuppliers.put(BlockType.TX, () -> new BlockTX(this));
        blockSuppliers.put(BlockType.FH, () -> new BlockFH(this));
        blockSuppliers.put(BlockType.CH, () -> new BlockCH(this));
        blockSuppliers.put(BlockType.AT, () -> new BlockAT(this));
        blockSuppliers.put(BlockType.EV, () -> new BlockEV(this));
        blockSuppliers.put(BlockType.DG, () -> new BlockDG(this));
        blockSuppliers.put(BlockType.CG, () -> new BlockCG(this));
        blockSuppliers.put(BlockType.SI, () -> new BlockSI(this));
        blockSuppliers.put(BlockType.CN, () -> new BlockCN(this));
        blockSuppliers.put(BlockType.CC, () -> new BlockCC(this));
        blockSuppliers.put(BlockType.CA, () -> new BlockCA(this));
        blockSuppliers.put(BlockType.DT, () -> new BlockDT(this));
        blockSuppliers.put(BlockType.SR, () -> new BlockSR(this));
        blockSuppliers.put(BlockType.RD, () -> new BlockRD(this));
        blockSuppliers.put(BlockType.SD, () -> new BlockSD(this));
        blockSuppliers.put(BlockType.DL, () -> new BlockDL(this));
        blockSuppliers.put(BlockType.DZ, () -> new BlockDZ(this));
        blockSuppliers.put(BlockType.HL, () -> new BlockHL(this));

    }

    /**
     * create an empty file ready for writing
     */
    public MdfFile() {
        this.buffer = null;
    }

    /**
     * Get all blocks identified so far
     *
     * @return all blocks read so far
     */
    public List<Block> getBlocks() {
        return blockListRO;
    }

    /**
     * Retrieve a block. If the block has not been read yet, a proxy is returned.
     *
     * @param position the position to look for
     * @return the block at the given position, null if the position is 0
     */
    public Block getBlock(long position) {
        // Position 0 is the null link.
        if (position == 0) {
            return null;
        }
        Long pos = Long.valueOf(position);
        Block block = blocks.get(pos);
        if (block != null) {
            return block.getBlock();
        }
        // An unread position gets a proxy that is registered in the map. Later links to the same
        // position share it, and readBlock replaces it with the real block.
        block = new BlockProxy(this, pos);
        blocks.put(pos, block);
        return block;
    }

    /**
     * Check if the file ID indicates an unfinished file
     *
     * @return true if the file is unfinished
     */
    public boolean isUnfinished() {
        return UNFINISHED_FILE_ID.equals(idFile);
    }

    /**
     * returns the version
     *
     * @return version as short
     */
    public short getIdVer() {
        return idVer;
    }

    public String getVersion() {
        return fileVersion;
    }

    /**
     * reads the start of the file
     */
    public BlockHD read() {
        if (buffer == null) {
            throw new IllegalStateException("Instance created for writing, cannot read.");
        }
        // Header layout: id at 0, version string at 8, program id at 16, version number at 28,
        // unfinalized flags at 60, each field 8 chars or 2 bytes.
        try (RegionHandle region = buffer.assureCached(0, 64)){
            buffer.setPosition(0);
            buffer.read(0, bytes, 0, 64);

            // Info-Block
            idFile = Bytes.get8Char(bytes, 0);

            // idFile is stored before this check, so after a rejected "UnFinMF " file,
            // isUnfinished() returns true.
            if (!FILE_IDENTIFIER.equals(idFile)) {
                throw new MdfException("Invalid file identifier " + idFile);
            }
            fileVersion = Bytes.get8Char(bytes, 8);
            idProg = Bytes.get8Char(bytes, 16);
            idVer = Bytes.get2L(bytes, 28);
            // The number is the version times 100, e.g. 4.11 is 411. Anything below 400 is
            // rejected.
            if (idVer < 400) {
                throw new MdfException("Unsupported version " + fileVersion.trim() + ". This software only supports MDF version 4.x.");
            }
            idUnfinFlags = Bytes.get2L(bytes, 60);

            if (idUnfinFlags != 0) {
                throw new MdfException("MDF file is not finalized which is not supported.");
            }

            // The header block always starts at 64, right after the identification header.
            return getHD();
        }
    }

    /**
     * read a block and configure the links for subsequent read.
     *
     * @param position     the start of the block in the file
     * @param linkConsumer a consumer that is notified of links that are still proxies. This allows to detect
     *                     the blocks that should be read next.
     * @return the created Block. It can be of the correct specific type or a plain BlockOther.
     */
    public Block readBlock(long position, LongConsumer linkConsumer) {
        if (buffer == null) {
            throw new IllegalStateException("Instance created for writing, cannot read.");
        }

        if (position <= 0) {
            throw new MdfException("Block position " + position + " is invalid");
        }
        // The common block header is 24 bytes: a 4-char id, 4 reserved bytes, an 8-byte length and
        // an 8-byte link count.
        buffer.setPosition(position);
        try (RegionHandle region = buffer.assureCached(position, Block.HEADER_LENGTH)){
            String blockId = buffer.readStringLatin(4);
            // Unknown ids still yield a type and fall back to BlockOther, so unknown blocks can be
            // skipped rather than failing.
            BlockType blockType = BlockType.getOrCreateById(blockId);
            Block block = createBlock(blockType);
            block.initPosition(position);

            int headerReserved = buffer.readInt32();
            long length = buffer.readUInt64();
            long linkCount = buffer.readUInt64();

            // Negative means the unsigned value exceeded Long.MAX_VALUE. Both values must also fit
            // in an int for caching.
            if (length < 0 || length != (int) length) {
                throw new MdfException("Block length " + length + " not supported at Block " + position);
            }
            if (linkCount < 0 || linkCount != (int) linkCount) {
                throw new MdfException("Link count " + linkCount + " not supported at Block " + position);
            }
            // Links take 8 bytes each. E.g. 3 links and length 200 give 224 bytes cached from
            // position + 24.
            long regionLength = 8 * linkCount + length;
            // The sum can overflow an int even when both parts fit, e.g. 2^28 links already need
            // 2^31 bytes.
            if (regionLength != (int) regionLength) {
                throw new MdfException("Block length " + length + " with link count " + linkCount
                        + " not supported at Block " + position);
            }
            block.init(headerReserved, length, linkCount);

            // assure all data region is cached to speed up the read
            try (RegionHandle regionData = buffer.assureCached(position + Block.HEADER_LENGTH, (int) regionLength)) {
                // Links must be read before publishing, because the consumer inspects the link
                // array for proxies.
                block.readLinks(buffer);
                if (linkConsumer != null) {
                    publishToConsumer(linkConsumer, block);
                }

                block.readData(buffer);
            }

            // replace proxy by block
            Block oldBlock = blocks.put(block.getOrgPosition(), block);
            if (oldBlock instanceof BlockProxy) {
                ((BlockProxy) oldBlock).setBlock(block);
            }

            blockList.add(block);

            return block;
        }
    }

    /**
     * Publish the positions of all links of the first link segment that are still proxies to the consumer.
     *
     * @param linkConsumer the consumer receiving the link positions
     * @param block the block whose links are published
     */
    private static void publishToConsumer(LongConsumer linkConsumer, Block block) {
        // Only the first link segment is followed, so blocks reachable only through other segments
        // are never queued.
        Block[][] linkSegments = block.getLinkSegments();
        if (linkSegments.length <= 0) {
            return;
        }
        for (Block link : linkSegments[0]) {
            if (link instanceof BlockProxy) {
                linkConsumer.accept(link.getPosition());
            }
        }
    }

    /**
     * read all blocks described in the file, i.e. read all blocks identified via links
     */
    public void readAllBlocks() {
        if (buffer == null) {
            throw new IllegalStateException("Instance created for writing, cannot read.");
        }

        // blocks already read
        Set<Long> read = new HashSet<>();
        // Seeds the read set with real blocks already loaded, e.g. the header block after read().
        for (Map.Entry<Long, Block> entry : blocks.entrySet()) {
            Block block = entry.getValue();
            if (block != null && !(block instanceof BlockProxy)) {
                read.add(entry.getKey());
            }
        }
        Set<Long> toRead = new HashSet<>();
        // Skips positions already read. Using a set drops links that several blocks share.
        LongConsumer linkConsumer = (link) -> {
            Long key = link;
            if (!read.contains(key)) {
                toRead.add(key);
            }
        };

        // start with header
        publishToConsumer(linkConsumer, getHD());

        // read queued blocks. Read from low to high position to improve caching
        for (int size = toRead.size(); size > 0; size = toRead.size()) {
            Long[] positions = toRead.toArray(new Long[size]);
            Arrays.sort(positions);
            read.addAll(toRead);
            toRead.clear();
            for (Long position : positions) {
                readBlock(position, linkConsumer);
            }
        }

        // unproxy links in already read or build blocks
        for (Map.Entry<Long, Block> entry : blocks.entrySet()) {
            // Runs after all reads, so links still holding proxies can be swapped for the loaded
            // blocks.
            entry.getValue().unproxyLinks();
        }
    }

    private Block createBlock(BlockType blockType) {
        Supplier<Block> supplier = blockSuppliers.get(blockType);
        if (supplier != null) {
            return supplier.get();
        }

        return new BlockOther(this, blockType);
    }

    /**
     * triggers reading of the header block
     *
     * @return the headerBlock
     */
    public BlockHD getHD() {
        if (blockHD == null) {
            // On a writing instance this throws unless setBlockHD was called first.
            blockHD = (BlockHD) readBlock(64, null);
        }
        return blockHD;
    }

    /**
     * @param blockHD the blockHD to set
     */
    public void setBlockHD(BlockHD blockHD) {
        this.blockHD = blockHD;
    }

    /**
     * Writes the 64-byte identification header, then every queued block, starting with the header
     * block.
     */
    public void writeAllBlocks(OutputStream os) throws IOException {
        // write file id

        // Info-Block

        ByteBuffer bb = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        bb.put(Bytes.to1ByteString(idFile));
        bb.put(Bytes.to1ByteString(fileVersion));
        bb.put(Bytes.to1ByteString(idProg));
        // After three 8-byte fields the position is 24. Skipping 4 puts idVer at 28, the offset
        // read() expects. The remaining bytes stay zero from allocate, so the unfinalized flags at
        // 60 are written as 0.
        bb.position(bb.position() + 4);     // leave 4 bytes as reserved for "default byte order" and "default floating point format"
        bb.putShort(idVer);
        // leave additional bytes reserved

        os.write(bb.array());

        // Queued first so the header block gets position 64, matching getHD.
        queueChildBlock(blockHD);

        Block block;
        // Blocks queued while this loop runs are also written, until the queue is empty.
        while ((block = writeQueue.poll()) != null) {
            block.write(os);
            // Must match the padding in queueChildBlock, or the bytes written drift from the
            // promised positions. A length that is already a multiple of 8 still gets 8 bytes,
            // e.g. 24 gives 8 and 30 gives 2.
            long paddingBytes = 8 - block.getLength() % 8;
            writePadding(os, paddingBytes);
        }
    }

    private static void writePadding(OutputStream os, long paddingLength) throws IOException {
        for (int i = 0; i < paddingLength; i++) {
            os.write(NULL_BYTE);
        }
    }

    /**
     * adds a block to the list of blocks that need to be written to the stream
     *
     * @param block the block
     * @return the original position of the block
     */
    public long queueChildBlock(Block block) {
        long length = block.getLength();
        // E.g. length 100 pads to 104. A length of 96 pads to 104 as well, keeping this in step
        // with writeAllBlocks.
        long paddedLength = length + 8 - length % 8;
        writeQueue.add(block);
        // Returns the position before advancing, so the first queued block gets 64.
        long startPosition = nextBlockPosition;
        nextBlockPosition += paddedLength;
        return startPosition;
    }

    @Override
    public void close() throws Exception {
        // Writing instances have no buffer to close.
        if (buffer != null) {
            buffer.close();
        }
    }
}
