/*
 * Represents an event block with a fixed set of links in segment 0 (next, parent, range, name,
 * comment) plus variable scope and attachment link lists in their own segments. It also holds
 * byte-coded type, sync, range and cause values, each with an enum view. `readData` reads the
 * fixed fields in stream order, sizes the two segments from the counts just read, moves the
 * trailing links into them and trims segment 0 back to the fixed links. The count setters grow the
 * matching segment, and every scope or attachment accessor checks its index against the current
 * count.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.EventCause;
import de.ixvania.mdf.EventType;
import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.RangeType;
import de.ixvania.mdf.SyncType;
import de.ixvania.mdf.buffer.Buffer;

public class BlockEV extends Block {

    private static final BlockType BLOCK_TYPE = BlockType.EV;

    /**
     * Segment numbers passed to `getLink` and `setLink`; segment 0 holds the fixed links by
     * position.
     */
    private static final int LINK_SEGMENT_SCOPE = 1;
    private static final int LINK_SEGMENT_ATTACHMENT = 2;

    private static final int FLAG_POST_PROCESSING = 0;

    private byte type;
    private byte syncType;
    private byte rangeType;
    private byte cause;
    private byte flags;

    private int scopeCount;
    /**
     * Held as 16 bits because it is read with `readInt16`; `setAttachmentCount` narrows the
     * segment result back to short.
     */
    private short attachmentCount;
    private short creatorIndex;
    private long syncBaseValue;
    private double syncFactor;

    public BlockEV(MdfFile mdfFile) {
        super(mdfFile);
    }

    @Override
    public BlockType getBlockType() {
        return BLOCK_TYPE;
    }

    @Override
    public void readData(Buffer buffer) {

        type = buffer.readInt8();
        syncType = buffer.readInt8();
        rangeType = buffer.readInt8();
        cause = buffer.readInt8();
        flags = buffer.readInt8();
        buffer.readInt8(); // reserved
        buffer.readInt16(); // reserved
        scopeCount = buffer.readInt32();
        attachmentCount = buffer.readInt16();
        creatorIndex = buffer.readInt16();
        syncBaseValue = buffer.readInt64();
        syncFactor = buffer.readReal64();

        // Has to run before the copies below, so both segments can take `scopeCount` and
        // `attachmentCount` links.
        resizeSegments(scopeCount, attachmentCount);

        // Copying starts after the fixed links. With five fixed links, 2 scopes and 1 attachment,
        // positions 5 and 6 fill the scope segment and position 7 the attachment segment, each
        // call feeding its running offset to the next.
        int linkOffset = BLOCK_TYPE.getExpectedLinkCount();
        linkOffset = copyToLinks(linkOffset, LINK_SEGMENT_SCOPE, scopeCount);
        linkOffset = copyToLinks(linkOffset, LINK_SEGMENT_ATTACHMENT, attachmentCount);

        // Cuts segment 0 back so that only the fixed links remain there by position once the
        // trailing ones have been copied out.
        shrinkLinkSegment(0, BLOCK_TYPE.getExpectedLinkCount());
    }


    // Links

    public Block getEvNext() {
        return getLink(0, 0);
    }

    public void setEvNext(Block link) {
        setLink(link, 0, 0);
    }

    public Block getEvParent() {
        return getLink(0, 1);
    }

    public void setEvParent(Block link) {
        setLink(link, 0, 1);
    }

    public Block getEvRange() {
        return getLink(0, 2);
    }

    public void setEvRange(Block link) {
        setLink(link, 0, 2);
    }

    public Block getTxName() {
        return getLink(0, 3);
    }

    public void setTxName(Block link) {
        setLink(link, 0, 3);
    }

    public Block getMdComment() {
        return getLink(0, 4);
    }

    public void setMdComment(Block link) {
        setLink(link, 0, 4);
    }

    public Block getScope(int scopeIndex) {
        checkIndex(scopeIndex, 0, getScopeCount(), "Scope");
        return getLink(LINK_SEGMENT_SCOPE, scopeIndex);
    }

    /**
     * Takes the link first and the index second, the reverse of `BlockDL.setData`.
     */
    public void setScope(Block link, int scopeIndex) {
        checkIndex(scopeIndex, 0, getScopeCount(), "Scope");
        setLink(link, LINK_SEGMENT_SCOPE, scopeIndex);
    }

    public Block getAttachment(int attachmentIndex) {
        checkIndex(attachmentIndex, 0, getAttachmentCount(), "Attachment");
        return getLink(LINK_SEGMENT_ATTACHMENT, attachmentIndex);
    }

    public void setAttachment(Block link, int attachmentIndex) {
        checkIndex(attachmentIndex, 0, getAttachmentCount(), "Attachment");
        setLink(link, LINK_SEGMENT_ATTACHMENT, attachmentIndex);
    }


    // Values

    public byte getTypeRaw() {
        return type;
    }

    public EventType getType() {
        return EventType.getByRaw(type);
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setType(EventType type) {
        this.type = type.getRaw();
    }

    public byte getSyncTypeRaw() {
        return syncType;
    }

    public SyncType getSyncType() {
        return SyncType.getByRaw(syncType);
    }

    public void setSyncType(byte syncType) {
        this.syncType = syncType;
    }

    public void setSyncType(SyncType syncType) {
        this.syncType = syncType.getRaw();
    }

    public byte getRangeTypeRaw() {
        return rangeType;
    }

    public RangeType getRangeType() {
        return RangeType.getByRaw(rangeType);
    }

    public void setRangeType(byte rangeType) {
        this.rangeType = rangeType;
    }

    public void setRangeType(RangeType rangeType) {
        this.rangeType = rangeType.getRaw();
    }

    public byte getCauseRaw() {
        return cause;
    }

    public EventCause getCause() {
        return EventCause.getByRaw(cause);
    }

    public void setCause(byte cause) {
        this.cause = cause;
    }

    public void setCause(EventCause cause) {
        this.cause = cause.getRaw();
    }

    public byte getFlags() {
        return flags;
    }

    public void setFlags(byte flags) {
        this.flags = flags;
    }

    /**
     * Returns whether the bit actually changed, so a caller can tell a no-op from an update.
     */
    protected boolean setFlag(int bit, boolean newValue) {
        byte newFlags = (byte) setFlag(flags, bit, newValue);
        boolean result = flags != newFlags;
        flags = newFlags;
        return result;
    }

    public boolean hasPostProcessingFlag() {
        return hasFlag1(flags, FLAG_POST_PROCESSING);
    }

    public boolean setPostProcessingFlag(boolean newValue) {
        return setFlag(FLAG_POST_PROCESSING, newValue);
    }

    public int getScopeCount() {
        return scopeCount;
    }

    public void setScopeCount(int scopeCount) {
        // Stores what `enlargeLinkSegment` returns rather than the argument, so the count follows
        // the segment size it reports.
        this.scopeCount = enlargeLinkSegment(LINK_SEGMENT_SCOPE, scopeCount);
    }

    public short getAttachmentCount() {
        return attachmentCount;
    }

    public void setAttachmentCount(short attachmentCount) {
        this.attachmentCount = (short) enlargeLinkSegment(LINK_SEGMENT_ATTACHMENT, attachmentCount);
    }

    public short getCreatorIndex() {
        return creatorIndex;
    }

    public void setCreatorIndex(short creatorIndex) {
        this.creatorIndex = creatorIndex;
    }

    public long getSyncBaseValue() {
        return syncBaseValue;
    }

    public void setSyncBaseValue(long syncBaseValue) {
        this.syncBaseValue = syncBaseValue;
    }

    public double getSyncFactor() {
        return syncFactor;
    }

    public void setSyncFactor(double syncFactor) {
        this.syncFactor = syncFactor;
    }

}
