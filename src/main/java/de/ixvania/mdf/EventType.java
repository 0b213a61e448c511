package de.ixvania.mdf;

import de.ixvania.mdf.buffer.Bytes;

public enum EventType {
	RECORDING             (0), // Begin of a recording period
	RECORDING_INTERRUPT   (1), // Interruption of a recording period
	ACQUISITION_INTERRUPT (2), // Begin of an acquisition interruption period
	START_RECORDING_TRIGGER (3), // Start recording trigger event
	STOP_RECORDING_TRIGGER (4), // Stop recording trigger event
	TRIGGER               (5), // Trigger event
	MARKER                (6), // Marker event
	;

	private final byte raw;

	/**
	 * Indexed by raw value; the length must be greater than the largest raw value, 6 here.
	 */
	private static final EventType[] BY_RAW = new EventType[7];
	
	static {
		for (final EventType val : values()) {
			final byte raw = val.getRaw();
			
			if (raw < 0 || raw >= BY_RAW.length) {
				throw new IllegalArgumentException("Wrong value " + raw);
			}
			
			// Reused raw values are rejected so that each raw value maps to exactly one constant.
			if (BY_RAW[raw] != null) {
				throw new IllegalArgumentException("Duplicate Value " + val);
			}

			BY_RAW[raw] = val;
		}
	}

	/**
	 * Null for values outside 0..6.
	 */
	public static EventType getByRaw(final int raw) {
		if (raw < 0 || raw >= BY_RAW.length) {
			return null;
		}
		
		return BY_RAW[raw];
	}

	private EventType(final int raw) {
		this.raw = Bytes.ensureUInt8(raw);
	}

	public byte getRaw() {
		return raw;
	}
}
