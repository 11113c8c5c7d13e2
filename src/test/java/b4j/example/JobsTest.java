package b4j.example;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Each job of the program, run through its handlers as a user's clicks run them. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class JobsTest {
	@BeforeAll
	static void start() throws Exception {
		Fx.start();
	}

	@Test
	@Order(1)
	void startCopiesTheDataAndShowsTheFamilies() throws Exception {
		assertTrue(new File(Fx.data(), "kenya.sqlite").exists());
		assertTrue(new File(Fx.data(), "Globals.sqlite").exists());
		assertTrue(main._vvvvvv2.stage.isShowing());
		assertEquals("Kenya", main._vvvvvvvv4);
		assertEquals(7, (int) Fx.run(() -> main._listfamily.getItems().getSize()));
	}

	@Test
	@Order(2)
	void browseAndSearchTheList() throws Exception {
		Fx.select(main._listfamily, 1);
		assertEquals(5, (int) Fx.run(() -> main._listmain.getItems().getSize()));
		Fx.run(() -> {
			main._txtmainsearch.setText("heron");
			return main._butmainsearch_action();
		});
		assertEquals(1, (int) Fx.run(() -> main._listfamily.getItems().getSize()));
		Fx.run(main::_butmainreset_action);
		assertEquals(7, (int) Fx.run(() -> main._listfamily.getItems().getSize()));
	}

	@Test
	@Order(3)
	void logAndDeleteSightings() throws Exception {
		Fx.select(main._listfamily, 3);
		Fx.select(main._listmain, 0);
		String bird = Fx.one("SELECT _id FROM t_birds WHERE common='Grey Heron'");
		assertEquals(bird, String.valueOf(main._vvvvvvvv5));
		Fx.run(main::_butsightquick_action);
		Fx.answering(() -> {
			main._txtsightcount.setText("3");
			main._txtsightlat.setText("-1.3");
			main._txtsightlong.setText("36.8");
			main._txtsighttime.setText("07:30:00");
			return main._butsightsave_action();
		});
		assertEquals("2", Fx.one("SELECT COUNT(*) FROM sightings WHERE _bird=" + bird));
		assertEquals(2, (int) Fx.run(() -> main._tablesightings.getItems().getSize()));
		Fx.run(() -> {
			main._tablesightings.getObject().getSelectionModel().select(0);
			return main._mnusightdelete_action();
		});
		assertEquals("1", Fx.one("SELECT COUNT(*) FROM sightings WHERE _bird=" + bird));
	}
}
