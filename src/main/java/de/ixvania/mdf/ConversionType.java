package de.ixvania.mdf;

import de.ixvania.mdf.buffer.Bytes;

public enum ConversionType {
	IDENTITY                (0), // 1:1 conversion (p1=b ignored, p2=c ignored)
	/**
	 * For example, p1=2, p2=0.5 and internal 10 give physical 2+0.5*10 = 7.
	 */
	LINEAR_CONVERSION       (1), // linear conversion (p1=b physical=p1+p2*internal, i.e. c ignored)
	RATIONAL_CONVERSION     (2), // rational conversion (p1=a, p2=b, c=c, d=d, e=e, f=f)
	ALGEBRAIC_CONVERSION    (3), // algebraic conversion (Formula as plain text, considering X, sin, sqrt,...)
	TABLE_WITH_INTERPOLATION    (4), // table look-up with interpolation (sorted list of pairs(internal,physical), linear interpolation in between)
	TABLE_NOT_INTERPOLATED  (5), // table look-up without interpolation (sorted list of pairs(internal,physical), constant for each interval)
	TABLE_FOR_VALUE_RANGES  (6), // table look-up for value ranges (list of triples(lower,upper,physical), no interpolation)
	VALUE_TO_TEXT           (7), // text table look-up (list of internal values to text/scale pairs, with default)
	VALUE_RANGE_TO_TEXT     (8), // text table look-up for value ranges (list of lower,upper,text/scale triples, with default)
	TEXT_TO_VALUE           (9), // text - formula (list of input strings to formulas (in plain text as used for algebraic conversion))
	TEXT_TO_TEXT            (10), // text - text (list of input strings to output strings)
	;

	private final byte raw;

	/**
	 * Length 11 covers raw values 0..10; a higher raw value fails at class load.
	 */
	private static final ConversionType[] BY_RAW = new ConversionType[11];
	
	static {
		for (final ConversionType val : values()) {
			// Raw is a signed Java byte, so a value that wraps past 127 would arrive negative and
			// be rejected here.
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
	 * Null for raw values below 0 or above 10; callers must handle it.
	 */
	public static ConversionType getByRaw(final int raw) {
		if (raw < 0 || raw >= BY_RAW.length) {
			return null;
		}
		
		return BY_RAW[raw];
	}

	private ConversionType(final int raw) {
		this.raw = Bytes.ensureUInt8(raw);
	}

	public byte getRaw() {
		return raw;
	}
}
