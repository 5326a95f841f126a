package com.jalmenex.life.appointment.helper;

import com.jalmenex.life.common.exceptions.BadArgumentException;
import com.jalmenex.life.common.exceptions.BadStateException;
import com.jalmenex.life.participant.dto.InstitutionConfig;
import com.jalmenex.life.participant.dto.InstitutionConfigOption;

import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

public class ProposalsCalculationHelper {

	private ProposalsCalculationHelper() {
	}

	@Nonnull
	public static LocalDateTime getProposalOffset(@Nonnull InstitutionConfig config) {

		String leadTime = (String) config.getProperties().get(InstitutionConfigOption.leadTime.name());
		String appointmentProposalOffset = (String) config.getProperties()
				.get(InstitutionConfigOption.appointmentProposalOffset.name());
		// leadTime takes precedence over appointmentProposalOffset when both are usable.
		return getProposalOffset(leadTime, appointmentProposalOffset);

	}

	@Nonnull
	public static LocalDateTime getProposalOffsetWithAppointmentProperty(@Nonnull InstitutionConfig config,
			@Nullable String appointmentTypeProposalOffset) {

		String leadTime = (String) config.getProperties().get(InstitutionConfigOption.leadTime.name());
		String appointmentProposalOffset = (String) config.getProperties()
				.get(InstitutionConfigOption.appointmentProposalOffset.name());
		// Argument order sets precedence: the appointment type's offset, then leadTime, then the
		// institution's appointmentProposalOffset.
		return getProposalOffset(appointmentTypeProposalOffset, leadTime, appointmentProposalOffset);

	}

	/**
	 * Offsets are tried in order and the first usable one wins. Null, empty and "-1" are skipped.
	 * With none usable, the result is midnight tomorrow. Example: ("-1", "h3") gives now plus 3
	 * hours.
	 */
	@Nonnull
	public static LocalDateTime getProposalOffset(@Nullable String... offsets) {

		if (offsets == null) {

			// If offset is not set use default value which is one day (d1)
			return new LocalDate().toLocalDateTime(LocalTime.MIDNIGHT).plusDays(1);

		}

		// The first usable offset determines the result
		for (String offset : offsets) {
			if (offset == null || offset.length() == 0 || "-1".equals(offset)) {			
				continue;
			}

			OffsetParserUtil.ReadOffset readOffset = OffsetParserUtil.readOffset(offset);

			switch (readOffset.getOffsetType()) {

			case h:
				return new LocalDateTime().plusHours(readOffset.getOffset());

			case d:

				// An offset of d0 indicates no offset which means today!
				if (readOffset.getOffset() == 0) {
					// d0 yields the current time, not today's midnight like other day offsets.
					return new LocalDateTime();
				}

				// Day offsets snap to midnight, so "d2" gives 00:00 two days after today.
				return new LocalDate().toLocalDateTime(LocalTime.MIDNIGHT).plusDays(readOffset.getOffset());

			default:
				throw new BadArgumentException("OffsetType " + readOffset.getOffsetType() + " not handled");

			}
		}

		// If offset is not set use default value which is one day (d1)
		return new LocalDate().toLocalDateTime(LocalTime.MIDNIGHT).plusDays(1);
	}

	@Nullable
	public static LocalDate adjustEndDate(@Nullable LocalDate endDate, @Nonnull InstitutionConfig config,
			@Nullable String appointmentTypeProposalPeriod) {

		String proposalsUntil;
		String proposalPeriod;
		String appointmentProposalPeriod;

		// Adjust end date according to proposalsUntil property (if present)
		proposalsUntil = (String) config.getProperties().get(InstitutionConfigOption.proposalsUntil.name());

		// Adjust end date according to practice config proposal period
		proposalPeriod = (String) config.getProperties().get(InstitutionConfigOption.proposalPeriod.name());

		appointmentProposalPeriod = (String) config.getProperties().get(InstitutionConfigOption.appointmentProposalPeriod.name());

		return adjustEndDate(endDate, proposalsUntil, proposalPeriod, appointmentProposalPeriod,
				appointmentTypeProposalPeriod);
	}

	@Nullable
	public static LocalDate adjustEndDate(@Nullable LocalDate endDate, @Nullable String proposalsUntil,
			@Nullable String proposalPeriod, @Nullable String appointmentProposalPeriod,
			@Nullable String appointmentTypeProposalPeriod) {

		// Both limits only ever move endDate earlier, never later; a null endDate takes the first
		// applicable limit.
		if (proposalsUntil != null && proposalsUntil.length() > 0) {

			try {
				LocalDate untilDate = LocalDate.parse(proposalsUntil);
				// A proposalsUntil date already in the past is ignored rather than applied.
				if (!untilDate.isBefore(LocalDate.now())) {
					if (endDate == null || endDate.isAfter(untilDate)) {
						endDate = untilDate;
					}
				}
			} catch (Exception e) {
				// Any parse failure, not only a malformed date, ends up here.
				throw new BadArgumentException("Could not calculate endDate from proposalsUntil using " + proposalsUntil
						+ ": " + e.getMessage());
			}
		}

		String proposalPeriodString = getProposalPeriodString(appointmentTypeProposalPeriod, proposalPeriod,
				appointmentProposalPeriod);

		if (proposalPeriodString != null && proposalPeriodString.length() > 0) {

			try {
				int proposalPeriodInt = Integer.parseInt(proposalPeriodString);

				// 0 and -1 impose no period limit. Example: "14" caps endDate at today plus 14
				// days.
				if (proposalPeriodInt != 0 && proposalPeriodInt != -1) {
					LocalDate untilDate = new LocalDate().plusDays(proposalPeriodInt);

					if (endDate == null || endDate.isAfter(untilDate)) {
						endDate = untilDate;
					}
				}
			} catch (NumberFormatException e) {
				// Non-numeric period strings fail as a state error, not an argument error.
				throw new BadStateException(e);
			}

		}

		return endDate;
	}

	/**
	 * Returns the offset string reaching the earliest point in time. h0 or d0 wins immediately.
	 * Returns null for an empty set or when every entry is skipped.
	 */
	@Nullable
	public static String computeLowestAppointmentProposalOffset(
			@Nonnull Set<String> appointmentProposalOffsets) {

		if (appointmentProposalOffsets.size() == 0) {
			return null;
		}

		String result = null;
		LocalDateTime tempOffset = null;

		for (String offset : appointmentProposalOffsets) {

			if (offset == null || offset.length() == 0 || "-1".equals(offset)) {
				continue;
			}

			OffsetParserUtil.ReadOffset readOffset = OffsetParserUtil.readOffset(offset);

			LocalDateTime parsedLocalDateTime;

			switch (readOffset.getOffsetType()) {

			case h:
				// Wenn von irgendeinem Produkt aus die Offsetauswahl "h0" gewählt wurde, wird
				// dieser Offset als der Kleinste behandelt
				if (readOffset.getOffset() == 0) {
					return offset;
				} else {
					parsedLocalDateTime = new LocalDateTime().plusHours(readOffset.getOffset());
					break;
				}

			case d:

				if (readOffset.getOffset() == 0) {
					return offset;
				}

				parsedLocalDateTime = new LocalDate().toLocalDateTime(LocalTime.MIDNIGHT)
						.plusDays(readOffset.getOffset());
				break;

			default:

				throw new BadArgumentException("OffsetType " + readOffset.getOffsetType() + " not handled");

			}

			// On equal times the first entry seen is kept, so the set's iteration order decides
			// which string is returned.
			if (tempOffset == null || tempOffset.isAfter(parsedLocalDateTime)) {
				// Wenn noch kein result, oder die gespeicherte Offsetzeit nach der neu
				// berechneten Offsetzeit liegt,
				// wird die neue Offsetzeit als Ergebis gespeichert.
				tempOffset = parsedLocalDateTime;
				result = offset;
			}
		}

		return result;

	}

	/**
	 * A 0 or -1 anywhere is returned at once as the highest. Null or non-numeric entries raise
	 * BadStateException.
	 */
	@Nullable
	public static String computeHighestAppointmentProposalPeriod(
			@Nonnull Set<String> appointmentProposalPeriods) {

		if (appointmentProposalPeriods.size() == 0) {
			return null;
		}

		String result = null;
		int tempPeriod = -1;

		for (String period : appointmentProposalPeriods) {
			try {
				int proposalPeriodInt = Integer.parseInt(period);
				if (proposalPeriodInt == 0 || proposalPeriodInt == -1) {
					// Wenn von irgendeinem Produkt aus die Periode eine "0" oder "-1" hatte, wird
					// diese Periode als Höchste behandelt
					return period;
				}

				if (tempPeriod == -1 || proposalPeriodInt > tempPeriod) {
					// Wenn noch kein Result, oder die alte Periode kleiner ist als die Neue, wird
					// die neue Periode als Ergebnis gespeichert.
					tempPeriod = proposalPeriodInt;
					result = period;
				}
			} catch (NumberFormatException e) {
				throw new BadStateException(e);
			}

		}

		return result;
	}

	/**
	 * The appointment type's value wins unless it is blank or "-1". Next comes proposalPeriod
	 * under the same rule. Otherwise appointmentProposalPeriod is returned as is, even if null or
	 * "-1".
	 */
	private static String getProposalPeriodString(@Nullable String appointmentTypeProposalPeriod,
			@Nullable String proposalPeriod, @Nullable String appointmentProposalPeriod) {

		// Nur falls am AppointmentType der Wert -1 (=so lange wie moeglich) steht, wird die proposalPeriode der Einrichtung in der institutionconfig 'proposalPeriod' verwendet
		// Existieren diese Werte nicht, so wird die appointmentProposalPeriod der Einrichtung in der institutionconfig verwendet
		if (appointmentTypeProposalPeriod != null && appointmentTypeProposalPeriod.length() != 0
				&& !"-1".equals(appointmentTypeProposalPeriod)) {
			return appointmentTypeProposalPeriod;
		}

		if (proposalPeriod != null && proposalPeriod.length() != 0 && !"-1".equals(proposalPeriod)) {
			return proposalPeriod;
		}

		return appointmentProposalPeriod;

	}

	/**
	 * Returns the first offset that parses, silently skipping failures; falls back to d1.
	 */
	public static OffsetParserUtil.ReadOffset getReadOffset(String... offsets) {
		if (offsets == null) {
			return new OffsetParserUtil.ReadOffset(1, OffsetParserUtil.OffsetType.d);
		}
		for (String offset : offsets) {
			try {
				return OffsetParserUtil.readOffset(offset);
			} catch (Exception e) {
				// go on
			}
		}
		return new OffsetParserUtil.ReadOffset(1, OffsetParserUtil.OffsetType.d);
	}
}
