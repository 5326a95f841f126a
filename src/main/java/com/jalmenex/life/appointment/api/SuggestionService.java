/*
 * Remote interface, marked as requiring the "appointment" permission, that turns typed input into
 * search intents, autocomplete entries and suggestion lists, including one-field and
 * top-suggestion variants.
 */
package com.jalmenex.life.appointment.api;

import com.jalmenex.life.appointment.dto.ExtendedSuggestionRequest;
import com.jalmenex.life.appointment.dto.SearchIntentResponse;
import com.jalmenex.life.appointment.dto.suggestions.TopSuggestionsRequest;
import com.jalmenex.life.common.dto.AccessRestriction;
import com.jalmenex.life.common.dto.SuggestionResponse;
import com.jalmenex.life.common.security.annotations.RequiresAny;
import com.jalmenex.life.shared.cdm.SearchLocation;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

@Remote
@RequiresAny("appointment")
public interface SuggestionService {

	/**
	 * Both input and locale may be null here, whereas suggestAutocomplete requires input.
	 */
	@Nonnull
	@AccessRestriction(dataScrapingProtected = true)
	SearchIntentResponse suggestSearchIntent(@Nullable final String input, @Nullable final String locale);

	@Nonnull
	@AccessRestriction(dataScrapingProtected = true)
	SearchIntentResponse suggestAutocomplete(@Nonnull final String input, @Nullable final String intendedInstitutionId, @Nullable final String intendedPracticeId);

	/**
	 * findSuggestions lacks the dataScrapingProtected marking that findSpecificSuggestions carries
	 * for the same request type.
	 */
	@Nonnull
	List<SuggestionResponse> findSuggestions(@Nonnull final ExtendedSuggestionRequest req);

	@Nonnull
	@AccessRestriction(dataScrapingProtected = true)
	List<SuggestionResponse> findSpecificSuggestions(@Nonnull final ExtendedSuggestionRequest req);

	List<SuggestionResponse> findOneFieldSuggestions(@Nullable String sessionId, @Nonnull String field, @Nullable SearchLocation location);

	@Nonnull
	SuggestionResponse searchTopSuggestions(@Nonnull final TopSuggestionsRequest request);

}
