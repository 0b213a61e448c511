/*
 * Pairs each channel hierarchy kind with a raw byte code and, when the class loads, builds an
 * array indexed by code so getByRaw can map a code back to its constant.
 */
package de.ixvania.mdf;

import de.ixvania.mdf.buffer.Bytes;

public enum ChannelHierarchyType {
	GROUP                        (0), // Group
	FUNCTION                     (1), // Function
	STRUCTURE                    (2), // Structure
	MAPLIST                      (3), // Map List (Map Header)
	FUNCTION_IN                  (4), // Function / Input Variable
	FUNCTION_OUT                 (5), // Function / Output Variable
	FUNCTION_LOCAL               (6), // Function / Local Variable
	FUNCTION_CALIBRATION_DEF     (7), // Function / Calibration Variable (definition)
	FUNCTION_CALIBRATION_REF     (8), // Function / Calibration Variable (reference)
	;

	private final byte raw;

	/**
	 * Sized for codes 0 to 8; a constant with a higher code would make class initialization throw
	 * unless this array grows.
	 */
	private static final ChannelHierarchyType[] BY_RAW = new ChannelHierarchyType[9];
	
	static {
		for (final ChannelHierarchyType val : values()) {
			final byte raw = val.getRaw();
			
			if (raw < 0 || raw >= BY_RAW.length) {
				throw new IllegalArgumentException("Wrong value " + raw);
			}
			
			// Without this check, two constants sharing a code would silently overwrite each other
			// in the array.
			if (BY_RAW[raw] != null) {
				throw new IllegalArgumentException("Duplicate Value " + val);
			}

			BY_RAW[raw] = val;
		}
	}

	public static ChannelHierarchyType getByRaw(final int raw) {
		// Out-of-range codes, e.g. 9 or -1, return null.
		if (raw < 0 || raw >= BY_RAW.length) {
			return null;
		}
		
		return BY_RAW[raw];
	}

	private ChannelHierarchyType(final int raw) {
		this.raw = Bytes.ensureUInt8(raw);
	}

	public byte getRaw() {
		return raw;
	}
}
