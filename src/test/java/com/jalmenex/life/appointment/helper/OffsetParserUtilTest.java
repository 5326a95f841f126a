/*
 * Tests OffsetParserUtil.readOffset: a count followed by d or h yields that count and unit, and
 * toString returns the same text. Text without an offset throws BadArgumentException with a fixed
 * message.
 */
package com.jalmenex.life.appointment.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jalmenex.life.common.exceptions.BadArgumentException;

import org.junit.jupiter.api.Test;

class OffsetParserUtilTest {

	@Test
	void readsDaysAndHours() {
		OffsetParserUtil.ReadOffset days = OffsetParserUtil.readOffset("2d");
		assertEquals(2, days.getOffset());
		assertEquals(OffsetParserUtil.OffsetType.d, days.getOffsetType());
		assertEquals("12h", OffsetParserUtil.readOffset("12h").toString());
	}

	@Test
	void textWithoutAnOffsetIsRejected() {
		BadArgumentException e = assertThrows(BadArgumentException.class, () -> OffsetParserUtil.readOffset("x"));
		assertEquals("Offset x cannot be read", e.getMessage());
	}
}
