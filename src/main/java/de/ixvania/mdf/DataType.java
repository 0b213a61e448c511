package de.ixvania.mdf;

import de.ixvania.mdf.buffer.Bytes;

/**
 * Raw codes 0..14; bigEndian is true only for the Motorola-order codes 1, 3, 5 and 9.
 */
public enum DataType {
	UINT_LE           (0, false), // unsigned integer, Intel format (function: Int)
	UINT_BE           (1, true), // unsigned integer, Motorola format (function: Motorola2Int)
	INT_LE            (2, false), // signed integer (2s complement), Intel format (function: SignExtend(Int))
	INT_BE            (3, true), // signed integer (2s complement), Motorola format (function: SignExtend(Motorola2Int))
	REAL_LE           (4, false), // floating point, IEEE 754 format (Intel) (function: Real)
	REAL_BE           (5, true), // floating point, IEEE 754 format (Motorola) (function: Motorola2Real)
	STRING_ASCII      (6, false), // ASCII string (coded in ISO-8859-x)
	STRING_UTF8       (7, false), // UTF-8 (Unicode) string
	STRING_UTF16_LE   (8, false), // UTF-16 (Intel) string
	STRING_UTF16_BE   (9, true), // UTF-16 (Motorola) string
	BYTE_ARRAY        (10, false), // byte array
	MIME_SAMPLE       (11, false), // MIME sample (BLOB = unlimited length)
	MIME_STREAM       (12, false), // MIME streaming (BLOB = unlimited length)
	CANOPEN_DATE      (13, false), // CANopen date (7 Byte, see CANopen specification, no fixed length)
	CANOPEN_TIME      (14, false), // CANopen time (6 Byte, see CANopen specification, no fixed length)
	;

	private final byte raw;
	/**
	 * False for every type not marked Motorola, including the strings, byte arrays, MIME and
	 * CANopen types.
	 */
	private final boolean bigEndian;

	/**
	 * One slot per raw value 0..14; enlarge it with any new constant above 14.
	 */
	private static final DataType[] BY_RAW = new DataType[15];
	
	static {
		for (final DataType val : values()) {
			final byte raw = val.getRaw();
			
			if (raw < 0 || raw >= BY_RAW.length) {
				throw new IllegalArgumentException("Wrong value " + raw);
			}
			
			if (BY_RAW[raw] != null) {
				throw new IllegalArgumentException("Duplicate Value " + val);
			}

			BY_RAW[raw] = val;
		}
	}

	/**
	 * Null for raw values outside 0..14.
	 */
	public static DataType getByRaw(final int raw) {
		if (raw < 0 || raw >= BY_RAW.length) {
			return null;
		}
		
		return BY_RAW[raw];
	}

	private DataType(final int raw,
			final boolean bigEndian) {
		this.raw = Bytes.ensureUInt8(raw);
		this.bigEndian = bigEndian;
	}

	public byte getRaw() {
		return raw;
	}

	public boolean isBigEndian() {
		return bigEndian;
	}
}
