/*
 * Links each event cause to a raw byte code, with an array indexed by code, filled when the class
 * loads, for reverse lookup.
 */
package de.ixvania.mdf;

import de.ixvania.mdf.buffer.Bytes;

public enum EventCause {
	OTHER             (0), // other
	ERROR             (1), // error
	TOOL              (2), // tool
	SCRIPT            (3), // script
	USER              (4), // user
	;

	private final byte raw;

	private static final EventCause[] BY_RAW = new EventCause[5];
	
	static {
		for (final EventCause val : values()) {
			final byte raw = val.getRaw();
			
			// Codes must fit the five-slot array, 0 to 4, or initialization fails.
			if (raw < 0 || raw >= BY_RAW.length) {
				throw new IllegalArgumentException("Wrong value " + raw);
			}
			
			if (BY_RAW[raw] != null) {
				throw new IllegalArgumentException("Duplicate Value " + val);
			}

			BY_RAW[raw] = val;
		}
	}

	public static EventCause getByRaw(final int raw) {
		// For example, 5 returns null rather than throwing.
		if (raw < 0 || raw >= BY_RAW.length) {
			return null;
		}
		
		return BY_RAW[raw];
	}

	private EventCause(final int raw) {
		this.raw = Bytes.ensureUInt8(raw);
	}

	public byte getRaw() {
		return raw;
	}
}
