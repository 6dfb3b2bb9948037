/*
 * Checks that the server parses annotated query parameters with their formats. DatesResource takes
 * a Date with a dd.MM.yyyy DateFormat and two DateTimes, one with DateTimeFormat and no pattern
 * and one with a pattern. It echoes them as a yyyy-MM-dd day followed by two epoch-millisecond
 * values. The server and a WebTarget on the dates path are built once and shared by both tests.
 */
package de.fenmenia.service.formatter;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.client.WebTarget;

import org.joda.time.DateTime;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import de.fenmenia.LocalServer;
import de.fenmenia.client.HttpClientFactoryBuilder;

public class FormatterTest {
	
	@Path("dates")
	public static class DatesResource {
		@GET
		@Produces("text/plain")
		public String get(@QueryParam("day") @DateFormat("dd.MM.yyyy") Date day, @QueryParam("at") @DateTimeFormat DateTime at,
				@QueryParam("on") @DateTimeFormat("dd.MM.yyyy HH:mm") DateTime on) {
			// Epoch milliseconds make the DateTime comparison independent of how a zone would be
			// printed.
			return new SimpleDateFormat("yyyy-MM-dd").format(day) + " " + at.getMillis() + " " + on.getMillis();
		}
	}
	
	private static LocalServer server;
	
	private static WebTarget dates;
	
	@BeforeClass
	public static void start() throws Exception {
		server = new LocalServer(new DatesResource());
		dates = new HttpClientFactoryBuilder(server.url).build().getWebTarget().path("dates");
	}
	
	@AfterClass
	public static void stop() {
		server.stop();
	}
	
	@Test
	public void queryParametersAreParsedWithTheirFormat() {
		String result = dates.queryParam("day", "17.12.2026").queryParam("at", "2026-12-17T10:15:30").queryParam("on", "17.12.2026 10:15")
				.request().get(String.class);
		// Traced: 17.12.2026 becomes 2026-12-17. The at value, with no pattern, is read as
		// 10:15:30. The on value, with the dd.MM.yyyy HH:mm pattern, becomes 10:15 with zero
		// seconds. Both expected values are built in the default zone.
		assertEquals("2026-12-17 " + new DateTime(2026, 12, 17, 10, 15, 30).getMillis() + " " + new DateTime(2026, 12, 17, 10, 15).getMillis(), result);
	}
	
	@Test
	public void anUnparsableDateIsRefused() {
		// 2026-12-17 does not fit dd.MM.yyyy. The test expects the refused parameter to come back
		// as status 404 rather than as a thrown exception, since get() returns the Response.
		assertEquals(404, dates.queryParam("day", "2026-12-17").queryParam("at", "2026-12-17T10:15:30").request().get().getStatus());
	}
}
