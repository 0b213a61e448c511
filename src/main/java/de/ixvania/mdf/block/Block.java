/*
 * Base class for the blocks of an MDF file. It keeps the header values read from the input
 * (length, link count, position) next to their current values, and holds links as segments of
 * Block arrays plus segments of DG-CG-CN LinkTriples. A block is set up by initPosition and init,
 * then readLinks fills segment 0 from the buffer and readData reads the rest. Subclasses then
 * spread segment 0 into further link segments or triples with copyToLinks and copyToTriples. On
 * output, write uses writeHeader, and putOrThrow or putOrSkip hand each child to the MdfFile write
 * queue and store the position it returns.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.LinkTriple;
import de.ixvania.mdf.MdfException;
import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.buffer.Buffer;
import de.ixvania.mdf.buffer.Bytes;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

public abstract class Block {
  
  /**
   * Shared empty arrays returned by the new and copy helpers for zero or negative lengths, so
   * empty results never allocate and are never null.
   */
  public static final long[] NO_LONG = new long[0];
  public static final long[][] NO_NO_LONG = new long[0][0];
  public static final Block[] NO_BLOCK = new Block[0];
  public static final Block[][] NO_NO_BLOCK = new Block[0][0];
  public static final double[] NO_DOUBLE = new double[0]; 
  
  /**
   * Default original position, used until initPosition is called.
   */
  public static final Long NIL = Bytes.makeLong(0L);
  /**
   * Header size in bytes: 4 for the id, 4 reserved, 8 for the block length and 8 for the link
   * count, in the order writeHeader writes them.
   */
  public static final int HEADER_LENGTH = 4+4+8+8;
  public static final int LINK_SEGMENT_DEFAULT = 0;
  
  /**
   * The MDF file owning this Block.
   */
  protected final MdfFile mdfFile;
  
  /**
   * Segments of the linked blocks, may be empty array, never null.
   */
  protected Block[][] linkSegments = NO_NO_BLOCK;
  
  /**
   * Segments of LinkTriples (DG-CG-CN)
   */
  protected LinkTriple[][] tripleSegments = LinkTriple.NO_NO_TRIPLES;
  
  /**
   * all length values are lazy calculated
   */
  protected long newLength = -1L;
  /**
   * Current link count, set by init from the input value.
   */
  protected long newLinkCount;
  
  /**
   * Current position; -1 until initPosition sets it. It appears in the text of every
   * illegalArgument message.
   */
  protected long newPosition = -1L; 
  
  /**
   * link info from input
   */
  protected long orgLength;

  protected long orgLinkCount;

  /**
   * Boxed form of the input position; isDirty unboxes it to compare with newPosition.
   */
  protected Long orgPosition = NIL;

  protected int orgHeaderReserved;

  public Block(MdfFile mdfFile) {
    this.mdfFile = mdfFile;
  }

  /**
   * Accepts i only in the half-open range [low, high); for example low 0 and high 3 accept 0, 1
   * and 2 and reject 3.
   */
  protected void checkIndex(int i, int low, int high, String cls) {
    if (i < low || high <= i) throw illegalArgument(cls + " " + i);
  }
  
  protected IllegalArgumentException illegalArgument(String cls) {
    return new IllegalArgumentException(cls + " does not exist in Block " + getBlockType() + " at " + newPosition);
  }

  /**
   * Initialize the position of a Block from a MdfFile.
   * This method does not read the data, the linked blocks
   * or anything else.
   */
  public void initPosition(long position) {
    this.orgPosition = Bytes.makeLong(position);
    this.newPosition = position;
  }
  
  /**
   * Sets both the original and the current length and link count to the input values, so isDirty
   * reports no change in them until a subclass alters the current ones.
   */
  public void init(int headerReserved, long length, long linkCount) {
    orgHeaderReserved = headerReserved;
    orgLength = length;
    orgLinkCount = linkCount;
    newLength = length;
    newLinkCount = linkCount;
  }

  public MdfFile getFile() {
    return mdfFile;
  }
  
  public Block getBlock() {
    return this;
  }
  
  public abstract BlockType getBlockType();
  
  public String getEffectiveId() {
    return getBlockType().getId();
  }

  public long getPosition() {
    return newPosition;
  }
  
  /**
   * Length is computed on first use when still negative and then cached; the default
   * calculateLength returns the stored value, so a block that never went through init keeps
   * reporting -1 unless a subclass overrides it.
   */
  public long getLength() {
    if (newLength < 0) newLength = calculateLength();
    return newLength;
  }
  
  public Long getOrgPosition() {
    return orgPosition;
  }
  
  public Block[][] getLinkSegments() {
    return linkSegments;
  }
  
  protected long calculateLength() {
    return newLength;
  }
  
  /**
   * Write this block to an OutputStream.
   * This method should be overwritten by all Blocks.
   * 
   * @param os the OutputStream
   * 
   * @throws IOException
   */
  public void write(OutputStream os) throws IOException {
    throw new UnsupportedOperationException("Write method is not implemented for block " + getBlockType().getId());
  }
  
  /**
   * Writes the 24-byte header at the buffer's current position; skipped bytes are left as they
   * already are in the buffer.
   */
  protected void writeHeader(ByteBuffer bb, long length, long linkCount) {
    bb.put(Bytes.to1ByteString(getBlockType().getId()));
    // 4 reserved bytes
    bb.position(bb.position() + 4);
    bb.putLong(length);
    if (linkCount > 0) {
      bb.putLong(linkCount);
    }
    else {
      // A link count of zero or less is not written, so those 8 bytes stay as they are in the
      // buffer.
      bb.position(bb.position() + 8);
    }
  }
  
  /**
   * For a link that must be present: a null block fails with the given message, otherwise the
   * block is queued as a child and the position returned by the file is written as the link.
   */
  protected long putOrThrow(ByteBuffer bb, Block block, String message) throws MdfException {
    if (block == null) throw new MdfException(message);
    long position = mdfFile.queueChildBlock(block);
    bb.putLong(position);
    return position;
  }
  
  /**
   * For an optional link: null leaves the 8-byte slot untouched and returns 0, otherwise it
   * behaves like putOrThrow.
   */
  protected long putOrSkip(ByteBuffer bb, Block block) {
    if (block == null) {
      bb.position(bb.position() + 8);
      return 0L;
    }
    else {
      long position = mdfFile.queueChildBlock(block);
      bb.putLong(position);
      return position;
    }
  }
  
  protected static boolean hasFlag1(int flags, int shift) {
    int mask = 1 << shift;
    return 0 != (flags & mask);
  }
  
  /**
   * True only when bit shift0 is set and bit shift1 is clear; with shifts 0 and 1, flags 0b01
   * gives true, while 0b11 and 0b10 give false.
   */
  protected static boolean hasFlag10(int flags, int shift0, int shift1) {
    int mask0 = 1 << shift0;
    int mask1 = 1 << shift1;
    return mask0 == (flags & (mask0 | mask1));
  }

  protected static int setFlag(int flags, int shift, boolean newFlag) {
    int mask = 1 << shift;
    if (newFlag) {
      // set flag
      return flags | mask;
    }
    else {
      // unset flag
      return flags & ~mask;
    }
  }
  
  public long getLinkCount() {
    return newLinkCount;
  }
  
  /**
   * Throws IllegalArgumentException for an index outside the segment or link range. A BlockProxy
   * found here is replaced in the array by the block it resolves to, so later lookups skip the
   * proxy.
   */
  protected Block getLink(int segment, int i) {
    checkIndex(segment, 0, linkSegments.length, "LinkSegment");
    Block segmentArray[] = linkSegments[segment];
    checkIndex(i, 0, segmentArray.length, "Link");
    Block link = segmentArray[i]; 
    if (link instanceof BlockProxy) {
      Block deProxiedBlock = link.getBlock();
      if (deProxiedBlock != link) {
        segmentArray[i] = deProxiedBlock; 
        link = deProxiedBlock;
      }
    }
    return link;
  }
  
  /**
   * Unlike getLink, an index out of range or an empty segment list gives null instead of an
   * exception, and proxies are not resolved.
   */
  protected Block getLinkOfSegment0Or0(int i) {
    // links in segment 0 are sequential 
    if (linkSegments.length == 0) {
      return null;
    }
    Block segmentArray[] = linkSegments[0];
    if (i < 0 || segmentArray.length <= i) {
      return null;
    }
    return segmentArray[i];
  }
  
  protected void setLink(Block link, int segment, int i) {
    checkIndex(segment, 0, linkSegments.length, "LinkSegment");
    Block segmentArray[] = linkSegments[segment];
    checkIndex(i, 0, segmentArray.length, "Link");
    segmentArray[i] = link;
  }
  
  /**
   * Creates a missing triple on first access and stores it, so callers always get a non-null
   * LinkTriple they can change in place.
   */
  protected LinkTriple getTriple(int segment, int i) {
    checkIndex(segment, 0, tripleSegments.length, "Triples");
    LinkTriple segmentArray[] = tripleSegments[segment];
    checkIndex(i, 0, segmentArray.length, "Triple");
    LinkTriple linkTriple = segmentArray[i]; 
    if (linkTriple == null) {
      linkTriple = new LinkTriple();
      segmentArray[i] = linkTriple;
    }
    return linkTriple;
  }
  
  /**
   * Copies the values into the stored triple rather than keeping the given object, so the caller's
   * triple stays independent of this block.
   */
  protected void setTriple(LinkTriple linkTriple, int segment, int i) {
    LinkTriple dest = getTriple(segment, i);
    dest.copyFrom(linkTriple);
  }
  
  protected void setTriple(Block dg, Block cg, Block cn, int segment, int i) {
    LinkTriple dest = getTriple(segment, i);
    dest.setDGBlock(dg);
    dest.setCGBlock(cg);
    dest.setCNBlock(cn);
  }
  
  /**
   * check if any info is missing and need to be written.
   * 
   */
  public boolean isDirty() {
    if (orgLength != newLength) return true;
    if (orgLinkCount != newLinkCount) return true;
    if (orgPosition != newPosition) return true;
    return false;
  }
  
  /**
   * Reads the links of this block from the buffer into segment 0.
   */
  public void readLinks(Buffer buffer)  {
    long maxLinkCount;
    int nrLinks;
    int nrSegments;
    
    BlockType bt = getBlockType();
    nrLinks = bt.getExpectedLinkCount();
    nrSegments = bt.getLinkSegmentCount();
    maxLinkCount = orgLinkCount;
    Block segments[][];
    
    // Types without declared segments get one segment only when they expect links or the input has
    // some; otherwise linkSegments stays empty.
    if (nrSegments <= 0) {
      // no expected segments
      if (maxLinkCount <= 0 && nrLinks <= 0) {
        return;
      }
      nrSegments = 1;
    }
    
    Block segment0[] = newSegment(Math.max(nrLinks, (int)maxLinkCount));
    segments = new Block[nrSegments][];
    segments[0] = segment0;
    for (int i = 1; i < nrSegments; i++) {
      segments[i] = NO_BLOCK;
    }
    
    this.linkSegments = segments;
    for (int i = 0; i < maxLinkCount; i++) {
      long position = buffer.readInt64();
      segment0[i] = mdfFile.getBlock(position);
    }
  }
  
  /**
   * Sets up links for a block built in memory: segment 0 sized to the expected link count, the
   * other segments empty. The type must declare at least one segment, since segment 0 is always
   * stored.
   */
  public void initLinkSegments() {
    BlockType bt = getBlockType();
    int nrLinks = bt.getExpectedLinkCount();
    int nrSegments = bt.getLinkSegmentCount();

    Block segment0[] = newSegment(nrLinks);
    Block segments[][] = new Block[nrSegments][];
    segments[0] = segment0;
    for (int i = 1; i < nrSegments; i++) {
      segments[i] = NO_BLOCK;
    }
    this.linkSegments = segments;
  }
  
  protected static long[] newLongs(int newSegmentLength) {
    if (newSegmentLength <= 0) {
      return NO_LONG;
    }
    return new long[newSegmentLength];
  }

  protected static Block[] newSegment(int newSegmentLength) {
    if (newSegmentLength <= 0) {
      return NO_BLOCK;
    }
    return new Block[newSegmentLength];
  }
  
  protected static Block[][] newSegments(int... segmentLengths) {
    int l = segmentLengths.length;
    if (l <= 0) return NO_NO_BLOCK;
    Block[][] segments = new Block[l][];
    for (int i = 0; i < l; i++) {
      segments[i] = newSegment(segmentLengths[i]);
    }
    return segments;
  }
  
  public static double[] newDoubleArray(int n) {
    if (n <= 0) {
      return NO_DOUBLE;
    }
    return new double[n];
  }

  /**
   * Replaces segments 1 to n with new empty arrays of the given lengths, keeping segment 0;
   * exactly one length is needed for each segment after 0, otherwise an MdfException is thrown.
   * Old contents of those segments are dropped.
   */
  protected void resizeSegments(int... segmentLengths) {
    checkIndex(0, 0, linkSegments.length, "LinkSegment");
    int l = segmentLengths.length;
    Block[][] segments = this.linkSegments;
    if (l + 1 != segments.length) {
      throw new MdfException("Internal Error with segment lengths");
    }
    
    for (int i = 0; i < l; i++) {
      segments[i + 1] = newSegment(segmentLengths[i]);
    }
    
  }

  public void readData(Buffer buffer) {
    // default implementation does nothing
  }
  
  /**
   * Resolves every BlockProxy in all link segments and in the CG, CN and DG slots of all triples,
   * replacing each with the block it stands for; null triples are skipped.
   */
  public void unproxyLinks() {
    for (Block links[] : linkSegments) {
      for (int i = 0; i < links.length; i++) {
        Block link = links[i];
        if (link instanceof BlockProxy) {
          links[i] = link.getBlock();
        }
      }
    }
    // check LinkTriples if needed
    for (LinkTriple[] linkTripleSegment : tripleSegments) {
      for (LinkTriple linkTriple : linkTripleSegment) {
        if (linkTriple == null) {
          continue;
        }
        Block linkedBlock = linkTriple.getCGBlock();
        if (linkedBlock instanceof BlockProxy) {
          linkTriple.setCGBlock(linkedBlock.getBlock());
        }
        linkedBlock = linkTriple.getCNBlock();
        if (linkedBlock instanceof BlockProxy) {
          linkTriple.setCNBlock(linkedBlock.getBlock());
        }
        linkedBlock = linkTriple.getDGBlock();
        if (linkedBlock instanceof BlockProxy) {
          linkTriple.setDGBlock(linkedBlock.getBlock());
        }
      }
    }
  }

  /**
   * Returns the requested length, not the resulting array size.
   */
  protected int enlargeTripleSegment(int segment, int newSegmentLength) {
    LinkTriple.enlargeSegment(tripleSegments, segment, newSegmentLength);
    return newSegmentLength;
  }
  
  /**
   * Only grows a segment and keeps its links; a segment already at least as long is left alone,
   * yet the requested length is still returned.
   */
  protected int enlargeLinkSegment(int segment, int newSegmentLength) {
    checkIndex(segment, 0, linkSegments.length, "LinkSegment");
    Block[] s = linkSegments[segment];
    if (s.length < newSegmentLength) {
      // enlarge
      linkSegments[segment] = Block.copy(s, newSegmentLength);
    }
    return newSegmentLength;
  }

  /**
   * Only truncates; a shorter segment stays as it is, and zero or less gives the shared empty
   * array.
   */
  protected void shrinkLinkSegment(int segment, int newSegmentLength) {
    checkIndex(segment, 0, linkSegments.length, "LinkSegment");
    Block[] s = linkSegments[segment];
    if (s.length > newSegmentLength) {
      // shrink
      linkSegments[segment] = Block.copy(s, newSegmentLength);
    }
  }
  
  protected static byte[] copy(byte[] array, int newLength) {
    if (newLength <= 0) {
      return Bytes.NO_BYTE;
    }
    return Arrays.copyOf(array, newLength);
  }

  protected static long[] copy(long[] array, int newLength) {
    if (newLength <= 0) {
      return NO_LONG;
    }
    return Arrays.copyOf(array, newLength);
  }

  protected static Block[] copy(Block[] array, int newLength) {
    if (newLength <= 0) {
      return NO_BLOCK;
    }
    return Arrays.copyOf(array, newLength);
  }
  
  protected static double[] copy(double[] array, int newLength) {
    if (newLength <= 0) {
      return Block.NO_DOUBLE;
    }
    return Arrays.copyOf(array, newLength);
  }
  
  /**
   * Takes three consecutive segment-0 links per triple as DG, CG, CN. With linkOffset 2 and
   * nrTriples 2, links 2 to 7 are used and 8 is returned. A triple with any null or missing link
   * is not set, and the index still moves on by three.
   */
  protected int copyToTriples(int linkOffset, int segment, int nrTriples) {
    Block dg,cg,cn;
    int linkIndex = linkOffset;
    for (int tripleIndex = 0; tripleIndex < nrTriples; tripleIndex++) {
      dg = getLinkOfSegment0Or0(linkIndex++);
      cg = getLinkOfSegment0Or0(linkIndex++);
      cn = getLinkOfSegment0Or0(linkIndex++);
      if (dg != null && cg != null && cn != null) {
        setTriple(dg, cg, cn, segment, tripleIndex);
      }
    }
    return linkIndex;
  }
  
  /**
   * Copies from segment 0 into segment seg, which must be 1 or higher, starting at index 0 of the
   * target. Fewer links than len are copied when segment 0 runs out, but the returned offset
   * always moves on by len: with 5 links, srcOffset 3 and len 4, two links are copied and 7 is
   * returned. The target segment must already be long enough, for example after resizeSegments.
   */
  protected int copyToLinks(int srcOffset, int seg, int len)  {
    checkIndex(seg, 1, linkSegments.length, "LinkSegment");
    Block[] src = linkSegments[0];
    int lenSrc = src.length - srcOffset;
    int lenToTransfer = Math.min(len, lenSrc);
    if (lenToTransfer > 0) {
      Block dest[] = linkSegments[seg];
      System.arraycopy(src, srcOffset, dest, 0, lenToTransfer);
    }
    
    return srcOffset + len;
  }
  
  /**
   * Null passes through as null; a block of another type throws MdfException naming the context
   * text and the expected id.
   */
  protected <T extends Block> T getTyped(Block block, BlockType bt, String text)  {
    T typedBlock = null;
    if (block != null) {
      if (block.getBlockType() != bt) {
        throw new MdfException("Invalid block type " + block.getBlockType() + " for " + text + ". Expected " + bt.getId() + ".");
      }
      typedBlock = (T)block;
    }
    return typedBlock;
  }

}
