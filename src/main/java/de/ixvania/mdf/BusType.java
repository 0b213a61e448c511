/*
 * Maps each bus kind to a raw byte code and back; the static block fills a lookup array indexed by
 * code when the class loads.
 */
package de.ixvania.mdf;

import de.ixvania.mdf.buffer.Bytes;

public enum BusType {
	NONE      (0), // none
	OTHER     (1), // other
	CAN       (2), // CAN
	LIN       (3), // LIN
	MOST      (4), // MOST
	FLEXRAY   (5), // FlexRay
	KLINE     (6), // K-Line
	ETHERNET  (7), // Ethernet
	USB       (8), // USB
	;

	private final byte raw;

	private static final BusType[] BY_RAW = new BusType[9];
	
	static {
		for (final BusType val : values()) {
			final byte raw = val.getRaw();
			
			// A code outside the array or a repeated code throws here, which makes class
			// initialization fail.
			if (raw < 0 || raw >= BY_RAW.length) {
				throw new IllegalArgumentException("Wrong value " + raw);
			}
			
			if (BY_RAW[raw] != null) {
				throw new IllegalArgumentException("Duplicate Value " + val);
			}

			BY_RAW[raw] = val;
		}
	}

	public static BusType getByRaw(final int raw) {
		// Unknown codes yield null rather than an exception.
		if (raw < 0 || raw >= BY_RAW.length) {
			return null;
		}
		
		return BY_RAW[raw];
	}

	private BusType(final int raw) {
		this.raw = Bytes.ensureUInt8(raw);
	}

	public byte getRaw() {
		return raw;
	}
}
