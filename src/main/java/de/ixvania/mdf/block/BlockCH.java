/*
 * Holds a channel-hierarchy block: readData reads the channel count and type, then moves the
 * variable number of trailing links out of the plain link segment into a triple segment with one
 * entry per referenced channel. The four fixed links stay in segment 0 and are reached by index,
 * while getChannel reads the triple list bounded by channelCount.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.ChannelHierarchyType;
import de.ixvania.mdf.LinkTriple;
import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.buffer.Buffer;

public class BlockCH extends Block
{
	private static final BlockType BLOCK_TYPE = BlockType.CH;
	private static final int TRIPLE_SEGMENT_CHANNELS = 0;

	private int channelCount;
	private byte type;

	public BlockCH(MdfFile mdfFile)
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
		channelCount = buffer.readInt32();
		type = buffer.readInt8();
		/* reserved */ buffer.readInt8();
		/* reserved */ buffer.readInt16();

		// The triple segment must exist before copyToTriples fills it. The copy must also run
		// before shrinkLinkSegment, because the trailing links sit in segment 0 after the fixed
		// ones and would be lost when that segment is cut back.
		tripleSegments = LinkTriple.newSegments(channelCount);

		copyToTriples(BLOCK_TYPE.getExpectedLinkCount(), TRIPLE_SEGMENT_CHANNELS, channelCount);

		shrinkLinkSegment(0, BLOCK_TYPE.getExpectedLinkCount());
	}

	public Block getChNext()
	{
		return getLink(0, 0);
	}

	public void setChNext(Block link)
	{
		setLink(link, 0, 0);
	}

	public Block getChFirst()
	{
		return getLink(0, 1);
	}

	public void setChFirst(Block link)
	{
		setLink(link, 0, 1);
	}

	public Block getTxName()
	{
		return getLink(0, 2);
	}

	public void setTxName(Block link)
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

	public LinkTriple getChannel(int channel)
	{
		// Valid indexes run from 0 to channelCount minus one, checked against the stored field.
		checkIndex(channel, 0, getChannelCount(), "Channel");
		return getTriple(TRIPLE_SEGMENT_CHANNELS, channel);
	}

	public int getChannelCount()
	{
		return channelCount;
	}

	public void setChannelCount(int channelCount)
	{
		// The stored count is whatever enlargeTripleSegment returns, so the field and the triple
		// segment change together.
		this.channelCount = enlargeTripleSegment(TRIPLE_SEGMENT_CHANNELS, channelCount);
	}

	public byte getTypeRaw()
	{
		return type;
	}

	public ChannelHierarchyType getType()
	{
		return ChannelHierarchyType.getByRaw(type);
	}

	public void setType(byte type)
	{
		this.type = type;
	}

	public void setType(ChannelHierarchyType type)
	{
		this.type = type.getRaw();
	}
}
