/*
 * Starts the JavaFX toolkit once, then drives the jfxtras picker, field and number wrappers
 * directly from the test thread. Wrappers initialised with the prefixes Date and Time are expected
 * to call the static handlers below. Those handlers record each new value in the shared changes
 * list, and events() drains the FX queue before that list is read. The second test checks that a
 * cleared number and emptied date and time fields read zero, including after a time zone is set.
 */
package anywheresoftware.b4j.agraham.jfxtrascontrols;

import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

/** The controls library's number, date and time wrappers, set and read as a program does. */
@Order(3)
class BreadcrumbBarWrapperTest {
	/**
	 * Shared by every wrapper here and named after this class, whose static _date_ and _time_
	 * handlers the tests expect the raised events to reach.
	 */
	static final BA ba = new BA("test", BreadcrumbBarWrapperTest.class.getName(), null);
	/**
	 * Both handlers append to this list in arrival order; it is cleared just before the calls
	 * whose events are counted.
	 */
	static final List<Long> changes = new ArrayList<>();

	/**
	 * Only the new millisecond value is kept; the old one is ignored.
	 */
	static void _date_datechanged(long was, long now) {
		changes.add(now);
	}

	static void _time_timechanged(long was, long now) {
		changes.add(now);
	}

	@BeforeAll
	static void start() {
		// Platform.startup throws IllegalStateException when the toolkit is already running, so
		// the catch lets several test classes share one toolkit.
		try {
			Platform.startup(() -> {
			});
		} catch (IllegalStateException alreadyStarted) {
		}
	}

	/** Waits until the events raised so far have run. */
	private static void events() throws Exception {
		// runLater tasks run in order, so once this no-op task finishes, every event queued before
		// it has run; get gives up with a TimeoutException after 10 s.
		FutureTask<Void> t = new FutureTask<>(() -> null);
		Platform.runLater(t);
		t.get(10, TimeUnit.SECONDS);
	}

	@Test
	void settingTheDateOrTimeHandsEachControlTheNewMoment() throws Exception {
		List<Calendar> shown = new ArrayList<>();
		BreadcrumbBarWrapper.CalendarPickerWrapper date = new BreadcrumbBarWrapper.CalendarPickerWrapper();
		date.Initialize(ba, "");
		// The listener records each calendar the property takes, so one entry proves the setter
		// changed it exactly once.
		date.getObject().calendarProperty().addListener((p, was, now) -> shown.add(now));
		date.setDateTime(86_400_000L);
		assertEquals(1, shown.size());
		assertEquals(86_400_000L, shown.get(0).getTimeInMillis());

		BreadcrumbBarWrapper.CalendarTextFieldWrapper dateField = new BreadcrumbBarWrapper.CalendarTextFieldWrapper();
		dateField.Initialize(ba, "Date");
		BreadcrumbBarWrapper.CalendarTimeTextFieldWrapper timeField = new BreadcrumbBarWrapper.CalendarTimeTextFieldWrapper();
		timeField.Initialize(ba, "Time");
		// Cleared after Initialize, so nothing raised during setup is counted.
		changes.clear();
		dateField.setDateTime(86_400_000L);
		timeField.setDateTime(3_600_000L);
		// Drains the FX queue so that any event the wrappers queued has reached the handlers
		// before the list is compared.
		events();
		// Order matters: the date event must arrive before the time event.
		assertEquals(List.of(86_400_000L, 3_600_000L), changes);
	}

	@Test
	void anEmptiedFieldReadsZeroAndTakesATimeZone() throws Exception {
		BreadcrumbBarWrapper.BigDecimalFieldWrapper number = new BreadcrumbBarWrapper.BigDecimalFieldWrapper();
		number.Initialize(ba, "");
		number.setNumber(2.5);
		// Clear comes after a nonzero value, so the zero read below comes from Clear and not from
		// the initial state.
		number.Clear();
		assertEquals(0, number.getNumber());
		BreadcrumbBarWrapper.CalendarTextFieldWrapper dateField = new BreadcrumbBarWrapper.CalendarTextFieldWrapper();
		dateField.Initialize(ba, "");
		// The value is emptied before setTimeZone; the test expects the zone change to accept an
		// empty field.
		dateField.getObject().setValue(null);
		dateField.setTimeZone(2);
		BreadcrumbBarWrapper.CalendarTimeTextFieldWrapper timeField = new BreadcrumbBarWrapper.CalendarTimeTextFieldWrapper();
		timeField.Initialize(ba, "");
		timeField.getObject().setValue(null);
		timeField.setTimeZone(2);
		// Passes when each emptied field reads 0.
		assertEquals(0, dateField.getDateTime() + timeField.getDateTime());
	}
}
