package de.ixvania.mdf.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Type of MDF block Elements.
 * <p>
 * Identifiers are 4 ASCII characters, e.g. ##XX where XX denotes the actual
 * Block Type.
 */
public class BlockType {
    /**
     * BY_ID and ALL must stay above the constants, because static fields initialise in textual
     * order and create uses both of them.
     */
    private static final Map<String, BlockType> BY_ID = new ConcurrentHashMap<>();
    /**
     * This list holds only predefined types, in declaration order.
     */
    public static final List<BlockType> ALL = new ArrayList<>();

    /**
     * The arguments are: id, predefined, link segments, triple segments, expected links, expected
     * data bytes and shareable.
     */
    public static final BlockType ID = create("##ID", true, 0, 0,  0,   0, false);
    public static final BlockType HD = create("##HD", true, 1, 0,  6,  32, false);
    public static final BlockType MD = create("##MD", true, 0, 0,  0,   0, true);  // variable size
    public static final BlockType TX = create("##TX", true, 0, 0,  0,   0, true);  // variable size
    public static final BlockType FH = create("##FH", true, 1, 0,  2,  16, false);
    public static final BlockType CH = create("##CH", true, 1, 1,  4,   8, false);
    public static final BlockType AT = create("##AT", true, 1, 0,  4,  40, false);
    public static final BlockType EV = create("##EV", true, 3, 0,  5,  32, false);
    public static final BlockType DG = create("##DG", true, 1, 0,  4,   8, false);
    public static final BlockType CG = create("##CG", true, 1, 0,  6,  32, false);
    public static final BlockType SI = create("##SI", true, 1, 0,  3,   8, true);
    public static final BlockType CN = create("##CN", true, 2, 1,  8,  72, false);
    public static final BlockType CC = create("##CC", true, 2, 0,  4,  32, true);
    public static final BlockType CA = create("##CA", true, 3, 5,  1,  72, false);
    public static final BlockType DT = create("##DT", true, 0, 0,  0,   0, false); // variable size
    public static final BlockType SR = create("##SR", true, 1, 0,  2,  24, false);
    public static final BlockType RD = create("##RD", true, 0, 0,  0,   0, false); // variable size
    public static final BlockType SD = create("##SD", true, 0, 0,  0,   0, false); // variable size
    public static final BlockType DL = create("##DL", true, 2, 0,  1,  16, false);
    public static final BlockType DZ = create("##DZ", true, 0, 0,  0,  24, false);
    public static final BlockType HL = create("##HL", true, 1, 0,  1,   8, false);

    private final String id;
    private final boolean isKnown;
    private final int linkSegmentCount;
    private final int tripleSegmentCount;
    private final int expectedLinkCount;
    private final int expectedDataCount;

    private static BlockType create(
            String id,
            boolean predefined,
            int linkSegmentCount,
            int tripleSegmentCount,
            int expectedLinkCount,
            int expectedDataCount,
            boolean isShareable
    ) {
        // An identifier must have exactly 4 chars, each with a code of 127 or less.
        if (id.length() != 4) {
            throw new IllegalArgumentException("Illegal BlockType '" + id + "'");
        }
        for (char c :  id.toCharArray()) {
            if (c > 127) {
                throw new IllegalArgumentException("Illegal BlockType '" + id + "'");
            }
        }
        // Links and triples need a link segment, so 0 segments with 1 expected link is rejected. A
        // data-only type such as DZ (0, 0, 0, 24) passes.
        if (linkSegmentCount == 0
            && (expectedLinkCount > 0 || tripleSegmentCount > 0)) {
            throw new IllegalArgumentException("No segment to store the Links of BlockType '" + id + "'");
        }

        // The predefined argument is stored as isKnown and decides whether the type is added to
        // ALL.
        BlockType blockType = new BlockType(id, predefined,
                linkSegmentCount, tripleSegmentCount, expectedLinkCount, expectedDataCount);
        // The first instance created for an id stays in the map. A later create with the same id
        // still returns its new object, but that object is not registered.
        BY_ID.putIfAbsent(id, blockType);
        if (predefined) {
            ALL.add(blockType);
        }
        return blockType;
    }

    public static BlockType getOrCreateById(String id) {
        BlockType blockType = BY_ID.get(id);
        if (blockType == null) {
            // An unregistered id gets one link segment, no fixed links or data, and is not
            // shareable; it is also never added to ALL. An id that is not 4 ASCII chars throws an
            // IllegalArgumentException.
            create(id, false, 1, 0, 0, 0, false);
            // Another thread may have registered the id first; its instance is the one kept.
            blockType = BY_ID.get(id);
        }
        return blockType;
    }

    private BlockType(
            String id,
            boolean isKnown,
            int linkSegmentCount,
            int tripleSegmentCount,
            int expectedLinkCount,
            int expectedDataCount
    ) {
        this.id = id;
        this.isKnown = isKnown;
        this.linkSegmentCount = linkSegmentCount;
        this.tripleSegmentCount = tripleSegmentCount;
        this.expectedLinkCount = expectedLinkCount;
        this.expectedDataCount = expectedDataCount;
    }

    /** Number of link segments of the block. */
    protected int getLinkSegmentCount() {
        return linkSegmentCount;
    }

    /** Number of triple segments of the block. */
    protected int getTripleSegmentCount() {
        return tripleSegmentCount;
    }

    /**
     * Number of links expected for a Block of this type.
     *
     * @return number of expected links or 0 if not fixed
     */
    protected int getExpectedLinkCount() {
        return expectedLinkCount;
    }

    /** If the used data size is known for the Block Type.
     *  Set to zero for variable sized Blocks (e.g. MDBLOCK, TXBLOCK).
     * 
     *  @return size of data in bytes or 0 if length is variable
     */
    protected int getExpectedDataBytes() {
        return expectedDataCount;
    }

    /** Returns the 4 ASCII characters of the block type.
     *
     * @return block type identifier
     */
    public String getId() {
        return id;
    }

    /**
     * @return true for the predefined types, false for those created for an unknown id
     */
    public boolean isKnown() {
        return isKnown;
    }

    @Override
    public String toString() {
        return id;
    }
}
