/*
 * Base for blocks whose whole data section is raw bytes: readData reads everything after the
 * header and links into data. A BinaryDataProvider can be held separately; readData never uses it.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.BinaryDataProvider;
import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.buffer.Buffer;
import de.ixvania.mdf.buffer.Bytes;

public abstract class BlockBinaryData extends Block {
  
  protected byte[] data = Bytes.NO_BYTE;
  
  protected BinaryDataProvider dataProvider;
  
  
  public BlockBinaryData(MdfFile mdfFile) {
    super(mdfFile);
  }
  
  @Override
  public void readData(Buffer buffer) {
    // Data length is the input block length minus the 24-byte header and 8 bytes per link, passed
    // through Bytes.ensureInt32.
    int length = Bytes.ensureInt32(orgLength - Block.HEADER_LENGTH - orgLinkCount * 8);
    this.data = Bytes.newBytes(length);
    buffer.read(buffer.addPosition(length), data, 0, length);
  }

  public byte[] getData() {
    return data;
  }

  public BinaryDataProvider getDataProvider() {
    return dataProvider;
  }

  public void setDataProvider(BinaryDataProvider binaryData) {
    this.dataProvider = binaryData;
  }

}
