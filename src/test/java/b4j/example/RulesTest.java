package b4j.example;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on: settings upgrade, search rule, dates, import matching and zip checks. */
@Order(2)
class RulesTest {
	@BeforeAll
	static void start() throws Exception {
		Fx.start();
	}

	@Test
	void upgradeMovesAnOldVersionToTheLatestAndSetsItsDefaults() throws Exception {
		Fx.run(() -> {
			main.setGlobal("Version", "Version 1.20.00 Live");
			main.setGlobal("Family Name", "1");
			main.setGlobal("Search Rule", "1");
			return main.upgradeVersion();
		});
		assertEquals("Version 1.50.10 Live", Fx.run(() -> main._vvvvv1("Version")));
		assertEquals("0", Fx.run(() -> main._vvvvv1("Family Name")));
		assertEquals("0", Fx.run(() -> main._vvvvv1("Search Rule")));
		assertEquals("1", main._vvvvvvvvvv0.ExecQuerySingleResult("SELECT COUNT(*) FROM globals WHERE item='Version'"));
		Fx.run(() -> {
			main.setGlobal("Version", "Version 9");
			return main.upgradeVersion();
		});
		assertEquals("Version 9", Fx.run(() -> main._vvvvv1("Version")));
	}

	@Test
	void searchRuleZeroMatchesThePhraseAndOneMatchesAnyWord() throws Exception {
		Fx.run(() -> main._vvvvv3("spain", true));
		for (String rule : new String[] { "0", "1" }) {
			Fx.run(() -> {
				main.setGlobal("Search Rule", rule);
				main._txtmainsearch.setText("Stork Gull");
				return main._butmainsearch_action();
			});
			assertEquals(rule.equals("0") ? 0 : 2, (int) Fx.run(() -> main._listfamily.getItems().getSize()));
		}
		Fx.run(() -> main.setGlobal("Search Rule", "0"));
	}

	@Test
	void aSightingsDateIsSavedDayFirst() throws Exception {
		Fx.run(() -> main._vvvvv3("spain", true));
		Fx.select(main._listfamily, 1);
		Fx.select(main._listmain, 0);
		Fx.answering(() -> {
			((javafx.scene.control.DatePicker) main._datesighting.getObject()).setValue(java.time.LocalDate.of(2024, 5, 1));
			return main._butsightsave_action();
		});
		assertEquals("01-05-2024", Fx.one("SELECT date FROM sightings ORDER BY _id DESC"));
	}

	@Test
	void simpleImportMatchesTheNameAfterANumberOrEitherOfTwoNames() throws Exception {
		Fx.run(() -> main._vvvvv3("spain", true));
		int before = Integer.parseInt(Fx.one("SELECT COUNT(*) FROM sightings"));
		Fx.choose(Fx.file("s.csv", "12,White Stork\nNo Such Bird,Black Stork\nDodo\n"));
		Fx.answering(main::_butimpsightsimple_action, "OK");
		assertEquals(before + 2, Integer.parseInt(Fx.one("SELECT COUNT(*) FROM sightings")));
		assertEquals("Black Stork", Fx.one("SELECT common FROM t_birds WHERE _id=(SELECT _bird FROM sightings ORDER BY _id DESC)"));
	}

	@Test
	void manualImportStopsOnItsLastRecord() throws Exception {
		Fx.choose(Fx.file("m.csv", "Name\nMallard\nBee-eater\n"));
		Fx.answering(main::_butimpsightmanual_action);
		for (int i = 0; i < 3; i++)
			Fx.run(main::_butmanualskip_action);
		assertEquals("2", main._txtmanualposition.getText());
	}

	@Test
	void restoreRefusesAZipWhoseEntryPointsOutsideTheDataFolder() throws Exception {
		Fx.run(() -> main._vvvvv3("spain", true));
		File zip = new File(Fx.file("x.txt", "").getParent(), "evil.zip");
		try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(zip))) {
			z.putNextEntry(new java.util.zip.ZipEntry("../spain.sqlite"));
			z.write(1);
		}
		Fx.choose(zip);
		main._vvvvvv6 = "../spain";
		Fx.answering(main::_menufilerestore_action, "OK");
		main._vvvvvv6 = "spain";
		assertFalse(new File(Fx.home.toFile(), "spain.sqlite").exists());
		Fx.answering(main::_menufilerestoreall_action, "OK");
		assertFalse(new File(Fx.home.toFile(), "spain.sqlite").exists());
		assertTrue(Files.size(new File(Fx.data(), "spain.sqlite").toPath()) > 1);
	}
}
