/*
 * Maps channel synchronization kinds to one-byte codes and back through a code-indexed array that
 * is filled once when the class loads.
 */
package de.ixvania.mdf;

import de.ixvania.mdf.buffer.Bytes;

/**
 * Type of synchronization of a channel.
 *
 * @see de.ixvania.mdf.block.BlockCN#syncType
 */
public enum SyncType {

    /**
     * synchronization type: None
     */
    NONE(0),

    /**
     * synchronization type: Time
     */
    TIME_IN_SECONDS(1),

    /**
     * synchronization type: Angle
     */
    ANGLE_IN_RADIANS(2),

    /**
     * synchronization type: Distance
     */
    DISTANCE_IN_METER(3),

    /**
     * synchronization type: Index
     */
    RECORD_INDEX(4);

    private final byte raw;
    /**
     * The array has nine slots for five codes, so slots 5 to 8 stay null and getByRaw(7) returns
     * null, just as a negative code does.
     */
    private static final SyncType[] BY_RAW = new SyncType[9];

    static {
        for (SyncType val : values()) {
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
     * The bounds check comes before indexing, so any int outside 0 to 8 gives null instead of an
     * exception; getByRaw(4) gives RECORD_INDEX.
     */
    public static SyncType getByRaw(int raw) {
        if ((raw < 0) || (raw >= BY_RAW.length)) {
            return null;
        }
        return BY_RAW[raw];
    }

    SyncType(int raw) {
        this.raw = Bytes.ensureUInt8(raw);
    }

    public byte getRaw() {
        return raw;
    }
}
