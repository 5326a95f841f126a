/*
 * Remote interface, marked as requiring the "appointment" permission and the pro-user
 * "APPOINTMENT" right, for finding, creating, updating, deleting and replacing time lock sequences
 * within a period.
 */
package com.jalmenex.life.appointment.api;

import com.jalmenex.life.appointment.dto.TimeLockSequence;
import com.jalmenex.life.appointment.dto.TimeLockSequenceFilter;
import com.jalmenex.life.common.dto.ListPage;
import com.jalmenex.life.common.security.annotations.ProUserRequiresAll;
import com.jalmenex.life.common.security.annotations.RequiresAny;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

@Remote
@RequiresAny("appointment")
@ProUserRequiresAll("APPOINTMENT")
public interface TimeLockSequenceService {

	/**
	 * listPage is nullable, so a call may come without paging.
	 */
	@Nonnull
	Collection<TimeLockSequence> findByFilter(@Nonnull TimeLockSequenceFilter filter, @Nullable ListPage listPage);
	
	/**
	 * from and to are day-precision LocalDate values, and either may be null.
	 */
	@Nonnull
	Collection<TimeLockSequence> findByInstitutionId(@Nonnull String institutionId, @Nullable LocalDate from, @Nullable LocalDate to);

	@Nonnull
	Collection<TimeLockSequence> create(@Nonnull Collection<TimeLockSequence> timeLockSequences);

	@Nonnull
	Collection<TimeLockSequence> update(@Nonnull Collection<TimeLockSequence> timeLockSequences);

	void delete(@Nonnull Collection<String> timeLockSequenceIds);

	/**
	 * The period bounds are LocalDateTime, finer than the LocalDate range of findByInstitutionId,
	 * and both the sequence collection and partialSearchResults may be null.
	 */
	@Nonnull
	Collection<TimeLockSequence> replace(@Nonnull LocalDateTime periodFrom, @Nonnull LocalDateTime periodTo, @Nullable Collection<TimeLockSequence> timeLockSequences, @Nullable Boolean partialSearchResults);

}
