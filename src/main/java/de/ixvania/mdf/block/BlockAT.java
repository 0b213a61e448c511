/*
 * Attachment block: readData reads the flags, creator index, MD5 checksum, original and embedded
 * sizes, then as many embedded bytes as fit in the block's data section. Links sit in segment 0 in
 * the fixed order next attachment, filename text, MIME type text and comment. Flag bits are tested
 * and changed through the bit helpers of Block.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.buffer.Buffer;
import de.ixvania.mdf.buffer.Bytes;

public class BlockAT extends Block {

  private static final BlockType BLOCK_TYPE = BlockType.AT;

  /**
   * Bit positions within flags.
   */
  private static final int FLAG_EMBEDDED_DATA = 0;
  private static final int FLAG_COMPRESSED_EMBEDDED_DATA = 1;
  private static final int FLAG_MD5_CHECKSUM_VALID = 2;
  
  private short flags;
  private short creatorIndex;
  /**
   * Fixed 16-byte array; setMd5Checksum copies into it instead of replacing it.
   */
  private final byte[] md5Checksum = new byte[16];
  private long originalSize;
  private long embeddedSize;
  private byte[] embeddedData = Bytes.NO_BYTE;
  
  public BlockAT(MdfFile mdfFile) {
    super(mdfFile);
  }

  @Override
  public BlockType getBlockType() {
    return BLOCK_TYPE;
  }

  @Override
  public void readData(Buffer buffer) {
    // AT block
    this.flags = buffer.readInt16();
    this.creatorIndex = buffer.readInt16();
    // 4 reserved
    buffer.readInt32();
    buffer.read(buffer.addPosition(16), md5Checksum, 0, 16);
    this.originalSize = buffer.readUInt64();
    this.embeddedSize = buffer.readUInt64();
    // embedded data cannot extend beyond the data section of this block
    long available = orgLength - Block.HEADER_LENGTH - orgLinkCount * 8 - (2 + 2 + 4 + 16 + 8 + 8);
    long lengthToRead = Math.max(0L, Math.min(embeddedSize, available));
    int lengthAsInt = ((int)lengthToRead);
    if (lengthAsInt != lengthToRead) {
      // int overflow
      lengthAsInt = Integer.MAX_VALUE;
    }
    embeddedData = Bytes.newBytes(lengthAsInt);
    buffer.read(buffer.getPosition(), embeddedData, 0, lengthAsInt);
  }
  
  public Block getAtNext() {
    return getLink(0, 0);
  }

  public void setAtNext(Block link) {
    setLink(link, 0, 0);
  }
  
  public Block getTxFilename() {
    return getLink(0, 1);
  }

  public void setTxFilename(Block link) {
    setLink(link, 0, 1);
  }
  
  public Block getTxMimetype() {
    return getLink(0, 2);
  }

  public void setTxMimetype(Block link) {
    setLink(link, 0, 2);
  }
  
  public Block getMdComment() {
    return getLink(0, 3);
  }

  public void setMdComment(Block link) {
    setLink(link, 0, 3);
  }

  public short getFlags() {
    return flags;
  }

  public void setFlags(short flags) {
    this.flags = flags;
  }

  /**
   * Returns whether the flags value actually changed, so callers can tell if the block needs
   * rewriting.
   */
  protected boolean setFlag(int b, boolean newFlag) {
    short newFlags = (short)setFlag(this.flags, b, newFlag);
    boolean dirty = (this.flags != newFlags);
    this.flags = newFlags;
    return dirty;
  }
  
  public boolean hasEmbeddedDataFlag() {
    return hasFlag1(flags, FLAG_EMBEDDED_DATA);
  }

  public boolean setEmbeddedDataFlag(boolean newFlag) {
    return setFlag(FLAG_EMBEDDED_DATA, newFlag);
  }

  public boolean hasCompressedEmbeddedDataFlag() {
    return hasFlag1(flags, FLAG_COMPRESSED_EMBEDDED_DATA);
  }

  public boolean setCompressedEmbeddedDataFlag(boolean newFlag) {
    return setFlag(FLAG_COMPRESSED_EMBEDDED_DATA, newFlag);
  }
  
  public boolean hasMd5ChecksumValidFlag() {
    return hasFlag1(flags, FLAG_MD5_CHECKSUM_VALID);
  }

  public boolean setMd5ChecksumValidFlag(boolean newFlag) {
    return setFlag(FLAG_MD5_CHECKSUM_VALID, newFlag);
  }
  
  public short getCreatorIndex() {
    return creatorIndex;
  }

  public void setCreatorIndex(short creatorIndex) {
    this.creatorIndex = creatorIndex;
  }


  /**
   * Returns the internal array, so changes by the caller change this block.
   */
  public byte[] getMd5Checksum() {
    return md5Checksum;
  }

  /**
   * Copies exactly 16 bytes; a shorter source array makes System.arraycopy throw.
   */
  public void setMd5Checksum(byte[] newMd5Checksum) {
    System.arraycopy(newMd5Checksum, 0, this.md5Checksum, 0, 16);
  }

  public long getOriginalSize() {
    return originalSize;
  }

  public void setOriginalSize(long originalSize) {
    this.originalSize = originalSize;
  }

  public long getEmbeddedSize() {
    return embeddedSize;
  }

  public void setEmbeddedSize(long embeddedSize) {
    this.embeddedSize = embeddedSize;
  }

  public byte[] getEmbeddedData() {
    return embeddedData;
  }

  public void setEmbeddedData(byte[] embeddedData) {
    this.embeddedData = embeddedData;
  }
  
}
