/*
 * Holds the fields of a CA block and keeps its variable-length arrays and link segments sized to
 * match them. readData reads the fixed header and then one size per dimension. From those sizes it
 * derives dimensionSum and dimensionProduct. Those two totals, together with the flags and the
 * storage type, decide how many axis values, cycle counts and links follow. Every setter that can
 * change one of these counts re-runs the matching enlarge step, so the arrays here only ever grow.
 * Accessors check an index against the current count rather than the array length, so entries past
 * a reduced count stay hidden.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.ArrayType;
import de.ixvania.mdf.LinkTriple;
import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.StorageType;
import de.ixvania.mdf.buffer.Buffer;
import de.ixvania.mdf.buffer.RegionHandle;

public class BlockCA extends Block {

	private static final BlockType BLOCK_TYPE = BlockType.CA;

	/**
	 * Indexes of the triple segments, in the order readData passes their counts to
	 * LinkTriple.newSegments.
	 */
	private static final int TRIPLE_SEGMENT_DYNAMIC_SIZE = 0;
	private static final int TRIPLE_SEGMENT_INPUT_QUANTITY = 1;
	private static final int TRIPLE_SEGMENT_OUTPUT_QUANTITY = 2;
	private static final int TRIPLE_SEGMENT_COMPARISON_QUANTITY = 3;
	private static final int TRIPLE_SEGMENT_AXIS = 4;

	/**
	 * Indexes of the plain link segments; segment 0 is left for the fixed links, of which
	 * getComposition uses the first.
	 */
	private static final int LINK_SEGMENT_DATA = 1;
	private static final int LINK_SEGMENT_CC_AXIS_CONVERSION = 2;

	/**
	 * Bit positions within flags, as passed to hasFlag1 and setFlag.
	 */
	private static final int FLAG_DYNAMIC_SIZE = 0;
	private static final int FLAG_INPUT_QUANTITY = 1;
	private static final int FLAG_OUTPUT_QUANTITY = 2;
	private static final int FLAG_COMPARISON_QUANTITY = 3;
	private static final int FLAG_AXIS = 4;
	private static final int FLAG_FIXED_AXIS = 5;
	private static final int FLAG_INVERSE_LAYOUT = 6;
	private static final int FLAG_LEFT_OPEN_INTERVAL = 7;

	private byte type;

	private byte storageType;

	private short dimensionCount;

	private int flags;

	private int byteOffsetBase;

	private int invalidationBitPosBase;

	/**
	 * One size per dimension; an entry of zero or less counts toward neither dimensionSum nor
	 * dimensionProduct.
	 */
	private long[] dimensionSize = NO_LONG;

	private double[] axisValue = NO_DOUBLE;

	private long[] cycleCount = NO_LONG;

	/**
	 * Cached totals written by calculateDimension. The defaults 0 and 1 are the sum and product of
	 * no dimensions, so a block with no positive size has no axis values but still one cycle count
	 * and one data link under template storage.
	 */
	private int dimensionSum = 0;

	private int dimensionProduct = 1;

	public BlockCA(MdfFile mdfFile) {
		super(mdfFile);
	}

	@Override
	public BlockType getBlockType() {
		return BLOCK_TYPE;
	}

	@Override
	public void readData(Buffer buffer) {
		// Fields are read in stored order: two bytes, a short, three ints, then dimensionCount
		// 64-bit sizes. The size loop must finish before calculateDimensionAndEnlargeArrays,
		// because every later count is derived from dimensionSize.
		type = buffer.readInt8();
		storageType = buffer.readInt8();
		dimensionCount = buffer.readInt16();
		flags = buffer.readInt32();
		byteOffsetBase = buffer.readInt32();
		invalidationBitPosBase = buffer.readInt32();
		dimensionSize = newLongs(dimensionCount);
		for (int i = 0; i < dimensionCount; i++) {
			dimensionSize[i] = buffer.readInt64();
		}
		calculateDimensionAndEnlargeArrays();
		// A product of one leaves the dimension unchanged, so nothing above enlarged the cycle counts.
		enlargeCycleCount();
		// The counts are captured only after the totals and flags are known, since each one
		// depends on them.
		final int axisValueCount = getAxisValueCount();
		final int cycleCountCount = getCycleCountCount();
		final int dataCount = getDataCount();
		final int dynamicSizeCount = getDynamicSizeCount();
		final int inputQuantityCount = getInputQuantityCount();
		final int outputQuantityCount = getOutputQuantityCount();
		final int comparisonQuantityCount = getComparisonQuantityCount();
		final int ccAxisConversionCount = getCcAxisConversionCount();
		final int axisCount = getAxisCount();
		// The buffer is asked to cache the byte range of the next values before they are read, and
		// try-with-resources closes the handle. multiplyExact throws ArithmeticException rather
		// than passing on a wrapped byte length.
		try (RegionHandle regionHandle = buffer.assureCached(buffer.getPosition(), Math.multiplyExact(axisValueCount, 8))) {
			for (int i = 0; i < axisValueCount; i++) {
				axisValue[i] = buffer.readReal64();
			}
		}
		try (RegionHandle regionHandle = buffer.assureCached(buffer.getPosition(), Math.multiplyExact(cycleCountCount, 8))) {
			for (int i = 0; i < cycleCountCount; i++) {
				cycleCount[i] = buffer.readInt64();
			}
		}
		// Segment sizes are set from the counts before any link is copied into them.
		resizeSegments(dataCount, ccAxisConversionCount);
		tripleSegments = LinkTriple.newSegments(dynamicSizeCount, inputQuantityCount, outputQuantityCount, comparisonQuantityCount, axisCount);
		// Links beyond the fixed ones follow in a set order: data, dynamic size, input, output and
		// comparison triples, axis conversions, then axis triples. Each copy returns the offset
		// where the next group starts. Example: with 2 data links, they take offsets expected+0
		// and expected+1, so the dynamic-size triples start at expected+2.
		int linkOffset = BLOCK_TYPE.getExpectedLinkCount();
		linkOffset = copyToLinks(linkOffset, LINK_SEGMENT_DATA, dataCount);
		linkOffset = copyToTriples(linkOffset, TRIPLE_SEGMENT_DYNAMIC_SIZE, dynamicSizeCount);
		linkOffset = copyToTriples(linkOffset, TRIPLE_SEGMENT_INPUT_QUANTITY, inputQuantityCount);
		linkOffset = copyToTriples(linkOffset, TRIPLE_SEGMENT_OUTPUT_QUANTITY, outputQuantityCount);
		linkOffset = copyToTriples(linkOffset, TRIPLE_SEGMENT_COMPARISON_QUANTITY, comparisonQuantityCount);
		linkOffset = copyToLinks(linkOffset, LINK_SEGMENT_CC_AXIS_CONVERSION, ccAxisConversionCount);
		copyToTriples(linkOffset, TRIPLE_SEGMENT_AXIS, axisCount);
	}

	/**
	 * Recomputes the sum and product of the positive dimension sizes, stores both, and returns a
	 * bit mask of which total grew: 1 for the sum, 2 for the product. A total that shrinks is
	 * stored but reports nothing, since arrays are only grown. Example: sizes {3, 0, 4} give sum 7
	 * and product 12; coming from the defaults 0 and 1, both grew, so the result is 3. toIntExact,
	 * addExact and multiplyExact throw ArithmeticException when a size or total leaves int range.
	 */
	private int calculateDimension() {
		// These locals shadow the fields, so the old totals stay readable through this for the
		// comparison below.
		int dimensionSum = 0, dimensionProduct = 1;
		for (int i = dimensionCount - 1; i >= 0; --i) {
			final long size = dimensionSize[i];
			if (size > 0) {
				final int intSize = Math.toIntExact(size);
				dimensionSum = Math.addExact(dimensionSum, intSize);
				dimensionProduct = Math.multiplyExact(dimensionProduct, intSize);
			}
		}
		int result = 0;
		if (this.dimensionSum != dimensionSum) {
			if (this.dimensionSum < dimensionSum) {
				result |= 1;
			}
			this.dimensionSum = dimensionSum;
		}
		if (this.dimensionProduct != dimensionProduct) {
			if (this.dimensionProduct < dimensionProduct) {
				result |= 2;
			}
			this.dimensionProduct = dimensionProduct;
		}
		return result;
	}

	/**
	 * Grows the axis values when the sum grew, and the cycle counts plus the data link segment
	 * when the product grew. The other arrays depend only on dimensionCount and the flags.
	 */
	private void calculateDimensionAndEnlargeArrays() {
		final int enlarge = calculateDimension();
		if (enlarge == 1 || enlarge == 3) {
			enlargeAxisValue();
		}
		if (enlarge == 2 || enlarge == 3) {
			enlargeCycleCount();
			enlargeLinkSegment(LINK_SEGMENT_DATA, getDataCount());
		}
	}

	/**
	 * Grows the array only when it is shorter than the current count; a long enough array is kept
	 * as it is.
	 */
	private void enlargeAxisValue() {
		final int newSize = getAxisValueCount();
		if (axisValue.length < newSize) {
			axisValue = copy(axisValue, newSize);
		}
	}

	private void enlargeCycleCount() {
		final int newSize = getCycleCountCount();
		if (cycleCount.length < newSize) {
			cycleCount = copy(cycleCount, newSize);
		}
	}

	public Block getComposition() {
		return getLink(0, 0);
	}

	public void setComposition(Block link) {
		setLink(link, 0, 0);
	}

	/**
	 * The index is checked against the current data count, which is 0 unless the storage type is
	 * template.
	 */
	public Block getData(int index) {
		checkIndex(index, 0, getDataCount(), "Data");
		return getLink(LINK_SEGMENT_DATA, index);
	}

	public void setData(int index, Block link) {
		checkIndex(index, 0, getDataCount(), "Data");
		setLink(link, LINK_SEGMENT_DATA, index);
	}

	public LinkTriple getDynamicSize(int dimension) {
		checkIndex(dimension, 0, getDynamicSizeCount(), "DynamicSize");
		return getTriple(TRIPLE_SEGMENT_DYNAMIC_SIZE, dimension);
	}

	public LinkTriple getInputQuantity(int dimension) {
		checkIndex(dimension, 0, getInputQuantityCount(), "InputQuantity");
		return getTriple(TRIPLE_SEGMENT_INPUT_QUANTITY, dimension);
	}

	public LinkTriple getOutputQuantity(int index) {
		checkIndex(index, 0, getOutputQuantityCount(), "OutputQuantity");
		return getTriple(TRIPLE_SEGMENT_OUTPUT_QUANTITY, index);
	}

	public LinkTriple getComparisonQuantity(int index) {
		checkIndex(index, 0, getComparisonQuantityCount(), "ComparisonQuantity");
		return getTriple(TRIPLE_SEGMENT_COMPARISON_QUANTITY, index);
	}

	public Block getCcAxisConversion(int dimension) {
		return getLink(LINK_SEGMENT_CC_AXIS_CONVERSION, dimension);
	}

	public void setCcAxisConversion(int index, Block link) {
		setLink(link, LINK_SEGMENT_CC_AXIS_CONVERSION, index);
	}

	public LinkTriple getAxis(int dimension) {
		checkIndex(dimension, 0, getAxisCount(), "Axis");
		return getTriple(TRIPLE_SEGMENT_AXIS, dimension);
	}

	public byte getTypeRaw() {
		return type;
	}

	public ArrayType getType() {
		return ArrayType.getByRaw(type);
	}

	public void setType(byte type) {
		this.type = type;
	}

	public void setType(ArrayType type) {
		this.type = type.getRaw();
	}

	public byte getStorageTypeRaw() {
		return storageType;
	}

	public StorageType getStorageType() {
		return StorageType.getByRaw(storageType);
	}

	/**
	 * A change of storage type can switch the cycle and data counts between 0 and
	 * dimensionProduct, so both are grown. An unchanged value skips that work.
	 */
	public void setStorageType(byte storageType) {
		final boolean changed = this.storageType != storageType;
		this.storageType = storageType;
		if (changed) {
			enlargeCycleCount();
			enlargeLinkSegment(LINK_SEGMENT_DATA, getDataCount());
		}
	}

	public void setStorageType(StorageType storageType) {
		setStorageType(storageType.getRaw());
	}

	public short getDimensionCount() {
		return dimensionCount;
	}

	/**
	 * Only growth touches storage: dimensionSize and every per-dimension segment are extended. A
	 * smaller count simply hides the tail.
	 */
	public void setDimensionCount(short dimensionCount) {
		if (this.dimensionCount == dimensionCount) {
			return;
		}
		final boolean enlarge = this.dimensionCount < dimensionCount;
		this.dimensionCount = dimensionCount;
		if (enlarge) {
			dimensionSize = copy(dimensionSize, dimensionCount);
			enlargeTripleSegment(TRIPLE_SEGMENT_DYNAMIC_SIZE, getDynamicSizeCount());
			enlargeTripleSegment(TRIPLE_SEGMENT_INPUT_QUANTITY, getInputQuantityCount());
			enlargeLinkSegment(LINK_SEGMENT_CC_AXIS_CONVERSION, getCcAxisConversionCount());
			enlargeTripleSegment(TRIPLE_SEGMENT_AXIS, getAxisCount());
		}
	}

	public int getFlags() {
		return flags;
	}

	/**
	 * Each set bit goes through its own setter so that the matching segment grows. The axis flag
	 * is cleared before the fixed-axis flag is applied and set after it, so setAxisFlag sizes the
	 * axis triples against the final fixed-axis state. The whole word is then stored, which also
	 * carries over bits that no setter handled.
	 */
	public void setFlags(int flags) {
		if (hasFlag1(flags, FLAG_DYNAMIC_SIZE)) {
			setDynamicSizeFlag(true);
		}
		if (hasFlag1(flags, FLAG_INPUT_QUANTITY)) {
			setInputQuantityFlag(true);
		}
		if (hasFlag1(flags, FLAG_OUTPUT_QUANTITY)) {
			setOutputQuantityFlag(true);
		}
		if (hasFlag1(flags, FLAG_COMPARISON_QUANTITY)) {
			setComparisonQuantityFlag(true);
		}
		final boolean hasAxis = hasFlag1(flags, FLAG_AXIS);
		if (!hasAxis) {
			setAxisFlag(false);
		}
		setFixedAxisFlag(hasFlag1(flags, FLAG_FIXED_AXIS));
		if (hasAxis) {
			setAxisFlag(true);
		}
		this.flags = flags;
	}

	/**
	 * Returns whether the bit actually changed; the flag setters use this to skip resizing.
	 */
	protected boolean setFlag(int bit, boolean newValue) {
		final int newFlags = setFlag(flags, bit, newValue);
		boolean result = flags != newFlags;
		flags = newFlags;
		return result;
	}

	public boolean hasDynamicSizeFlag() {
		return hasFlag1(flags, FLAG_DYNAMIC_SIZE);
	}

	public boolean setDynamicSizeFlag(boolean newValue) {
		final boolean result = setFlag(FLAG_DYNAMIC_SIZE, newValue);
		if (result) {
			enlargeTripleSegment(TRIPLE_SEGMENT_DYNAMIC_SIZE, getDynamicSizeCount());
		}
		return result;
	}

	public boolean hasInputQuantityFlag() {
		return hasFlag1(flags, FLAG_INPUT_QUANTITY);
	}

	public boolean setInputQuantityFlag(boolean newValue) {
		final boolean result = setFlag(FLAG_INPUT_QUANTITY, newValue);
		if (result) {
			enlargeTripleSegment(TRIPLE_SEGMENT_INPUT_QUANTITY, getInputQuantityCount());
		}
		return result;
	}

	public boolean hasOutputQuantityFlag() {
		return hasFlag1(flags, FLAG_OUTPUT_QUANTITY);
	}

	public boolean setOutputQuantityFlag(boolean newValue) {
		final boolean result = setFlag(FLAG_OUTPUT_QUANTITY, newValue);
		if (result) {
			enlargeTripleSegment(TRIPLE_SEGMENT_OUTPUT_QUANTITY, getOutputQuantityCount());
		}
		return result;
	}

	public boolean hasComparisonQuantityFlag() {
		return hasFlag1(flags, FLAG_COMPARISON_QUANTITY);
	}

	public boolean setComparisonQuantityFlag(boolean newValue) {
		final boolean result = setFlag(FLAG_COMPARISON_QUANTITY, newValue);
		if (result) {
			enlargeTripleSegment(TRIPLE_SEGMENT_COMPARISON_QUANTITY, getComparisonQuantityCount());
		}
		return result;
	}

	public boolean hasAxisFlag() {
		return hasFlag1(flags, FLAG_AXIS);
	}

	/**
	 * When the axis bit changes, the conversions follow dimensionCount. The axis triples grow only
	 * when fixed axis is off, matching getAxisCount.
	 */
	public boolean setAxisFlag(boolean newValue) {
		final boolean result = setFlag(FLAG_AXIS, newValue);
		if (result) {
			enlargeLinkSegment(LINK_SEGMENT_CC_AXIS_CONVERSION, getCcAxisConversionCount());
			if (!hasFixedAxisFlag()) {
				enlargeTripleSegment(TRIPLE_SEGMENT_AXIS, getAxisCount());
			}
		}
		return result;
	}

	public boolean hasFixedAxisFlag() {
		return hasFlag1(flags, FLAG_FIXED_AXIS);
	}

	/**
	 * Axis values grow only on a real change. The axis triples are resized whenever the axis flag
	 * is set, even if this call changed nothing.
	 */
	public boolean setFixedAxisFlag(boolean newValue) {
		final boolean result = setFlag(FLAG_FIXED_AXIS, newValue);
		if (result) {
			enlargeAxisValue();
		}
		if(hasAxisFlag()) {
			enlargeTripleSegment(TRIPLE_SEGMENT_AXIS, getAxisCount());
		}
		return result;
	}

	public boolean hasInverseLayoutFlag() {
		return hasFlag1(flags, FLAG_INVERSE_LAYOUT);
	}

	public boolean setInverseLayoutFlag(boolean newValue) {
		return setFlag(FLAG_INVERSE_LAYOUT, newValue);
	}

	public boolean hasLeftOpenIntervalFlag() {
		return hasFlag1(flags, FLAG_LEFT_OPEN_INTERVAL);
	}

	public boolean setLeftOpenIntervalFlag(boolean newValue) {
		return setFlag(FLAG_LEFT_OPEN_INTERVAL, newValue);
	}

	/**
	 * getAxisCount uses this test to decide whether axis triples exist.
	 */
	public boolean hasAxisNonFixedFlags() {
		return hasFlag10(flags, FLAG_AXIS, FLAG_FIXED_AXIS);
	}

	public int getByteOffsetBase() {
		return byteOffsetBase;
	}

	public void setByteOffsetBase(int byteOffsetBase) {
		this.byteOffsetBase = byteOffsetBase;
	}

	public int getInvalidationBitPosBase() {
		return invalidationBitPosBase;
	}

	public void setInvalidationBitPosBase(int invalidationBitPosBase) {
		this.invalidationBitPosBase = invalidationBitPosBase;
	}

	public long getDimensionSize(int dimension) {
		checkIndex(dimension, 0, getDimensionCount(), "Dimension");
		return dimensionSize[dimension];
	}

	/**
	 * Totals are recomputed only when the value differs. Example: going from sizes {2, 3} to {2,
	 * 5} moves the product from 6 to 10, so cycle counts and data links grow under template
	 * storage.
	 */
	public void setDimensionSize(int dimension, long dimensionSize) {
		checkIndex(dimension, 0, getDimensionCount(), "Dimension");
		final boolean modified = this.dimensionSize[dimension] != dimensionSize;
		this.dimensionSize[dimension] = dimensionSize;
		if (modified) {
			calculateDimensionAndEnlargeArrays();
		}
	}

	public double getAxisValue(int index) {
		checkIndex(index, 0, getAxisValueCount(), "AxisValue");
		return axisValue[index];
	}

	/**
	 * The index is checked against the current count, not axisValue.length.
	 */
	public void setAxisValue(int index, double value) {
		checkIndex(index, 0, getAxisValueCount(), "AxisValue");
		axisValue[index] = value;
	}

	public long getCycleCount(int index) {
		checkIndex(index, 0, getCycleCountCount(), "CycleCount");
		return cycleCount[index];
	}

	public void setCycleCount(int index, long cycleCount) {
		checkIndex(index, 0, getCycleCountCount(), "CycleCount");
		this.cycleCount[index] = cycleCount;
	}

	public int getDimensionSum() {
		return dimensionSum;
	}

	public int getDimensionProduct() {
		return dimensionProduct;
	}

	/**
	 * With the fixed-axis flag set the count is dimensionSum; sizes {3, 4} need 7 values.
	 */
	public int getAxisValueCount() {
		return hasFixedAxisFlag() ? dimensionSum : 0;
	}

	/**
	 * Cycle counts exist only for the template storage type, one per element of the product; sizes
	 * {3, 4} give 12.
	 */
	public int getCycleCountCount() {
		return getStorageTypeRaw() == StorageType.DG_TEMPLATE_RAW ? dimensionProduct : 0;
	}

	/**
	 * Uses the same rule as getCycleCountCount, so data links and cycle counts always have equal
	 * counts.
	 */
	public int getDataCount() {
		return getStorageTypeRaw() == StorageType.DG_TEMPLATE_RAW ? dimensionProduct : 0;
	}

	public int getDynamicSizeCount() {
		return hasDynamicSizeFlag() ? dimensionCount : 0;
	}

	public int getInputQuantityCount() {
		return hasInputQuantityFlag() ? dimensionCount : 0;
	}

	/**
	 * Output and comparison quantities are single triples whatever the number of dimensions.
	 */
	public int getOutputQuantityCount() {
		return hasOutputQuantityFlag() ? 1 : 0;
	}

	public int getComparisonQuantityCount() {
		return hasComparisonQuantityFlag() ? 1 : 0;
	}

	public int getCcAxisConversionCount() {
		return hasAxisFlag() ? dimensionCount : 0;
	}

	public int getAxisCount() {
		return hasAxisNonFixedFlags() ? dimensionCount : 0;
	}
}
