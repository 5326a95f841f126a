/*
 * Checks the appointment API's service contracts by reflection. One test scans the compiled
 * classes next to AppointmentService, and requires every name ending in Service to be an interface
 * annotated with @Remote. The other reads access annotations from chosen services and methods,
 * which works only because those annotations have RUNTIME retention.
 */
package com.jalmenex.life.appointment.api;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalmenex.life.common.dto.AccessRestriction;
import com.jalmenex.life.common.dto.NonXA;
import com.jalmenex.life.common.security.annotations.ProUserRequiresAll;
import com.jalmenex.life.common.security.annotations.RequiresAll;
import com.jalmenex.life.common.security.annotations.RequiresAny;

import java.io.File;

import javax.ejb.Remote;

import org.junit.jupiter.api.Test;

class RemoteContractsTest {

	@Test
	void everyServiceIsARemoteInterface() throws Exception {
		// new File(URI) accepts only file URIs, so this scan works when classes load from a
		// directory, not from a jar.
		File folder = new File(AppointmentService.class.getResource("AppointmentService.class").toURI()).getParentFile();
		int services = 0;
		for (String name : folder.list()) {
			if (name.endsWith("Service.class")) {
				// Dropping the extension leaves the simple name, which is prefixed with this
				// package to load the class.
				Class<?> service = Class.forName("com.jalmenex.life.appointment.api." + name.replace(".class", ""));
				assertTrue(service.isInterface(), service.getName());
				assertTrue(service.isAnnotationPresent(Remote.class), service.getName());
				services++;
			}
		}
		// The expected count is fixed, so adding or removing a service in this package requires
		// changing 23.
		assertEquals(23, services);
	}

	@Test
	void accessRulesAreReadAtRunTime() throws Exception {
		assertArrayEquals(new String[] { "appointment" }, AppointmentService.class.getAnnotation(RequiresAny.class).value());
		assertArrayEquals(new String[] { "practice_desktop", "appointment" },
				LifeClientAppointmentService.class.getAnnotation(RequiresAll.class).value());
		assertArrayEquals(new String[] { "APPOINTMENT" },
				TimeLockSequenceService.class.getAnnotation(ProUserRequiresAll.class).value());

		// Both flags are false here, so rest differs from its default of true.
		AccessRestriction restriction = ElViAccessService.class.getAnnotation(AccessRestriction.class);
		assertFalse(restriction.rest());
		assertFalse(restriction.dataScrapingProtected());

		// The lookup needs the exact (String, String) signature; any change throws
		// NoSuchMethodException.
		restriction = AppointmentService.class.getMethod("suggestSearchIntent", String.class, String.class)
				.getAnnotation(AccessRestriction.class);
		assertTrue(restriction.rest());
		assertTrue(restriction.dataScrapingProtected());

		assertTrue(CalendarService.class.getMethod("findCalendarByExId", String.class).isAnnotationPresent(NonXA.class));
	}
}
