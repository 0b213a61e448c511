/*
 * Holds a channel block: readData reads the fixed fields, then splits the links loaded with the
 * block into the fixed links in segment 0, the attachment links in segment 1 and an optional
 * default-X triple. Whether that triple is taken depends on the default-X flag just read. Getters
 * and setters index those segments, the flag helpers read and change single bits of flags, and
 * write rebuilds a fixed 160-byte little-endian image. Because the split depends on
 * attachmentCount and flags, both must be read before the links are distributed.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.ChannelType;
import de.ixvania.mdf.DataType;
import de.ixvania.mdf.LinkTriple;
import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.SyncType;
import de.ixvania.mdf.buffer.Buffer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BlockCN extends Block
{
	private static final BlockType BLOCK_TYPE = BlockType.CN;
	/**
	 * Segment indexes: link segment 0 holds the fixed links, link segment 1 the attachments, and
	 * triple segment 0 the default-X reference.
	 */
	private static final int TRIPLE_SEGMENT_DEFAULT_X = 0;
	private static final int LINK_SEGMENT_ATTACHMENT = 1;
	/**
	 * Bit indexes into flags used by hasFlag1 and setFlag; FLAG_DEFAULT_X_AXIS also decides
	 * whether readData takes a default-X triple.
	 */
	private static final int FLAG_ALL_VALUES_INVALID = 0;
	private static final int FLAG_INVALIDATION_BIT_VALID = 1;
	private static final int FLAG_PRECISION_VALID = 2;
	private static final int FLAG_VALUE_RANGE_VALID = 3;
	private static final int FLAG_LIMIT_RANGE_VALID = 4;
	private static final int FLAG_EXTENDED_LIMIT_RANGE_VALID = 5;
	private static final int FLAG_DISCRETE_VALUE = 6;
	private static final int FLAG_CALIBRATION = 7;
	private static final int FLAG_CALCULATED = 8;
	private static final int FLAG_VIRTUAL = 9;
	private static final int FLAG_BUS_EVENT = 10;
	private static final int FLAG_MONOTONOUS = 11;
	private static final int FLAG_DEFAULT_X_AXIS = 12;

	private byte type;
	private byte syncType;
	private byte dataType;
	private byte bitOffset;
	private int byteOffset;
	private int bitCount;
	private int flags;
	private int invalidationBitPos;
	private byte precision;
	/**
	 * Read as a 16-bit value; readData uses it to size and fill the attachment segment, and
	 * getAtReference and setAtReference use it as their index bound.
	 */
	private short attachmentCount;
	private double valRangeMin;
	private double valRangeMax;
	private double limitMin;
	private double limitMax;
	private double limitExtMin;
	private double limitExtMax;

	public BlockCN(MdfFile mdfFile)
	{
		super(mdfFile);
	}

	@Override
	public BlockType getBlockType()
	{
		return BLOCK_TYPE;
	}

	@Override
	public void readData(Buffer buffer)
	{
		// Fields are read in file order; the single reserved byte after precision must be consumed
		// so that attachmentCount and the six doubles line up.
		type = buffer.readInt8();
		syncType = buffer.readInt8();
		dataType = buffer.readInt8();
		bitOffset = buffer.readInt8();
		byteOffset = buffer.readInt32();
		bitCount = buffer.readInt32();
		flags = buffer.readInt32();
		invalidationBitPos = buffer.readInt32();
		precision = buffer.readInt8();
		/* reserved */ buffer.readInt8();
		attachmentCount = buffer.readInt16();
		valRangeMin = buffer.readReal64();
		valRangeMax = buffer.readReal64();
		limitMin = buffer.readReal64();
		limitMax = buffer.readReal64();
		limitExtMin = buffer.readReal64();
		limitExtMax = buffer.readReal64();

		// resizeSegments receives attachmentCount before copyToLinks fills the attachment segment.
		resizeSegments(attachmentCount);
		tripleSegments = LinkTriple.newSegments(1);

		// linkOffset walks the links that follow the fixed ones: with N fixed links and two
		// attachments, copyToLinks takes offsets N and N+1 and returns the next offset, N+2, where
		// the default-X triple starts if the flag is set.
		int linkOffset = BLOCK_TYPE.getExpectedLinkCount();

		linkOffset = copyToLinks(linkOffset, LINK_SEGMENT_ATTACHMENT, attachmentCount);
		// A count of 0 when the default-X flag is clear means no triple is taken.
		linkOffset = copyToTriples(linkOffset, TRIPLE_SEGMENT_DEFAULT_X, hasDefaultXAxisFlag() ? 1 : 0);

		// Runs last, so the trailing links have already been copied out before segment 0 is cut
		// back to the fixed count.
		shrinkLinkSegment(0, BLOCK_TYPE.getExpectedLinkCount());
	}

	public BlockCN getCnNext()
	{
		Block block = getLink(0, 0);
		// The raw link is passed through getTyped with the expected CN type and the label
		// cn_cn_next; the name, source and conversion links follow the same pattern.
		return getTyped(block, BlockType.CN, "cn_cn_next");
	}

	public void setCnNext(BlockCN link)
	{
		setLink(link, 0, 0);
	}

	public Block getComposition()
	{
		return getLink(0, 1);
	}

	public void setComposition(Block link)
	{
		setLink(link, 0, 1);
	}

	public BlockTX getTxName()
	{
		Block block = getLink(0, 2);
		return getTyped(block, BlockType.TX, "cn_tx_name");
	}

	public void setTxName(BlockTX link)
	{
		setLink(link, 0, 2);
	}

	public BlockSI getSiSource()
	{
		Block block = getLink(0, 3);
		return getTyped(block, BlockType.SI, "cn_si_source");
	}

	public void setSiSource(BlockSI link)
	{
		setLink(link, 0, 3);
	}

	public BlockCC getCcConversion()
	{
		Block block = getLink(0, 4);
		return getTyped(block, BlockType.CC, "cn_cc_conversion");
	}

	public void setCcConversion(BlockCC link)
	{
		setLink(link, 0, 4);
	}

	public Block getData()
	{
		return getLink(0, 5);
	}

	public void setData(Block link)
	{
		setLink(link, 0, 5);
	}

	public Block getMdUnit()
	{
		return getLink(0, 6);
	}

	public void setMdUnit(Block link)
	{
		setLink(link, 0, 6);
	}

	public Block getMdComment()
	{
		return getLink(0, 7);
	}

	public void setMdComment(Block link)
	{
		setLink(link, 0, 7);
	}

	public Block getAtReference(int index)
	{
		// Indexes are valid from 0 to attachmentCount minus one; the bound comes from the field,
		// so it follows whatever readData read or was set later.
		checkIndex(index, 0, getAttachmentCount(), "Attachment");
		return getLink(LINK_SEGMENT_ATTACHMENT, index);
	}

	public void setAtReference(int index, Block link)
	{
		checkIndex(index, 0, getAttachmentCount(), "Attachment");
		setLink(link, LINK_SEGMENT_ATTACHMENT, index);
	}

	public LinkTriple getDefaultX()
	{
		// Always reads entry 0 of the default-X triple segment, whether or not the default-X flag
		// is set.
		return getTriple(TRIPLE_SEGMENT_DEFAULT_X, 0);
	}

	public byte getTypeRaw()
	{
		return type;
	}

	public ChannelType getType()
	{
		return ChannelType.getByRaw(type);
	}

	public void setType(byte type)
	{
		this.type = type;
	}

	/**
	 * The enum overloads of the setters store getRaw(), so the raw view and the enum view of type,
	 * syncType and dataType always share one byte field.
	 */
	public void setType(ChannelType type)
	{
		this.type = type.getRaw();
	}

	public byte getSyncTypeRaw()
	{
		return syncType;
	}

	public SyncType getSyncType()
	{
		return SyncType.getByRaw(syncType);
	}

	public void setSyncType(byte syncType)
	{
		this.syncType = syncType;
	}

	public void setSyncType(SyncType syncType)
	{
		this.syncType = syncType.getRaw();
	}

	public byte getDataTypeRaw()
	{
		return dataType;
	}

	public DataType getDataType()
	{
		return DataType.getByRaw(dataType);
	}

	public void setDataType(byte dataType)
	{
		this.dataType = dataType;
	}

	public void setDataType(DataType dataType)
	{
		this.dataType = dataType.getRaw();
	}

	public byte getBitOffset()
	{
		return bitOffset;
	}

	public void setBitOffset(byte bitOffset)
	{
		this.bitOffset = bitOffset;
	}

	public int getByteOffset()
	{
		return byteOffset;
	}

	public void setByteOffset(int byteOffset)
	{
		this.byteOffset = byteOffset;
	}

	public int getBitCount()
	{
		return bitCount;
	}

	public void setBitCount(int bitCount)
	{
		this.bitCount = bitCount;
	}

	public int getFlags()
	{
		return flags;
	}

	public void setFlags(int flags)
	{
		this.flags = flags;
	}

	protected boolean setFlag(int bit, boolean newValue)
	{
		// Returns true only when the helper's result differs from the old flags, so a call that
		// leaves the bit unchanged returns false; the new value is stored either way.
		int newFlags = setFlag(flags, bit, newValue);
		boolean result = flags != newFlags;
		flags = newFlags;
		return result;
	}

	public boolean hasAllValuesInvalidFlag()
	{
		return hasFlag1(flags, FLAG_ALL_VALUES_INVALID);
	}

	public boolean setAllValuesInvalidFlag(boolean newValue)
	{
		return setFlag(FLAG_ALL_VALUES_INVALID, newValue);
	}

	public boolean hasInvalidationBitValidFlag()
	{
		return hasFlag1(flags, FLAG_INVALIDATION_BIT_VALID);
	}

	public boolean setInvalidationBitValidFlag(boolean newValue)
	{
		return setFlag(FLAG_INVALIDATION_BIT_VALID, newValue);
	}

	public boolean hasPrecisionValidFlag()
	{
		return hasFlag1(flags, FLAG_PRECISION_VALID);
	}

	public boolean setPrecisionValidFlag(boolean newValue)
	{
		return setFlag(FLAG_PRECISION_VALID, newValue);
	}

	public boolean hasValueRangeValidFlag()
	{
		return hasFlag1(flags, FLAG_VALUE_RANGE_VALID);
	}

	public boolean setValueRangeValidFlag(boolean newValue)
	{
		return setFlag(FLAG_VALUE_RANGE_VALID, newValue);
	}

	public boolean hasLimitRangeValidFlag()
	{
		return hasFlag1(flags, FLAG_LIMIT_RANGE_VALID);
	}

	public boolean setLimitRangeValidFlag(boolean newValue)
	{
		return setFlag(FLAG_LIMIT_RANGE_VALID, newValue);
	}

	public boolean hasExtendedLimitRangeValidFlag()
	{
		return hasFlag1(flags, FLAG_EXTENDED_LIMIT_RANGE_VALID);
	}

	public boolean setExtendedLimitRangeValidFlag(boolean newValue)
	{
		return setFlag(FLAG_EXTENDED_LIMIT_RANGE_VALID, newValue);
	}

	public boolean hasDiscreteValueFlag()
	{
		return hasFlag1(flags, FLAG_DISCRETE_VALUE);
	}

	public boolean setDiscreteValueFlag(boolean newValue)
	{
		return setFlag(FLAG_DISCRETE_VALUE, newValue);
	}

	public boolean hasCalibrationFlag()
	{
		return hasFlag1(flags, FLAG_CALIBRATION);
	}

	public boolean setCalibrationFlag(boolean newValue)
	{
		return setFlag(FLAG_CALIBRATION, newValue);
	}

	public boolean hasCalculatedFlag()
	{
		return hasFlag1(flags, FLAG_CALCULATED);
	}

	public boolean setCalculatedFlag(boolean newValue)
	{
		return setFlag(FLAG_CALCULATED, newValue);
	}

	public boolean hasVirtualFlag()
	{
		return hasFlag1(flags, FLAG_VIRTUAL);
	}

	public boolean setVirtualFlag(boolean newValue)
	{
		return setFlag(FLAG_VIRTUAL, newValue);
	}

	public boolean hasBusEventFlag()
	{
		return hasFlag1(flags, FLAG_BUS_EVENT);
	}

	public boolean setBusEventFlag(boolean newValue)
	{
		return setFlag(FLAG_BUS_EVENT, newValue);
	}

	public boolean hasMonotonousFlag()
	{
		return hasFlag1(flags, FLAG_MONOTONOUS);
	}

	public boolean setMonotonousFlag(boolean newValue)
	{
		return setFlag(FLAG_MONOTONOUS, newValue);
	}

	public boolean hasDefaultXAxisFlag()
	{
		// readData also calls this to decide whether a default-X triple is taken from the loaded
		// links, so flags must be read before the links are distributed.
		return hasFlag1(flags, FLAG_DEFAULT_X_AXIS);
	}

	public boolean setDefaultXAxisFlag(boolean newValue)
	{
		return setFlag(FLAG_DEFAULT_X_AXIS, newValue);
	}

	public int getInvalidationBitPos()
	{
		return invalidationBitPos;
	}

	public void setInvalidationBitPos(int invalidationBitPos)
	{
		this.invalidationBitPos = invalidationBitPos;
	}

	public byte getPrecision()
	{
		return precision;
	}

	public void setPrecision(byte precision)
	{
		this.precision = precision;
	}

	public short getAttachmentCount()
	{
		return attachmentCount;
	}

	public void setAttachmentCount(byte attachmentCount)
	{
		this.attachmentCount = attachmentCount;
	}

	public double getValRangeMin()
	{
		return valRangeMin;
	}

	public void setValRangeMin(double valRangeMin)
	{
		this.valRangeMin = valRangeMin;
	}

	public double getValRangeMax()
	{
		return valRangeMax;
	}

	public void setValRangeMax(double valRangeMax)
	{
		this.valRangeMax = valRangeMax;
	}

	public double getLimitMin()
	{
		return limitMin;
	}

	public void setLimitMin(double limitMin)
	{
		this.limitMin = limitMin;
	}

	public double getLimitMax()
	{
		return limitMax;
	}

	public void setLimitMax(double limitMax)
	{
		this.limitMax = limitMax;
	}

	public double getLimitExtMin()
	{
		return limitExtMin;
	}

	public void setLimitExtMin(double limitExtMin)
	{
		this.limitExtMin = limitExtMin;
	}

	public double getLimitExtMax()
	{
		return limitExtMax;
	}

	public void setLimitExtMax(double limitExtMax)
	{
		this.limitExtMax = limitExtMax;
	}

	@Override
	protected long calculateLength()
	{
		// Fixed size: a 24-byte header, eight 8-byte links (64) and 72 data bytes, made up of four
		// single bytes, four ints, precision plus three skipped bytes, and six doubles.
		return 160;
	}

	@Override
	public void write(OutputStream os) throws IOException
	{
		// Sized from getLength and set to little-endian, so the fixed-offset puts below fill
		// exactly one block image.
		ByteBuffer bb = ByteBuffer.allocate((int)getLength()).order(ByteOrder.LITTLE_ENDIAN);
		writeHeader(bb, getLength(), 8);

		// The next link is optional; the composition slot after it is left as zero bytes.
		putOrSkip(bb, getCnNext());
		bb.position(bb.position() + 8);
		putOrThrow(bb, getTxName(), "Channel must have a name");
		// The name link is required; the 40 bytes skipped here cover the remaining five link
		// slots.
		bb.position(bb.position() + 40);

		// The data section follows the same order as readData: four single bytes, then four ints.
		bb.put(type);
		bb.put(syncType);
		bb.put(dataType);
		bb.put(bitOffset);

		bb.putInt(byteOffset);
		bb.putInt(bitCount);
		bb.putInt(flags);
		bb.putInt(invalidationBitPos);

		bb.put(precision);
		// reserved, and the attachment count: no attachment links are written
		bb.position(bb.position() + 3);
		// The six doubles close the block and end exactly at byte 160.
		bb.putDouble(valRangeMin);
		bb.putDouble(valRangeMax);
		bb.putDouble(limitMin);
		bb.putDouble(limitMax);
		bb.putDouble(limitExtMin);
		bb.putDouble(limitExtMax);
		os.write(bb.array());
	}
}
