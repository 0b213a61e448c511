/*
 * Holds one channel-group block: readData fills the fixed data fields from a Buffer in file order,
 * typed getters and setters reach the six links kept by the Block base class in link segment 0,
 * and write turns the block back into a little-endian byte image of calculateLength bytes. The
 * flag helpers, the path separator accessors and the variable-length size accessors are all views
 * over the raw fields, so changing a value through one of them changes what the raw getter
 * returns. Assign the first channel and the name link before calling write, because write requires
 * both.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.buffer.Buffer;
import de.ixvania.mdf.buffer.Bytes;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BlockCG extends Block
{
	private static final BlockType BLOCK_TYPE = BlockType.CG;
	/**
	 * Bit indexes into flags, used by hasFlag1 and setFlag below.
	 */
	private static final int FLAG_VLSD_CHANNEL_GROUP = 0;
	private static final int FLAG_BUS_EVENT_CHANNEL_GROUP = 1;
	private static final int FLAG_PLAIN_BUS_EVENT_CHANNEL_GROUP = 2;

	private long recordId;
	private long cycleCount;
	private short flags;
	private short pathSeparator;
	/**
	 * dataBytes and invalBytes are also read and written together as one 64-bit value by the
	 * total-size accessors, so setting that total overwrites both fields.
	 */
	private int dataBytes;
	private int invalBytes;

	public BlockCG(MdfFile mdfFile)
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
		// Fields are read strictly in file order; the reserved int32 must still be consumed so
		// that dataBytes and invalBytes come from the right offsets.
		recordId = buffer.readUInt64();
		cycleCount = buffer.readUInt64();
		flags = buffer.readInt16();
		pathSeparator = buffer.readInt16();
		/* reserved */ buffer.readInt32();
		dataBytes = buffer.readInt32();
		invalBytes = buffer.readInt32();
	}

	public Block getCgNext()
	{
		// Slot 0 of segment 0 is returned as a plain Block, without the getTyped step the channel,
		// name and source links go through.
		return getLink(0, 0);
	}

	public void setCgNext(Block link)
	{
		setLink(link, 0, 0);
	}

	public BlockCN getCnFirst()
	{
		// Slot 1 of segment 0; the raw link is passed through getTyped with the expected CN type
		// and the label cg_cn_first.
		Block block = getLink(0, 1);
		return getTyped(block, BlockType.CN, "cg_cn_first");
	}

	public void setCnFirst(BlockCN link)
	{
		setLink(link, 0, 1);
	}

	public BlockTX getTxAcqName()
	{
		Block block = getLink(0, 2);
		return getTyped(block, BlockType.TX, "cg_tx_acq_name");
	}

	public void setTxAcqName(BlockTX link)
	{
		setLink(link, 0, 2);
	}

	public BlockSI getSiAcqSource()
	{
		Block block = getLink(0, 3);
		return getTyped(block, BlockType.SI, "cg_si_acq_source");
	}

	public void setSiAcqSource(BlockSI link)
	{
		setLink(link, 0, 3);
	}

	public Block getSrFirst()
	{
		return getLink(0, 4);
	}

	public void setSrFirst(Block link)
	{
		setLink(link, 0, 4);
	}

	public Block getMdComment()
	{
		return getLink(0, 5);
	}

	public void setMdComment(Block link)
	{
		setLink(link, 0, 5);
	}

	public long getRecordId()
	{
		return recordId;
	}

	public void setRecordId(long recordId)
	{
		this.recordId = recordId;
	}

	public long getCycleCount()
	{
		return cycleCount;
	}

	public void setCycleCount(long cycleCount)
	{
		this.cycleCount = cycleCount;
	}

	public short getFlags()
	{
		return this.flags;
	}

	public void setFlags(short flags)
	{
		this.flags = flags;
	}

	protected boolean setFlag(int bit, boolean newValue)
	{
		// The helper works on int, so its result is narrowed back to the 16-bit field; the return
		// value is true only when that result differs from the old flags, and the new value is
		// stored either way.
		short newFlags = (short)setFlag(flags, bit, newValue);
		boolean result = flags != newFlags;
		flags = newFlags;
		return result;
	}

	public boolean hasVlsdChannelGroupFlag()
	{
		return hasFlag1(flags, FLAG_VLSD_CHANNEL_GROUP);
	}

	public boolean setVlsdChannelGroupFlag(boolean newValue)
	{
		return setFlag(FLAG_VLSD_CHANNEL_GROUP, newValue);
	}

	public boolean hasBusEventChannelGroupFlag()
	{
		return hasFlag1(flags, FLAG_BUS_EVENT_CHANNEL_GROUP);
	}

	public boolean setBusEventChannelGroupFlag(boolean newValue)
	{
		return setFlag(FLAG_BUS_EVENT_CHANNEL_GROUP, newValue);
	}

	public boolean hasPlainBusEventChannelGroupFlag()
	{
		return hasFlag1(flags, FLAG_PLAIN_BUS_EVENT_CHANNEL_GROUP);
	}

	public boolean setPlainBusEventChannelGroupFlag(boolean newValue)
	{
		return setFlag(FLAG_PLAIN_BUS_EVENT_CHANNEL_GROUP, newValue);
	}

	public int getPathSeparatorRaw()
	{
		// pathSeparator is kept as a signed short; asUInt16 widens it to an int in the unsigned
		// 16-bit range.
		return Bytes.asUInt16(pathSeparator);
	}

	public String getPathSeparator()
	{
		int raw = getPathSeparatorRaw();
		// A raw value of 0 yields an empty string; any other value becomes a one-character string,
		// e.g. raw 47 gives "/".
		return raw == 0 ? "" : String.valueOf((char)raw);
	}

	public void setPathSeparator(int pathSeparator)
	{
		this.pathSeparator = Bytes.ensureUInt16(pathSeparator);
	}

	public void setPathSeparator(char pathSeparator)
	{
		// Routes through the int overload, so both setters store via ensureUInt16.
		setPathSeparator((int)pathSeparator);
	}

	public int getDataBytes()
	{
		return dataBytes;
	}

	public void setDataBytes(int dataBytes)
	{
		this.dataBytes = dataBytes;
	}

	public int getInvalBytes()
	{
		return invalBytes;
	}

	public void setInvalBytes(int invalBytes)
	{
		this.invalBytes = invalBytes;
	}

	public long getTotalSizeOfVarLenSignalValues()
	{
		// Joins the two int fields into one long, with invalBytes passed first and dataBytes
		// second; the setter below splits a long back into the same two fields.
		return Bytes.makeLong(invalBytes, dataBytes);
	}

	public void setTotalSizeOfVarLenSignalValues(long totalSizeOfVarLenSignalValues)
	{
		dataBytes = Bytes.long3210(totalSizeOfVarLenSignalValues);
		invalBytes = Bytes.long7654(totalSizeOfVarLenSignalValues);
	}

	@Override
	protected long calculateLength()
	{
		// Fixed size: a 24-byte header, six 8-byte links (48) and 32 data bytes, which is exactly
		// what write fills.
		return 104;
	}

	@Override
	public void write(OutputStream os) throws IOException
	{
		// The buffer is sized from getLength and set to little-endian, so every put below lands at
		// a fixed offset and the written array is exactly one block.
		ByteBuffer bb = ByteBuffer.allocate((int)getLength()).order(ByteOrder.LITTLE_ENDIAN);
		writeHeader(bb, getLength(), 6);

		// The first link slot is left as zero bytes; the channel link and the name link follow it.
		bb.position(bb.position() + 8);

		putOrThrow(bb, getCnFirst(), "Channel group mut have at least one channel");
		putOrThrow(bb, getTxAcqName(), "Channel group must have a name");
		// Skips the three remaining link slots (3 × 8 = 24 bytes), so the data section starts
		// after all six links.
		bb.position(bb.position() + 24);

		bb.putLong(recordId);
		bb.putLong(cycleCount);
		// Skips 8 bytes covering the 2-byte flags, the 2-byte path separator and 4 reserved bytes,
		// which stay zero in the output.
		bb.position(bb.position() + 8);
		bb.putInt(dataBytes);
		bb.putInt(invalBytes);

		os.write(bb.array());
	}
}
