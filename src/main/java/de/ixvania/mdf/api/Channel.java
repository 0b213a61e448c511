package de.ixvania.mdf.api;

import de.ixvania.mdf.ChannelType;
import de.ixvania.mdf.DataType;
import de.ixvania.mdf.MdfException;
import de.ixvania.mdf.SyncType;
import de.ixvania.mdf.api.conversion.ConverterFactory;
import de.ixvania.mdf.api.conversion.IConversion;
import de.ixvania.mdf.block.Block;
import de.ixvania.mdf.block.BlockCG;
import de.ixvania.mdf.block.BlockCN;
import de.ixvania.mdf.block.BlockSI;
import de.ixvania.mdf.block.BlockTX;
import de.ixvania.mdf.buffer.Bytes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Representation of a channel inside a channel group.
 */
public class Channel {

	/**
	 * Fallback precision, and the upper limit for the precision stored in the block.
	 */
	public static final int DEFAULT_DOUBLE_PRECISION = 15;
	public static final int DEFAULT_FLOAT_PRECISION = 6;
	protected BlockCG blockCG;
	protected BlockCN blockCN;
	protected BlockSI blockSI;
	private String name;
	private int precision;
	private final double[] signalValues;
	private IConversion conversion;

	/**
	 * This method should be used instead of the constructor!<br>
	 * It creates a corresponding Channel object for the given BlockCN.
	 * 
	 * @param blockCG BlockCG containing all information about the data
	 * @param blockCN the BlockCN for which a Channel object shall be created for
	 * @param blockSI the source information of the channel
	 * @return Channel object for the given BlockCN
	 */
	public static Channel channelForBlock(BlockCG blockCG, BlockCN blockCN, BlockSI blockSI) {
		DataType dataType = blockCN.getDataType();
		if (dataType == null) {
			throw new MdfException("Unknown DataType " + blockCN.getDataTypeRaw());
		}
		return new Channel(blockCG, blockCN, blockSI, dataType);
	}

	protected Channel(BlockCG blockCG, BlockCN blockCN, BlockSI blockSI, DataType dataType) {
		
		// check if channel type is supported at all
		ChannelType cType = blockCN.getType();
		if (cType == null) {
			throw new MdfException("Unknown ChannelType " + blockCN.getTypeRaw());
		}
		
		// check if sync type is supported at all
		SyncType sType = blockCN.getSyncType();
		if (sType == null) {
			throw new MdfException("Unknown SyncType " + blockCN.getSyncTypeRaw());
		}
		
		this.blockCG = blockCG;
		this.blockCN = blockCN;
		this.blockSI = blockSI;
		
		long cycleCount = this.blockCG.getCycleCount();
		// The sample array is sized by this count, so it has to fit into an int array length.
		if (cycleCount < 0 || cycleCount > Integer.MAX_VALUE) {
			throw new MdfException("Unsupported cycle count " + cycleCount);
		}
		signalValues = new double[(int) cycleCount];
		Block b = blockCN.getTxName();
		// If the name link is not a TX block, the channel name is the empty string.
		name = b instanceof BlockTX ? ((BlockTX) b).getTxData() : "";
		
		int prec = DEFAULT_DOUBLE_PRECISION;
		if (blockCN.hasPrecisionValidFlag()) {
			// The stored precision byte is read as unsigned and capped at 15. For example, raw
			// byte -1 gives 255, which becomes 15.
			prec = Math.min(prec, blockCN.getPrecision() & 0xFF);
		}
		precision = prec;
	}
	
	/**
	 * @return maximal precision of this channel
	 */
	public int getPrecision() {
		return precision;
	}

	/**
	 * @return number of data points in this channel
	 */
	public int length() {
		return signalValues.length;
	}

	/**
	 * @return the values for this channel
	 */
	public double[] getSignalValues() {
		return signalValues;
	}

	/**
	 * @return the name of this channel
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Reads the value of this channel from the data record.<br>
	 * Conversions will be performed.
	 * 
	 * @param record the ByteBuffer containing the data record
	 * @param index the index of the current channel value 
	 * @param recordIdSize size of record IDs in this channel group
	 * @param dataBytes size of data section in this channel group
	 */
	public void readData(ByteBuffer record, int index, int recordIdSize, int dataBytes) {
		// initialize conversion
		conversion = ConverterFactory.fromBlockCC(blockCN.getCcConversion(), blockCN.getDataTypeRaw());
		
		// read value according to channel type
		switch (blockCN.getType()) {
		// Master and synchronization channels are read from the record bytes just like data
		// channels.
		case MASTER:
		case SYNCHRONIZATION:
		case FIXED_LENGTH_DATA:
			readFixedLengthData(record, index, recordIdSize, dataBytes);
			break;
		case VIRTUAL_MASTER:
		case VIRTUAL_DATA:
			readVirtualData(index);
			break;
		default:
			throw new MdfException("Channel type " + blockCN.getType() + " is not yet supported");
		}
	}


	/**
	 * Initializes the channel values for virtual channels.
	 * 
	 * @param index the index of the current channel value 
	 */
	public void readVirtualData(int index) {
		// Virtual channels hold no bytes in the record, so the conversion is applied to the sample
		// index itself.
		signalValues[index] = conversion.apply(index);
	}
	
	/**
	 * Reads data from the data record.
	 * 
	 * @param record the ByteBuffer containing the data record
	 * @param index the index of the current channel value 
	 * @param recordIdSize size of record IDs in this channel group
	 * @param dataBytes size of data section in this channel group
	 */
	private void readFixedLengthData(ByteBuffer record, int index, int recordIdSize, int dataBytes) {
		// Raw codes 0 to 3 are read as integers and 4 to 5 as floating point. Any higher code
		// gives NaN for every sample.
		if (blockCN.getDataTypeRaw() > 5) {
			// TODO support other data types
			signalValues[index] = Double.NaN;
		} else if (blockCN.hasAllValuesInvalidFlag()) {
			signalValues[index] = 0;
		} else {
			if (blockCN.hasInvalidationBitValidFlag() && isInvalid(record, recordIdSize, dataBytes)) {
				// An invalid sample repeats the previous stored value. This relies on readData
				// being called in ascending index order for each channel.
				signalValues[index] = getLastValidValue(index);
			} else {
				signalValues[index] = readValue(record, recordIdSize);
			}
		}
	}
	
	/**
	 * Returns the last valid value for an invalid entry.<br>
	 * If there was no valid entry before the invalid one, then 0 is returned.
	 * 
	 * @param currentIndex the index of the invalid entry
	 * @return the last valid value for an invalid entry
	 */
	private double getLastValidValue(int currentIndex) {
		// The previous slot may itself hold a repeated value, so invalid runs carry the last real
		// value forward.
		if (currentIndex == 0) {
			// Case 1: No valid value was read before
			// => return 0
			return 0;
		} else {
			// Case 2: get the previous value
			// => "currentIndex - 1" is possible, because except from Case 1, there have to be some previous values
			return signalValues[currentIndex - 1];
		}
	}

	/**
	 * Reads a value from a specified position from the data record.
	 * 
	 * @param record the ByteBuffer containing the data record
	 * @param recordIdSize size of record IDs in this channel group
	 * @return double value	
	 */
	private double readValue(ByteBuffer record, int recordIdSize) {
		int offset = recordIdSize + blockCN.getByteOffset();
		// The position is absolute and skips the record ID. All later reads are relative and
		// advance from here.
		record.position(offset);
		double value = 0;
		if (blockCN.getDataTypeRaw() > 3) {
			value = readDouble(record);
		} else {
			value = readInt(record);
		}
		value = conversion.apply(value);
		return value;
	}

	/**
	 * Reads an integer value from a data record.<br>
	 * If bitOffset and bitCount are nice values (bitOffset == 0 and bitCount is 8, 16, 32 or 64), {@link #readNiceInt(ByteBuffer, int)} will be used.
	 * @param record the ByteBuffer containing the data record
	 * @return the integer value that was read from the data record
	 */
	private double readInt(ByteBuffer record) {
		
		// get length of the value and the bit offset
		int length = blockCN.getBitCount();
		int bitOffset = blockCN.getBitOffset();
		
		// ideal conditions: byte aligned and nice bitCount
		if (bitOffset == 0 && (length % 8 == 0) && (length == 8 || length == 16 || length == 32 || length == 64)) {
			return readNiceInt(record, length);
		}
		
		/* 
		 * non-ideal case
		 */
		
		return readUnalignedInt(record, length, bitOffset);
		
	}

	/**
	 * Reads whole bytes covering bitOffset + length bits, starting at the byte offset. Bits below
	 * bitOffset and above the value are discarded.
	 */
	private double readUnalignedInt(ByteBuffer record, int length, int bitOffset) {
		// always round to next larger 8 multiple because one byte is the smallest we can handle
		int relevantBytes = (bitOffset + length) / 8 + ((bitOffset + length) % 8 == 0 ? 0 : 1);

		// 1. Create byte array for relevant bytes
		byte[] bytes = new byte[relevantBytes];
		// Advances the record position by relevantBytes.
		record.get(bytes);
		
		// 2. change order if necessary
		if (relevantBytes > 1 && (blockCN.getDataType() == DataType.INT_LE || blockCN.getDataType() == DataType.UINT_LE)) {
			// After reversing, bytes[0] is always the most significant byte, which the shift and
			// mask steps depend on.
			for (int i = 0; i < bytes.length/2; i++) {
				byte temp = bytes[i];
				bytes[i] = bytes[bytes.length - i - 1];
				bytes[bytes.length - i - 1] = temp;
			}
		}
		
		// 3. apply bit offset
		if (bitOffset > 0) {
			// Moves the whole array right by bitOffset bits, so the value's lowest bit ends up in
			// bit 0 of the last byte.
			shiftRight(bytes, bitOffset);
		}
		
		// 4. mask first byte
		int unusedBits = relevantBytes * 8 - length;
		mask(bytes, unusedBits);
		
		// 5. Make long
		long value = Bytes.makeLong(getB(bytes ,7), getB(bytes ,6), getB(bytes ,5), getB(bytes ,4), getB(bytes ,3), getB(bytes ,2), getB(bytes ,1), getB(bytes ,0));
		
		// 6. Apply sign if necessary
		if (blockCN.getDataType() == DataType.UINT_BE || blockCN.getDataType() == DataType.UINT_LE) {
			return value;
		}
		// sign-extend only if the highest bit of the value is set
		if (length < 64 && (value & (1L << (length - 1))) != 0) {
			value |= -1L << length;
		}
		return value;
	}

	/**
	 * Reads a byte aligned integer of 8, 16, 32 or 64 bits.
	 * @param record the ByteBuffer containing the data record
	 * @param length the number of bits the value takes
	 * @return the integer value that was read from the data record
	 */
	private double readNiceInt(ByteBuffer record, int length) {
		// get the data type (BIG/LITTLE ENDIAN, signed/unsigned)
		DataType dt = blockCN.getDataType();
		if (length == 8) {
			// polymorph behavior: byte is the same for little/big endian
			byte b = record.get();
			if (dt == DataType.INT_BE || dt == DataType.INT_LE) {
				return b;
			} else {
				// translate int to unsigned int
				return Bytes.makeShort((byte) 0, b);
			}
		} else {
			try {
				// The order is switched only for little endian. Big endian is the buffer default,
				// which the finally block restores.
				if (dt == DataType.INT_LE || dt == DataType.UINT_LE) {
					record.order(ByteOrder.LITTLE_ENDIAN);
				}
				// there is explicitly no "else" in this statement in order to use default behavior!
				if (length == 16) {
					short s = record.getShort();
					if (dt == DataType.INT_BE || dt == DataType.INT_LE) {
						return s;
					} else {
						// translate int to unsigned int
						return Bytes.makeInt((byte) 0, (byte) 0, Bytes.short1(s), Bytes.short0(s));
					}
				} else if (length == 32) {
					int i = record.getInt();
					if (dt == DataType.INT_BE || dt == DataType.INT_LE) {
						return i;
					} else {
						// translate int to unsigned int
						return Bytes.makeLong((byte) 0, (byte) 0, (byte) 0, (byte) 0, Bytes.int3(i), Bytes.int2(i),
								Bytes.int1(i), Bytes.int0(i));
					}
				} else if (length == 64) {
					long l = record.getLong();
					if (dt == DataType.INT_BE || dt == DataType.INT_LE || l >= 0) {
						return l;
					}
					// translate long to unsigned long: halve it, keeping the lowest bit for rounding
					return ((l >>> 1) | (l & 1)) * 2.0;
				} else {
					throw new MdfException("Internal error: Method must only be called with length 8, 16, 32 or 64");
				}
			} finally {
				// The record buffer is shared by every channel in the record. Leaving it little
				// endian would corrupt the next channel's read.
				record.order(ByteOrder.BIG_ENDIAN);
			}
		}
	}
	
	/*
	 * Reads one byte. Returns as value, if index < bytes.length. Returns 0, if no more bytes are available.
	 */
	private static byte getB(byte[] bytes, int index) {
		// Indexes past the array yield 0 so callers can always request 8 bytes.
		if (bytes.length < index + 1) {
			return 0;
		} else {
			return bytes[bytes.length - index - 1];
		}
	}
	
	/*
	 * Masks the left unused bits
	 */
	private static void mask(byte[] bytes, int unusedBits) {
		// Clears the high bits of bytes[0], or of bytes[1] when more than 8 bits are unused. For
		// example, bitOffset 7 and length 2 read 2 bytes with 14 unused, so bytes[0] becomes 0 and
		// bytes[1] is masked with 0x03.
		if (unusedBits > 0 && unusedBits < 8) {
			// normal case: just one byte has to be shifted
			int mask = 0xFF;
			mask >>= unusedBits;
			byte maskByte = (byte) mask;
			bytes[0] &= maskByte;
		} else if (unusedBits == 8) {
			// special case a): only the last bit byte gets dropped
			// though nothing to mask really
			bytes[0] = 0;
		} else if (unusedBits > 8) {
			// more than one byte get dropped
			bytes[0] = 0;
			int mask = 0xFF;
			mask >>= (unusedBits - 8);
			byte maskByte = (byte) mask;
			bytes[1] &= maskByte;
		}
	}
	
	/*
	 * Returns the byte Array nicely offset by the given offset.
	 */
	private static byte[] shiftRight(byte[] byteArray, int shiftBitCount) {
		// With shiftMod 0 the carry mask is 0, so only whole bytes move.
		int shiftMod = shiftBitCount % 8;
		byte carryMask = (byte) (0xFF << (8 - shiftMod));
		int offsetBytes = shiftBitCount / 8;

		for (int i = byteArray.length - 1; i >= 0; i--) {
			int sourceIndex = i - offsetBytes;
			if (sourceIndex < 0)
				byteArray[i] = 0;
			else {
				byte src = byteArray[sourceIndex];
				byte dst = (byte) (((0xff & src) >>> shiftMod));

				if (sourceIndex - 1 >= 0) {
					// The low shiftMod bits of the more significant neighbour fill the top of this
					// byte.
					dst |= byteArray[sourceIndex - 1] << (8 - shiftMod) & carryMask;
				}
				byteArray[i] = dst;
			}
		}
		return byteArray;
	}

	/**
	 * Reads a float or double at the current position in the data record.<br>
	 * Use only, if data type is dataTypeRaw > 3!
	 * 
	 * @param record the ByteBuffer containing the data record
	 * @return double value
	 */
	private double readDouble(ByteBuffer record) {
		int length = blockCN.getBitCount();
		try {
			if (blockCN.getDataType() == DataType.REAL_LE) {
				record.order(ByteOrder.LITTLE_ENDIAN);
			}
			// A 32-bit float is widened to double. Any other bit count is read as 8 bytes.
			if (length == 32) {
				return record.getFloat();
			} else {
				return record.getDouble();
			}
		} finally {
			record.order(ByteOrder.BIG_ENDIAN);
		}
	}

	/**
	 * Checks the invalidation bit which is associated with this channel in the current record.
	 * 
	 * @param record
	 *            the ByteBuffer containing the data record
	 * @param recordIdSize
	 *            size of record IDs in this channel group
	 * @param dataBytes
	 *            size of data section in this channel group
	 * @return true, if the corresponding Bit is set in the data record.
	 */
	private boolean isInvalid(ByteBuffer record, int recordIdSize, int dataBytes) {
		int invalBitPos = blockCN.getInvalidationBitPos();
		// Invalidation bytes follow the record ID and the data bytes. For example, bit position 11
		// tests byte 1, mask 0x08.
		int offset = recordIdSize + dataBytes + (invalBitPos >> 3);
		record.position(offset);
		byte b = record.get();
		int bit = invalBitPos & 0x7;
		return (b & 1 << bit) != 0;
	}
}
