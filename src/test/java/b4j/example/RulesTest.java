/*
 * Checks single rules of the running program one at a time: upgrade defaults, search, date format,
 * import matching, charts, life list, statistics locator, maps and archive handling. It shares the
 * program and data folder that Fx.start set up. Most tests first reopen a country with
 * _opencountry, so their counts start from that country's database.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on: settings, search, dates, import matching, charts, life list, statistics, maps and archive checks. */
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
			// Upgrading from 1.20.00 is expected to set the latest version and reset Family Name
			// and Search Rule to 0.
			return main.upgradeVersion();
		});
		assertEquals("Version 1.50.10 Live", Fx.run(() -> main.getGlobal("Version")));
		assertEquals("0", Fx.run(() -> main.getGlobal("Family Name")));
		assertEquals("0", Fx.run(() -> main.getGlobal("Search Rule")));
		// A single Version row shows that setGlobal updates the item rather than adding a second
		// row.
		assertEquals("1", main._sqlglobals.ExecQuerySingleResult("SELECT COUNT(*) FROM globals WHERE item='Version'"));
		// A version that is not older is left unchanged.
		Fx.run(() -> {
			main.setGlobal("Version", "Version 9");
			return main.upgradeVersion();
		});
		assertEquals("Version 9", Fx.run(() -> main.getGlobal("Version")));
	}

	@Test
	void searchRuleZeroMatchesThePhraseAndOneMatchesAnyWord() throws Exception {
		Fx.run(() -> main._opencountry("spain", true));
		for (String rule : new String[] { "0", "1" }) {
			Fx.run(() -> {
				main.setGlobal("Search Rule", rule);
				main._txtmainsearch.setText("Stork Gull");
				return main._butmainsearch_action();
			});
			// Rule 0 treats Stork Gull as one phrase and finds no family; rule 1 matches either
			// word and finds two.
			assertEquals(rule.equals("0") ? 0 : 2, (int) Fx.run(() -> main._listfamily.getItems().getSize()));
		}
		// Rule and list are reset so later tests search as usual.
		Fx.run(() -> main.setGlobal("Search Rule", "0"));
		Fx.run(main::_butmainreset_action);
	}

	@Test
	void aSightingsDateIsSavedDayFirst() throws Exception {
		Fx.run(() -> main._opencountry("spain", true));
		Fx.select(main._listfamily, 1);
		Fx.select(main._listmain, 0);
		Fx.answering(() -> {
			((javafx.scene.control.DatePicker) main._datesighting.getObject()).setValue(java.time.LocalDate.of(2024, 5, 1));
			return main._butsightsave_action();
		});
		// 1 May 2024 is stored day first as 01-05-2024.
		assertEquals("01-05-2024", Fx.one("SELECT date FROM sightings ORDER BY _id DESC"));
	}

	@Test
	void simpleImportMatchesTheNameAfterANumberOrEitherOfTwoNames() throws Exception {
		Fx.run(() -> main._opencountry("spain", true));
		int before = Integer.parseInt(Fx.one("SELECT COUNT(*) FROM sightings"));
		Fx.choose(Fx.file("s.csv", "12,White Stork\nAudouin's Gull\nNo Such Bird,Black Stork\nDodo\n"));
		Fx.answering(main::_butimpsightsimple_action, "OK");
		assertEquals(before + 3, Integer.parseInt(Fx.one("SELECT COUNT(*) FROM sightings")));
		assertEquals("Black Stork", Fx.one("SELECT common FROM t_birds WHERE _id=(SELECT _bird FROM sightings ORDER BY _id DESC)"));
	}

	@Test
	void importsCountAShortOrBlankLineWithoutMatchingABird() throws Exception {
		Fx.run(() -> main._opencountry("spain", true));
		int before = Integer.parseInt(Fx.one("SELECT COUNT(*) FROM sightings"));
		// The short and blank lines are counted but add no sighting.
		Fx.choose(Fx.file("d.csv", "1,White Stork,01-05-2024\nshort\n\n"));
		Fx.answering(main::_butimpsightdates_action, "OK");
		Fx.choose(Fx.file("s.csv", "White Stork\n\n"));
		Fx.answering(main::_butimpsightsimple_action, "OK");
		File c = Fx.file("c.csv", "Where,Bird\nLake,Black Stork\nMarsh\n\nPond,\"\"\n");
		Fx.choose(c);
		Fx.answering(main::_butimpsightcomplex_action);
		// Start runs once with no column chosen; the final count shows it adds nothing.
		Fx.run(main::_butcsvstart_action);
		Fx.importColumn(c, 1);
		// Only one line per file matches: the dated line, the simple line and Lake,Black Stork,
		// while Marsh, the blank line and an empty quoted name add none.
		assertEquals(before + 3, Integer.parseInt(Fx.one("SELECT COUNT(*) FROM sightings")));
		assertEquals("Black Stork", Fx.one("SELECT common FROM t_birds WHERE _id=(SELECT _bird FROM sightings ORDER BY _id DESC)"));
	}

	@Test
	void theChartOfABirdNeverSeenOpensWithItsName() throws Exception {
		Fx.run(() -> main._opencountry("spain", true));
		Fx.select(main._listfamily, 4);
		Fx.select(main._listmain, 0);
		// The bird's sightings are deleted first, so the chart has no data.
		main._sqlcountry.ExecNonQuery("DELETE FROM sightings WHERE _bird=" + main._selectedbird);
		Fx.answering(main::_butsightchart_action);
		assertEquals(Fx.one("SELECT common FROM t_birds WHERE _id=" + main._selectedbird), main._labsightingtitle.getText());
	}

	@Test
	void lifeListUpdateSkipsASightingWithNoSpecies() throws Exception {
		Fx.run(() -> main._opencountry("spain", true));
		Fx.select(main._listfamily, 0);
		Fx.run(main::_butsightquick_action);
		// With only a family selected, a quick sighting is stored with _bird -1.
		assertEquals("1", Fx.one("SELECT COUNT(*) FROM sightings WHERE _bird=-1"));
		Fx.run(main::_butlifeupdate_action);
		// The update still completes, and Ardea cinerea is expected in the life list.
		assertNotNull(main._sqllife.ExecQuerySingleResult("SELECT common FROM lifers WHERE scientific='Ardea cinerea'"));
	}

	@Test
	void theStatisticsLocatorFindsABirdOfTheSecondRow() throws Exception {
		Fx.run(() -> main._opencountry("kenya", true));
		Fx.answering(main::_mnuviewstats_action);
		Fx.run(() -> main._panstatlocator_mousemoved(Fx.click(5, 250)));
		// OFFSET 20 picks the 21st bird by id, so the test expects the first row of the locator to
		// hold 20 birds.
		assertEquals(Fx.one("SELECT common FROM t_birds ORDER BY _id LIMIT 1 OFFSET 20"), main._txtinfobirdname.getText());
	}

	@Test
	void mapsLeaveOutSightingsWithoutAPosition() throws Exception {
		Fx.run(() -> main._opencountry("spain", true));
		Fx.select(main._listfamily, 2);
		Fx.select(main._listmain, 0);
		Fx.answering(() -> {
			main._txtsightlat.setText("40.4");
			main._txtsightlong.setText("-3.7");
			return main._butsightsave_action();
		});
		// This quick sighting has no position.
		Fx.run(main::_butsightquick_action);
		Fx.answering(main::_butsightmaps_action);
		assertEquals(40.4, main._googlemap.latitude, 1e-9);
		Fx.answering(main::_mnuviewmap_action);
		// Only sightings with a latitude become markers.
		assertEquals(Fx.one("SELECT COUNT(*) FROM sightings WHERE latitude<>''"), String.valueOf(main._googlemap.markers.size()));
	}

	@Test
	void openingAListedCountryFileKeepsItsDatabase() throws Exception {
		Fx.run(() -> main._opencountry("spain", true));
		// Kenya is already listed, so its one-byte database entry must not replace the existing
		// file, which stays larger than one byte.
		Fx.choose(Fx.zip("kenya.blc", "kenya.sqlite"));
		Fx.answering(main::_mnufileopen_action, "OK");
		assertTrue(Files.size(new File(Fx.data(), "kenya.sqlite").toPath()) > 1);
	}

	@Test
	void manualImportStopsOnItsLastRecord() throws Exception {
		Fx.choose(Fx.file("m.csv", "Name\nMallard\nBee-eater\n"));
		Fx.answering(main::_butimpsightmanual_action);
		for (int i = 0; i < 3; i++)
			Fx.run(main::_butmanualskip_action);
		// Three skips over two records leave the position at 2, the last one.
		assertEquals("2", main._txtmanualposition.getText());
	}

	@Test
	void restoreRefusesAZipWhoseEntryPointsOutsideTheDataFolder() throws Exception {
		Fx.run(() -> main._opencountry("spain", true));
		Fx.choose(Fx.zip("evil.zip", "../spain.sqlite"));
		// The entry name follows the current country, so ../spain makes restore look for the
		// ../spain.sqlite entry.
		main._currentcountry = "../spain";
		Fx.answering(main::_menufilerestore_action, "OK");
		main._currentcountry = "spain";
		// Nothing may be written beside the data folder in the temporary home.
		assertFalse(new File(Fx.home.toFile(), "spain.sqlite").exists());
		Fx.answering(main::_menufilerestoreall_action, "OK");
		assertFalse(new File(Fx.home.toFile(), "spain.sqlite").exists());
		// The real Spain database stays in place.
		assertTrue(Files.size(new File(Fx.data(), "spain.sqlite").toPath()) > 1);
	}
}
