package de.ixvania.mdf;

import de.ixvania.mdf.buffer.Bytes;

public enum ChannelType {
	FIXED_LENGTH_DATA              (0), // fixed length data (value)
	VARIABLE_LENGTH_DATA           (1), // variable length data (byte stream)
	MASTER                         (2), // master (e.g. time or angle)
	VIRTUAL_MASTER                 (3), // virtual master channel (e.g. 0..n)
	SYNCHRONIZATION                (4), // synchronization (e.g. relative time)
	MAXIMUM_LENGTH_DATA            (5), // fixed maximum length data (value)
	VIRTUAL_DATA                   (6); // virtual data (e.g. constant or generated via conversion formula)
	
	private final byte raw;

	/**
	 * Length 7 covers raw values 0..6; a new constant with raw value 7 needs this enlarged.
	 */
	private static final ChannelType[] BY_RAW = new ChannelType[7];
	
	static {
		for (final ChannelType val : values()) {
			final byte raw = val.getRaw();
			
			if (raw < 0 || raw >= BY_RAW.length) {
				throw new IllegalArgumentException("Wrong value " + raw);
			}
			
			// Two constants sharing a raw value would make getByRaw ambiguous, so loading fails
			// instead.
			if (BY_RAW[raw] != null) {
				throw new IllegalArgumentException("Duplicate Value " + val);
			}

			BY_RAW[raw] = val;
		}
	}

	/**
	 * Returns null for values outside 0..6.
	 */
	public static ChannelType getByRaw(final int raw) {
		if (raw < 0 || raw >= BY_RAW.length) {
			return null;
		}
		
		return BY_RAW[raw];
	}

	private ChannelType(final int raw) {
		this.raw = Bytes.ensureUInt8(raw);
	}

	public byte getRaw() {
		return raw;
	}
}
