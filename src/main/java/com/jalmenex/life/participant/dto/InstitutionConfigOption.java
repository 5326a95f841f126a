package com.jalmenex.life.participant.dto;

/**
 * The names under which an {@link InstitutionConfig} holds its settings.
 */
public enum InstitutionConfigOption {
	leadTime, appointmentProposalOffset, proposalsUntil, proposalPeriod, appointmentProposalPeriod
}
