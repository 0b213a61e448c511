/*
 * Opens a measurement file through a file buffer, loads all of its blocks up front, and then
 * answers queries from the loaded header block: the file history, the header comment and a flat
 * list of channel groups. A comment block may hold plain text or XML, and both forms are wrapped
 * in the same result type. Duplicate channel group names are made unique with numeric suffixes.
 * The reader owns the underlying file and releases it in close.
 */
package de.ixvania.mdf.api;

import de.ixvania.mdf.MdfException;
import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.block.Block;
import de.ixvania.mdf.block.BlockCG;
import de.ixvania.mdf.block.BlockDG;
import de.ixvania.mdf.block.BlockFH;
import de.ixvania.mdf.block.BlockMD;
import de.ixvania.mdf.block.BlockTX;
import de.ixvania.mdf.block.BlockType;
import de.ixvania.mdf.buffer.FileBuffer;
import de.ixvania.mdf.xml.CommentParser;
import de.ixvania.mdf.xml.FileHistory;
import de.ixvania.mdf.xml.HeaderComment;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;

import net.cytavex.mdf.v4.FHcomment;
import net.cytavex.mdf.v4.HDcomment;

/**
 * MDF-Reader.
 */
public class MdfReader implements AutoCloseable {

    private final MdfFile mdfFile;
    /**
     * Maps each original group name either to the first group seen with it or, once a duplicate
     * has appeared, to the next suffix number as a Long. See fixName.
     */
    private Map<String, Object> channelGroupMap = new HashMap<>();

    /**
     * Opens an mdf file for reading.
     *
     * @param file File to read.
     * @throws IOException Error on accessing I/O.
     */
    public MdfReader(Path file) throws IOException {
        FileBuffer buffer = new FileBuffer(file);
        mdfFile = new MdfFile(buffer);
        // Both reads must succeed before the reader is usable. If either throws a runtime
        // exception, the buffer is closed here, because the caller never gets an object it could
        // close.
        try {
            mdfFile.read();
            mdfFile.readAllBlocks();
        } catch (RuntimeException e) {
            buffer.close();
            throw e;
        }
    }

    /**
     * Reads the mdf file history.
     *
     * @return File history.
     */
    public FileHistory readHistory() {
        BlockFH blockFh = mdfFile.getHD().getFhFirst();
        Block comment = blockFh.getMdComment();
        // Only the first history block's comment is read. A TX block yields plain text, and an MD
        // block is parsed as XML.
        if (comment.getBlockType() == BlockType.TX) {
            return new FileHistory(((BlockTX) comment).getTxData());

        } else if (comment.getBlockType() == BlockType.MD) {
            try {
                String content = ((BlockMD) comment).getMdDataXml();
                FHcomment fhcomment = new CommentParser().readFHComment(content);
                return new FileHistory(fhcomment);

            } catch (JAXBException e) {
                // XML binding errors are rethrown unchecked, so callers need no checked exception
                // handling.
                throw new MdfException(e.getMessage(), e);
            }

        } else {
            throw new MdfException("Unexpected block type " + comment.getBlockType() + " for fh_md_comment. Expected ##TX or ##MD.");
        }
    }

    /**
     * Reads the header comment.
     *
     * @return Header comment.
     */
    public HeaderComment readHeaderComment() {
        Block block = mdfFile.getHD().getMdComment();
        if (block == null) {
            // hd_md_comment is optional
            return new HeaderComment("");
        } else if (block.getBlockType() == BlockType.TX) {
            return new HeaderComment(((BlockTX) block).getTxData());

        } else if (block.getBlockType() == BlockType.MD) {
            try {
                String content = ((BlockMD) block).getMdDataXml();
                HDcomment hdcomment = new CommentParser().readHDComment(content);
                return new HeaderComment(hdcomment);

            } catch (JAXBException e) {
                throw new MdfException(e.getMessage(), e);
            }

        } else {
            throw new MdfException("Unexpected block type " + block.getBlockType() + " for hd_md_comment. Expected ##TX or ##MD.");
        }
    }

    /**
     * Reads the existing channel groups.
     * @return List of channel groups.
     */
    public List<ChannelGroup> readChannelGroups() {
        List<ChannelGroup> channelGroups = new ArrayList<>();
        // Resetting the map makes renaming start fresh on every call, so repeated calls give the
        // same names.
        this.channelGroupMap = new HashMap<>();
        BlockDG dgFirst = mdfFile.getHD().getDgFirst();
        addChannelGroups(channelGroups, dgFirst);
        return channelGroups;
    }

    /**
     * Walks the data group chain recursively in file order and adds one group per data group,
     * built from its first channel group only. Data groups without a channel group are skipped.
     */
    private void addChannelGroups(List<ChannelGroup> channelGroups, BlockDG blockDg) {
        if (blockDg != null) {
            BlockCG blockCg = blockDg.getCgFirst();
            if (blockCg != null) {
                ChannelGroup channelGroup = new ChannelGroup(blockDg, blockCg);
                fixName(channelGroup);
                channelGroups.add(channelGroup);
            }
            BlockDG blockDgNext = blockDg.getDgNext();
            addChannelGroups(channelGroups, blockDgNext);
        }
    }

    /**
     * The first duplicate of a name renames both groups to name_0 and name_1 and stores 2. Later
     * duplicates take the stored number and increment it, so three groups named A become A_0, A_1,
     * A_2.
     */
    private void fixName(ChannelGroup group) {
        String name = group.getName();
        Object obj = this.channelGroupMap.get(name);
        if (obj == null) {
            channelGroupMap.put(name, group);

        } else if (obj instanceof ChannelGroup) {
            ChannelGroup other = (ChannelGroup) obj;
            other.setName(other.getName() + "_0");
            group.setName(name + "_1");
            channelGroupMap.put(name, 2L);

        } else if (obj instanceof Long) {
            long index = (Long) obj;
            group.setName(name + "_" + index);
            channelGroupMap.put(name, ++index);
        }
    }

    @Override
    public void close() throws Exception {
        if (mdfFile != null) {
            mdfFile.close();
        }
    }

}
