/*
 * Tests how ProposalsCalculationHelper derives the earliest proposal time from offset text such as
 * 2d or 12h, and the last proposal date from proposalsUntil and day-count periods. The hooks
 * freeze the Joda-Time clock at NOW before each test and restore it afterwards, so every expected
 * value follows from that instant. Across the tests, -1, empty strings and null are skipped as if
 * unset. Day offsets are expected to land on midnight, and hour offsets on the exact time.
 */
package com.jalmenex.life.appointment.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalmenex.life.common.exceptions.BadArgumentException;
import com.jalmenex.life.common.exceptions.BadStateException;
import com.jalmenex.life.participant.dto.InstitutionConfig;
import com.jalmenex.life.participant.dto.InstitutionConfigOption;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProposalsCalculationHelperTest {

	/**
	 * A mid-morning instant makes day and hour offsets give visibly different results; TODAY is
	 * its date.
	 */
	private static final LocalDateTime NOW = new LocalDateTime(2026, 3, 10, 10, 30);
	private static final LocalDate TODAY = NOW.toLocalDate();

	@BeforeEach
	void fixClock() {
		// toDateTime uses the default time zone, so the frozen millis map back to NOW for every
		// helper call in the test.
		DateTimeUtils.setCurrentMillisFixed(NOW.toDateTime().getMillis());
	}

	@AfterEach
	void resetClock() {
		// Puts the system clock back, so the frozen time cannot leak into other tests in the same
		// JVM.
		DateTimeUtils.setCurrentMillisSystem();
	}

	/**
	 * Stores one option under the enum constant's name, with a String value, as the helper expects
	 * to find it.
	 */
	private static InstitutionConfig config(InstitutionConfigOption option, String value) {
		InstitutionConfig config = new InstitutionConfig();
		config.getProperties().put(option.name(), value);
		return config;
	}

	/**
	 * Insertion order is kept, so candidates reach the helper in the order written.
	 */
	private static Set<String> set(String... values) {
		return new LinkedHashSet<>(Arrays.asList(values));
	}

	@Test
	void proposalOffsetFromConfig() {
		// leadTime 2d is expected at midnight two days ahead, not at NOW plus 48 hours.
		assertEquals(new LocalDateTime(2026, 3, 12, 0, 0),
				ProposalsCalculationHelper.getProposalOffset(config(InstitutionConfigOption.leadTime, "2d")));
		// appointmentProposalOffset is read as well; the hour offset 6h gives exactly NOW plus six
		// hours, 16:30.
		assertEquals(NOW.plusHours(6), ProposalsCalculationHelper.getProposalOffset(
				config(InstitutionConfigOption.appointmentProposalOffset, "6h")));
	}

	@Test
	void firstUsableOffsetDecides() {
		// Candidates are tried in order: -1, empty and null are skipped, so 12h decides and 3d is
		// never reached.
		assertEquals(NOW.plusHours(12), ProposalsCalculationHelper.getProposalOffset("-1", "", null, "12h", "3d"));
		// 0d gives NOW itself rather than today's midnight.
		assertEquals(NOW, ProposalsCalculationHelper.getProposalOffset("0d"));

		LocalDateTime tomorrow = new LocalDateTime(2026, 3, 11, 0, 0);
		// With no usable candidate the default is one day, giving tomorrow at midnight; a null
		// array behaves the same way.
		assertEquals(tomorrow, ProposalsCalculationHelper.getProposalOffset("-1", ""));
		assertEquals(tomorrow, ProposalsCalculationHelper.getProposalOffset((String[]) null));

		// Unreadable text throws instead of being skipped or replaced by the default.
		assertThrows(BadArgumentException.class, () -> ProposalsCalculationHelper.getProposalOffset("x"));
	}

	@Test
	void appointmentTypeOffsetComesBeforeTheInstitutions() {
		InstitutionConfig config = config(InstitutionConfigOption.leadTime, "2d");
		// The appointment type's 5h wins over the institution's 2d; with -1 it falls back to the
		// config and gives midnight two days ahead.
		assertEquals(NOW.plusHours(5), ProposalsCalculationHelper.getProposalOffsetWithAppointmentProperty(config, "5h"));
		assertEquals(new LocalDateTime(2026, 3, 12, 0, 0),
				ProposalsCalculationHelper.getProposalOffsetWithAppointmentProperty(config, "-1"));
	}

	@Test
	void endDateIsCappedByProposalPeriodFromConfig() {
		InstitutionConfig config = config(InstitutionConfigOption.proposalPeriod, "30");
		// With no requested end date, proposalPeriod 30 gives TODAY plus 30. A requested end only
		// 10 days out is kept, because the period only shortens the range.
		assertEquals(TODAY.plusDays(30), ProposalsCalculationHelper.adjustEndDate(null, config, null));
		assertEquals(TODAY.plusDays(10), ProposalsCalculationHelper.adjustEndDate(TODAY.plusDays(10), config, null));
	}

	@Test
	void proposalsUntilCapsUnlessPast() {
		// proposalsUntil caps the end at its own date when that date is today or later. A past
		// date is ignored and the 30-day period applies instead.
		assertEquals(TODAY.plusDays(5),
				ProposalsCalculationHelper.adjustEndDate(null, TODAY.plusDays(5).toString(), "30", null, null));
		assertEquals(TODAY, ProposalsCalculationHelper.adjustEndDate(null, TODAY.toString(), "30", null, null));
		assertEquals(TODAY.plusDays(30),
				ProposalsCalculationHelper.adjustEndDate(null, TODAY.minusDays(5).toString(), "30", null, null));
		// A date that cannot be parsed throws BadArgumentException, and the message names the
		// option and the bad value.
		BadArgumentException e = assertThrows(BadArgumentException.class,
				() -> ProposalsCalculationHelper.adjustEndDate(null, "soon", null, null, null));
		assertTrue(e.getMessage().contains("proposalsUntil using soon: "));
	}

	@Test
	void proposalPeriodsApplyInOrder() {
		// The third period wins when usable, then the first, then the second: 20, 40 and 10 give
		// 10, and 20, 40 and -1 give 20.
		assertEquals(TODAY.plusDays(10), ProposalsCalculationHelper.adjustEndDate(null, null, "20", "40", "10"));
		assertEquals(TODAY.plusDays(20), ProposalsCalculationHelper.adjustEndDate(null, null, "20", "40", "-1"));
		// Once the first period is skipped as empty or -1, the second period, 40, decides.
		assertEquals(TODAY.plusDays(40), ProposalsCalculationHelper.adjustEndDate(null, null, "", "40", ""));
		assertEquals(TODAY.plusDays(40), ProposalsCalculationHelper.adjustEndDate(null, null, "-1", "40", null));
		// A chosen 0 means no cap and yields null, so the 40 behind it is not used; when every
		// period is skipped, the result is also null.
		assertNull(ProposalsCalculationHelper.adjustEndDate(null, null, "0", "40", null));
		assertNull(ProposalsCalculationHelper.adjustEndDate(null, null, null, "-1", null));
		// Non-numeric period text throws BadStateException, not the BadArgumentException used for
		// proposalsUntil.
		assertThrows(BadStateException.class,
				() -> ProposalsCalculationHelper.adjustEndDate(null, null, "month", null, null));
	}

	/**
	 * Returns the candidate text whose offset starts earliest from NOW; skipped values such as -1
	 * and empty are ignored.
	 */
	@Test
	void lowestOffsetStartsEarliest() {
		// at 10:30, one day (tomorrow 00:00) starts before 20 hours (tomorrow 06:30)
		assertEquals("1d", ProposalsCalculationHelper.computeLowestAppointmentProposalOffset(set("3d", "20h", "-1", "", "1d")));
		assertEquals("0h", ProposalsCalculationHelper.computeLowestAppointmentProposalOffset(set("2h", "0h")));
		// Because 0d resolves to NOW, it beats 1h, which starts one hour later.
		assertEquals("0d", ProposalsCalculationHelper.computeLowestAppointmentProposalOffset(set("1h", "0d")));
		// An empty set yields null, not the one-day default.
		assertNull(ProposalsCalculationHelper.computeLowestAppointmentProposalOffset(Collections.<String>emptySet()));
	}

	@Test
	void highestPeriodIsTheLongest() {
		// Periods are compared by day count, but 0 and -1 beat any positive count: 10 and 0 give
		// 0, and 10 and -1 give -1.
		assertEquals("30", ProposalsCalculationHelper.computeHighestAppointmentProposalPeriod(set("10", "30", "20")));
		assertEquals("0", ProposalsCalculationHelper.computeHighestAppointmentProposalPeriod(set("10", "0")));
		assertEquals("-1", ProposalsCalculationHelper.computeHighestAppointmentProposalPeriod(set("10", "-1")));
		assertNull(ProposalsCalculationHelper.computeHighestAppointmentProposalPeriod(Collections.<String>emptySet()));
		// One non-numeric entry makes the whole computation throw BadStateException.
		assertThrows(BadStateException.class,
				() -> ProposalsCalculationHelper.computeHighestAppointmentProposalPeriod(set("10", "long")));
	}

	@Test
	void readOffsetFallsBackToOneDay() {
		// Unreadable x and null are skipped here without throwing, so 12h is returned; with
		// nothing readable left, the result is one day.
		assertEquals("12h", ProposalsCalculationHelper.getReadOffset("x", null, "12h").toString());
		assertEquals("1d", ProposalsCalculationHelper.getReadOffset("x").toString());
	}
}
