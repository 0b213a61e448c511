/*
 * Holds three mutable block references (dgBlock, cgBlock, cnBlock), plus static helpers that build
 * and grow jagged arrays of these triples, organised as segments.
 */
package de.ixvania.mdf;

import de.ixvania.mdf.block.Block;

import java.util.Arrays;

public class LinkTriple {
	public static final LinkTriple[] NO_TRIPLES = new LinkTriple[0];
	public static final LinkTriple[][] NO_NO_TRIPLES = new LinkTriple[0][];

	/**
	 * Non-positive lengths, e.g. 0 or -3, return the shared empty array rather than a new one.
	 */
	public static LinkTriple[] newSegment(final int newSegmentLength) {
		if (newSegmentLength <= 0) {
			return NO_TRIPLES;
		}
		return new LinkTriple[newSegmentLength];
	}
	/**
	 * Only grows: a longer length replaces the segment with a copy padded with nulls, while an
	 * equal or shorter one leaves it unchanged.
	 */
	public static void enlargeSegment(final LinkTriple[][] segments,
			final int segment,
			final int newSegmentLength) {
		final LinkTriple[] triples = segments[segment];
		if (triples.length < newSegmentLength) {
			segments[segment] = Arrays.copyOf(
					triples,
					newSegmentLength);
		}
	}
	/**
	 * Each length goes through newSegment, so (2, 0) gives a null-filled two-element segment plus
	 * the shared empty one; no lengths give NO_NO_TRIPLES.
	 */
	public static LinkTriple[][] newSegments(final int... newSegmentLengths) {
		final int length = newSegmentLengths.length;
		if (length <= 0) {
			return NO_NO_TRIPLES;
		}
		final LinkTriple[][] segments = new LinkTriple[length][];
		for (int i = 0; i < length; ++i) {
			segments[i] = newSegment(newSegmentLengths[i]);
		}
		return segments;
	}

	private Block dgBlock;
	private Block cgBlock;
	private Block cnBlock;

	public LinkTriple() {
		this(null, null, null);
	}
	public LinkTriple(final Block dgBlock, final Block cgBlock, final Block cnBlock) {
		this.dgBlock = dgBlock;
		this.cgBlock = cgBlock;
		this.cnBlock = cnBlock;
	}

	public Block getDGBlock() {
		return dgBlock;
	}
	public void setDGBlock(final Block newDgBlock) {
		dgBlock = newDgBlock;
	}
	public Block getCGBlock() {
		return cgBlock;
	}
	public void setCGBlock(final Block newCgBlock) {
		cgBlock = newCgBlock;
	}
	public Block getCNBlock() {
		return cnBlock;
	}
	public void setCNBlock(final Block newCnBlock) {
		cnBlock = newCnBlock;
	}
	/**
	 * Copies the references, not the blocks; a null source clears all three.
	 */
	public void copyFrom(final LinkTriple other) {
		if (other == null) {
			dgBlock = null;
			cgBlock = null;
			cnBlock = null;
		}
		else {
			dgBlock = other.dgBlock;
			cgBlock = other.cgBlock;
			cnBlock = other.cnBlock;
		}
	}
}
