package de.ixvania.mdf;

import de.ixvania.mdf.buffer.Bytes;

/**
 * Type of source that has generated the event respectively the content of the channel
 */
public enum SourceType {
    /**
     * unknown or other
     */
    OTHER(0),
    /**
     * ECU type
     */
    ECU(1),
    /**
     * BUS type
     */
    BUS(2),
    /**
     * I/O device (e.g. analog / digital I/O Box)
     */
    IO(3),
    /**
     * Tool (marker by user, key pressed by user, ...)
     */
    TOOL(4),
    /**
     * User (Comment...)
     */
    USER(5);

    private final byte raw;
    /**
     * Indexed by raw value 0..5. Adding a constant with a raw value of 6 or more requires
     * enlarging this array, or class initialization fails.
     */
    private static final SourceType[] BY_RAW = new SourceType[6];

    static {
        for (SourceType val : values()) {
            byte raw = val.getRaw();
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
     * Returns null outside 0..5. Callers must handle null for unknown source types.
     */
    public static SourceType getByRaw(int raw) {
        if ((raw < 0) || (raw >= BY_RAW.length)) {
            return null;
        }
        return BY_RAW[raw];
    }

    SourceType(int raw) {
        this.raw = Bytes.ensureUInt8(raw);
    }

    public byte getRaw() {
        return raw;
    }
}
