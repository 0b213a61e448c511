/*
 * Holds a data-group block: readData reads the record-ID size and consumes seven reserved bytes,
 * typed accessors reach four links in segment 0, and write produces a 64-byte little-endian image.
 * On write, the next-group and comment links are optional, while the first channel group and the
 * data link are required.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.buffer.Buffer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BlockDG extends Block
{
	private static final BlockType BLOCK_TYPE = BlockType.DG;

	private byte recordIdSize;

	public BlockDG(MdfFile mdfFile)
	{
		super(mdfFile);
	}

	@Override
	public BlockType getBlockType()
	{
		return BLOCK_TYPE;
	}

	@Override
	public void readData(Buffer buffer)
	{
		// Only the first data byte carries a value; the remaining seven are reserved and are read
		// only to consume them.
		recordIdSize = buffer.readInt8();
		/* reserved */ buffer.readInt8();
		/* reserved */ buffer.readInt16();
		/* reserved */ buffer.readInt32();
	}

	public BlockDG getDgNext()
	{
		Block block = getLink(0, 0);
		return getTyped(block, BlockType.DG, "dg_dg_next");
	}

	public void setDgNext(BlockDG link)
	{
		setLink(link, 0, 0);
	}

	public BlockCG getCgFirst()
	{
		Block block = getLink(0, 1);
		return getTyped(block, BlockType.CG, "dg_cg_first");
	}

	public void setCgFirst(BlockCG link)
	{
		setLink(link, 0, 1);
	}

	public Block getData()
	{
		return getLink(0, 2);
	}

	public void setData(Block link)
	{
		setLink(link, 0, 2);
	}

	public Block getMdComment()
	{
		return getLink(0, 3);
	}

	public void setMdComment(Block link)
	{
		setLink(link, 0, 3);
	}

	public byte getRecordIdSize()
	{
		return recordIdSize;
	}

	public void setRecordIdSize(byte recordIdSize)
	{
		this.recordIdSize = recordIdSize;
	}


	@Override
	protected long calculateLength()
	{
		// A 24-byte header, four 8-byte links (32) and 8 data bytes, of which only recordIdSize is
		// written.
		return 64;
	}

	@Override
	public void write(OutputStream os) throws IOException
	{
		ByteBuffer bb = ByteBuffer.allocate((int)getLength()).order(ByteOrder.LITTLE_ENDIAN);
		writeHeader(bb, getLength(), 4);

		// Links go out in slot order; optional ones use putOrSkip, and required ones use
		// putOrThrow with a message naming what is missing.
		putOrSkip(bb, getDgNext());

		putOrThrow(bb, getCgFirst(), "Data group must have a channel group");
		putOrThrow(bb, getData(), "Data group must have a data block");
		putOrSkip(bb, getMdComment());

		bb.put(recordIdSize);

		os.write(bb.array());
	}
}
