/*
 * Parses offsets written as a whole number plus a unit, d or h, into a ReadOffset value that
 * exposes only getters, and rejects text with no such token through BadArgumentException.
 */
package com.jalmenex.life.appointment.helper;

import com.jalmenex.life.common.exceptions.BadArgumentException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

public class OffsetParserUtil {

	private OffsetParserUtil() { }

	/**
	 * One or more digits followed by a lowercase d or h; group 1 holds the number and group 2 the
	 * unit, whose letters match the OffsetType constants.
	 */
	private static final Pattern OFFSET_PATTERN = Pattern.compile("(\\d+)(d|h)");

	public static enum OffsetType {
		d, h
	}

	public static class ReadOffset {
		private int offset;
		private OffsetType offsetType;

		public ReadOffset(int offset, OffsetType offsetType) {
			this.offset = offset;
			this.offsetType = offsetType;
		}

		@Override
		public String toString() {
			// Rebuilds the compact form, so offset 12 with type h gives "12h".
			return Integer.toString(offset) + offsetType;
		}

		public int getOffset() {
			return offset;
		}

		public OffsetType getOffsetType() {
			return offsetType;
		}
	}

	@Nonnull
	public static ReadOffset readOffset(@Nonnull String proposalOffset) {
		Matcher matcher = OFFSET_PATTERN.matcher(proposalOffset);
		// find, not matches, so the first token anywhere counts: "in 3d" reads as 3 and d, while
		// "2x" throws.
		if (!matcher.find()) {
			throw new BadArgumentException("Offset " + proposalOffset + " cannot be read");
		}
		// A digit run beyond int range, such as "99999999999d", makes parseInt throw
		// NumberFormatException rather than BadArgumentException.
		int offset = Integer.parseInt(matcher.group(1));
		// valueOf cannot fail here because the pattern only admits d or h.
		OffsetType offsetType = OffsetType.valueOf(matcher.group(2));
		return new ReadOffset(offset, offsetType);
	}
}
