package de.ixvania.mdf;

import de.ixvania.mdf.buffer.Bytes;

public enum ArrayType {
	ARRAY             (0), // array of arbitrary dimension and size
	SCALING_AXIS      (1), // scaling axis (special 1-dim array for curve fitting)
	LOOKUP            (2), // lookup (array of size 2..n for one dimension)
	INTERVAL_AXIS     (3), // interval axis (array of interval borders defining a classification)
	CLASSIFICATION_RESULT (4); // classification result (array of results of a classification)
	;

	private final byte raw;

	/**
	 * Sized one past the largest raw value; adding a constant with a higher raw value needs a
	 * bigger array, or class loading fails.
	 */
	private static final ArrayType[] BY_RAW = new ArrayType[5];
	
	static {
		for (final ArrayType val : values()) {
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
	 * Returns null for any raw value outside 0..4 instead of throwing.
	 */
	public static ArrayType getByRaw(final int raw) {
		if (raw < 0 || raw >= BY_RAW.length) {
			return null;
		}
		
		return BY_RAW[raw];
	}

	private ArrayType(final int raw) {
		this.raw = Bytes.ensureUInt8(raw);
	}

	public byte getRaw() {
		return raw;
	}
}
