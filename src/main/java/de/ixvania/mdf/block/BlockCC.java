/*
 * Holds a CC block: its fixed fields, a list of double values, and a run of reference links that
 * follows the fixed links. readData reads the header, sizes the value array from valueCount, then
 * copies referenceCount links into segment 1. The count fields bound the index checks in getValue,
 * setValue and the reference accessors, while the array and segment sizes are set only while
 * reading.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.ConversionType;
import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.buffer.Buffer;
import de.ixvania.mdf.buffer.RegionHandle;

public class BlockCC extends Block {

	private static final BlockType BLOCK_TYPE = BlockType.CC;

	/**
	 * Segment 0 holds the four fixed links used by the name, unit, comment and inverse accessors;
	 * references follow in segment 1.
	 */
	private static final int LINK_SEGMENT_REFERENCE = 1;
 
	/**
	 * Bit positions within the 16-bit flags field.
	 */
	private static final int FLAG_PRECISION_VALID = 0;
	private static final int FLAG_PHYSICAL_VALUE_RANGE_VALID = 1;
	private static final int FLAG_STATUS_STRING = 2;

	private byte conversionType;

	private byte precision;

	private short flags;
	
	private short referenceCount;

	private short valueCount;
	
	private double phyRangeMin;

	private double phyRangeMax;

	private double[] value = NO_DOUBLE;

	public BlockCC(MdfFile mdfFile) {
		super(mdfFile);
	}

	@Override
	public BlockType getBlockType() {
		return BLOCK_TYPE;
	}

	@Override
	public void readData(Buffer buffer) {
		// Header order: two bytes, flags, then the reference and value counts as shorts, then the
		// physical range as two doubles, followed by valueCount doubles.
		conversionType = buffer.readInt8();
		precision = buffer.readInt8();
		flags = buffer.readInt16();
		referenceCount = buffer.readInt16();
		valueCount = buffer.readInt16();
		phyRangeMin = buffer.readReal64();
		phyRangeMax = buffer.readReal64();
		value = newDoubleArray(valueCount);
		// The cached range is 8 bytes per value, taken from the array just sized to valueCount.
		try (RegionHandle regionHandle = buffer.assureCached(buffer.getPosition(), value.length * 8)) {
			for (int i = 0; i < valueCount; i++) {
				value[i] = buffer.readReal64();
			}
		}
		
		// References come right after the fixed links, so copying starts at the expected link
		// count; segment 0 is then shrunk to that same count.
		resizeSegments(referenceCount);
		int linkOffset = BLOCK_TYPE.getExpectedLinkCount();
		linkOffset = copyToLinks(linkOffset, LINK_SEGMENT_REFERENCE, referenceCount);
		shrinkLinkSegment(0, BLOCK_TYPE.getExpectedLinkCount());
	}

	public Block getTxName() {
		return getLink(0, 0);
	}

	public void setTxName(Block link) {
		setLink(link, 0, 0);
	}

	public Block getMdUnit() {
		return getLink(0, 1);
	}

	public void setMdUnit(Block link) {
		setLink(link, 0, 1);
	}

	public Block getMdComment() {
		return getLink(0, 2);
	}

	public void setMdComment(Block link) {
		setLink(link, 0, 2);
	}

	public Block getCcInverse() {
		return getLink(0, 3);
	}

	public void setCcInverse(Block link) {
		setLink(link, 0, 3);
	}

	public Block getReference(int index) {
		checkIndex(index, 0, getReferenceCount(), "Reference");
		return getLink(LINK_SEGMENT_REFERENCE, index);
	}

	public void setReference(int index, Block link) {
		checkIndex(index, 0, getReferenceCount(), "Reference");
		setLink(link, LINK_SEGMENT_REFERENCE, index);
	}

	public byte getConversionTypeRaw() {
		return conversionType;
	}

	public ConversionType getConversionType() {
		return ConversionType.getByRaw(conversionType);
	}

	public void setConversionType(byte conversionType) {
		this.conversionType = conversionType;
	}

	public void setConversionType(ConversionType conversionType) {
		this.conversionType = conversionType.getRaw();
	}

	/**
	 * The byte widens to int here, and setPrecision keeps only the low 8 bits, so 300 is stored as
	 * 44.
	 */
	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int precision) {
		this.precision = (byte)precision;
	}

	public short getFlags() {
		return flags;
	}

	public void setFlags(short flags) {
		this.flags = flags;
	}

	/**
	 * Works like the int version but narrows the result to the 16-bit field; returns whether the
	 * bit changed.
	 */
	protected boolean setFlag(int bit, boolean newValue) {
		final short newFlags = (short) setFlag(flags, bit, newValue);
		boolean result = flags != newFlags;
		flags = newFlags;
		return result;
	}

	public boolean hasPrecisionValidFlag() {
		return hasFlag1(flags, FLAG_PRECISION_VALID);
	}

	public boolean setPrecisionValidFlag(boolean newValue) {
		return setFlag(FLAG_PRECISION_VALID, newValue);
	}

	public boolean hasPhysicalValueRangeValidFlag() {
		return hasFlag1(flags, FLAG_PHYSICAL_VALUE_RANGE_VALID);
	}

	public boolean setPhysicalValueRangeValidFlag(boolean newValue) {
		return setFlag(FLAG_PHYSICAL_VALUE_RANGE_VALID, newValue);
	}

	public boolean hasStatusStringFlag() {
		return hasFlag1(flags, FLAG_STATUS_STRING);
	}

	public boolean setStatusStringFlag(boolean newValue) {
		return setFlag(FLAG_STATUS_STRING, newValue);
	}

	public short getReferenceCount() {
		return referenceCount;
	}

	/**
	 * Only the count changes; it is the bound that getReference and setReference check against.
	 */
	public void setReferenceCount(byte referenceCount) {
		this.referenceCount = referenceCount;
	}

	public short getValueCount() {
		return valueCount;
	}

	public void setValueCount(byte valueCount) {
		this.valueCount = valueCount;
	}

	public double getPhyRangeMin() {
		return phyRangeMin;
	}

	public void setPhyRangeMin(double phyRangeMin) {
		this.phyRangeMin = phyRangeMin;
	}

	public double getPhyRangeMax() {
		return phyRangeMax;
	}

	public void setPhyRangeMax(double phyRangeMax) {
		this.phyRangeMax = phyRangeMax;
	}

	public double getValue(int index) {
		checkIndex(index, 0, getValueCount(), "Value");
		return value[index];
	}

	public void setValue(int index, double value) {
		checkIndex(index, 0, getValueCount(), "Value");
		this.value[index] = value;
	}

	/**
	 * Returns the array itself, so writes through it change this block directly and bypass the
	 * index check.
	 */
	public double[] getValues() {
		return value;
	}
}
