/*
 * Drives the running program's handlers in a fixed method order, as a user's clicks would, and
 * checks the outcome through its lists, labels and SQL on the country database. Every test shares
 * one program and one data folder, so each inherits the state left by earlier ones. The Grey Heron
 * sighting kept in logAndDeleteSightings is what the map, life list and export checks later
 * expect. Handlers run on the JavaFX thread through Fx.run, or through Fx.answering when they open
 * a window that must be answered or closed. Fx.choose sets the file the next file dialogs return.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipFile;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Each job of the program, run through its handlers as a user's clicks run them. */
@Order(1)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class JobsTest {
	/**
	 * Fx.start returns at once once the program is up, so this class and RulesTest share one
	 * program instance.
	 */
	@BeforeAll
	static void start() throws Exception {
		Fx.start();
	}

	@Test
	@Order(1)
	void startCopiesTheDataAndShowsTheFamilies() throws Exception {
		// Start is expected to copy both databases into the data folder under the temporary home.
		assertTrue(new File(Fx.data(), "kenya.sqlite").exists());
		assertTrue(new File(Fx.data(), "Globals.sqlite").exists());
		assertTrue(main._frmmain.stage.isShowing());
		assertEquals("Kenya", main._countryname);
		// List sizes are read through Fx.run, so they are taken on the FX thread after pending
		// events.
		assertEquals(7, (int) Fx.run(() -> main._listfamily.getItems().getSize()));
	}

	@Test
	@Order(2)
	void browseAndSearchTheList() throws Exception {
		// Selecting through the selection model rather than calling a handler relies on the list's
		// own selection listener to fill listmain.
		Fx.select(main._listfamily, 1);
		assertEquals(5, (int) Fx.run(() -> main._listmain.getItems().getSize()));
		Fx.run(() -> {
			main._txtmainsearch.setText("heron");
			return main._butmainsearch_action();
		});
		assertEquals(1, (int) Fx.run(() -> main._listfamily.getItems().getSize()));
		// Reset restores all seven families, so later tests start from the full list.
		Fx.run(main::_butmainreset_action);
		assertEquals(7, (int) Fx.run(() -> main._listfamily.getItems().getSize()));
	}

	@Test
	@Order(3)
	void logAndDeleteSightings() throws Exception {
		Fx.select(main._listfamily, 3);
		Fx.select(main._listmain, 0);
		// The bird's id is looked up by name rather than hard-coded, then compared with what the
		// selection set.
		String bird = Fx.one("SELECT _id FROM t_birds WHERE common='Grey Heron'");
		assertEquals(bird, String.valueOf(main._selectedbird));
		// Quick logs one sighting without a form, and the full save below logs a second, hence the
		// count of 2.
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
			// Delete acts on the selected row, so row 0 is selected first.
			main._tablesightings.getObject().getSelectionModel().select(0);
			return main._mnusightdelete_action();
		});
		assertEquals("1", Fx.one("SELECT COUNT(*) FROM sightings WHERE _bird=" + bird));
		Fx.answering(main::_butsightchart_action);
		assertEquals("Grey Heron", main._labsightingtitle.getText());
		// This call and the next only check that the forms open and close without error.
		Fx.answering(main::_mnusightadd_action);
		Fx.answering(main::_butsightfull_action);
	}

	@Test
	@Order(4)
	void photosAddShowAllDeleteAndDrop() throws Exception {
		// Fx.file supplies a fresh temporary folder; a blank 200 by 100 JPEG is written beside its
		// dummy file.
		File jpg = new File(Fx.file("x.txt", "").getParent(), "owl.jpg");
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(200, 100, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpg);
		Fx.choose(jpg);
		Fx.run(main::_mnuphotoadd_action);
		String bird = String.valueOf(main._selectedbird);
		assertEquals("1", Fx.one("SELECT COUNT(*) FROM photos WHERE _bird=" + bird));
		// Overriding GetDataObjectForId to return the file URI for any MIME type lets the drop run
		// without a real dragboard.
		anywheresoftware.agraham.b4j.jdragdrop.DragDrop.DragEventWrapper drop = new anywheresoftware.agraham.b4j.jdragdrop.DragDrop.DragEventWrapper() {
			@Override
			public Object GetDataObjectForId(String mime) {
				return jpg.toURI().toString();
			}
		};
		Fx.run(() -> main._scrlmainphotos_dragdropped(drop));
		assertEquals("2", Fx.one("SELECT COUNT(*) FROM photos WHERE _bird=" + bird));
		// The stored source is the local path, converted from the dropped URI.
		assertEquals(jpg.getPath(), Fx.one("SELECT source FROM photos WHERE _bird=" + bird + " ORDER BY _id DESC"));
		Fx.run(main::_mnuphotoall_action);
		Fx.run(main::_mnuphotoshow_action);
		Fx.run(main::_mnuphotolocate_action);
		// After Clear, delete is expected to find nothing selected, so both rows stay; selecting
		// all again lets the next delete remove both.
		Fx.run(main::_mnuphotoclear_action);
		Fx.run(main::_mnuphotodelete_action);
		assertEquals("2", Fx.one("SELECT COUNT(*) FROM photos WHERE _bird=" + bird));
		Fx.run(main::_mnuphotoall_action);
		Fx.run(main::_mnuphotodelete_action);
		assertEquals("0", Fx.one("SELECT COUNT(*) FROM photos WHERE _bird=" + bird));
	}

	@Test
	@Order(5)
	void mapsShowSightingsAndTheCountryMap() throws Exception {
		Fx.answering(main::_mnuviewmap_action);
		// One marker is expected per sighting in the country database.
		assertEquals(Integer.parseInt(Fx.one("SELECT COUNT(*) FROM sightings")), main._googlemap.markers.size());
		Fx.answering(main::_butsightmaps_action);
		// -1.3 is the latitude saved for the Grey Heron sighting in logAndDeleteSightings.
		assertEquals(-1.3, main._googlemap.latitude, 1e-9);
	}

	@Test
	@Order(6)
	void lifeListUpdatesFromSightings() throws Exception {
		Fx.run(main::_butlifeupdate_action);
		// The life list is rebuilt from sightings, so the one species seen is its only lifer.
		assertEquals("Grey Heron", main._sqllife.ExecQuerySingleResult("SELECT common FROM lifers"));
		Fx.answering(main::_mnuviewlife_action);
		assertEquals(1, (int) Fx.run(() -> main._tablelifelist.getItems().getSize()));
		// Only checks that the world view runs.
		Fx.run(main::_butlifeworld_action);
	}

	@Test
	@Order(7)
	void classicChecklistTicksAndSearches() throws Exception {
		Fx.answering(main::_mnueditticklist_action);
		assertEquals(Integer.parseInt(Fx.one("SELECT COUNT(*) FROM t_birds")), (int) Fx.run(() -> main._tableclassiclist.getItems().getSize()));
		String before = Fx.one("SELECT COUNT(*) FROM sightings");
		Fx.run(() -> {
			((javafx.scene.control.CheckBox) ((Object[]) main._tableclassiclist.getItems().Get(0))[2]).setSelected(true);
			return null;
		});
		assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(Fx.one("SELECT COUNT(*) FROM sightings")));
		Fx.run(() -> {
			main._txtchecksearch.setText("Eagle");
			return main._butchecksearch_action();
		});
		assertEquals(2, (int) Fx.run(() -> main._tableclassiclist.getItems().getSize()));
		Fx.run(main::_butcheckreset_action);
		// Reset brings back one row per bird in t_birds.
		assertEquals(Integer.parseInt(Fx.one("SELECT COUNT(*) FROM t_birds")), (int) Fx.run(() -> main._tableclassiclist.getItems().getSize()));
	}

	@Test
	@Order(8)
	void addANewBirdFromTheWorldList() throws Exception {
		Fx.answering(main::_mnueditadd_action);
		Fx.run(() -> {
			main._txtnewsearch.setText("Penguin");
			main._butnewsearch_action();
			main._tableaddlist.getObject().getSelectionModel().select(0);
			// The first row found for Penguin is confirmed, and the check below expects it to be
			// Aptenodytes forsteri.
			return main._butnewconfirm_action();
		});
		assertEquals("1", Fx.one("SELECT COUNT(*) FROM t_birds WHERE scientific='Aptenodytes forsteri'"));
		Fx.answering(main::_mnueditlog_action);
		// Opening the log form is expected to fill in the current time.
		assertFalse(main._txtsighttime.getText().isEmpty());
	}

	@Test
	@Order(9)
	void statisticsAndQuickStats() throws Exception {
		Fx.answering(main::_mnuviewstats_action);
		// The statistics fields show the counts as plain text, so they compare directly with the
		// SQL results.
		assertEquals(Fx.one("SELECT COUNT(*) FROM t_birds"), main._txtinfosize.getText());
		assertEquals(Fx.one("SELECT COUNT(DISTINCT _bird) FROM sightings"), main._txtinfoseen.getText());
		Fx.run(() -> main._panstatlocator_mousemoved(Fx.click(5, 5)));
		// The click at the same point opens a quick-stats window, which answering closes.
		Fx.answering(() -> main._panstatlocator_mouseclicked(Fx.click(5, 5)));
		assertFalse(main._txtquickspecies.getText().isEmpty());
	}

	@Test
	@Order(10)
	void exportCsvAndPdf() throws Exception {
		// The outputs are written into a fresh temporary folder.
		File dir = Fx.file("x.txt", "").getParentFile();
		Fx.select(main._listfamily, 3);
		Fx.select(main._listmain, 0);
		// Family 3, bird 0 is Grey Heron again, so each export below is expected to contain it.
		Fx.answering(main::_mnuitemexport_action);
		assertEquals(5, main._cmbexportpagecount.getItems().getSize());
		String[] names = { "count", "life", "score", "check", "page", "book" };
		java.util.List<java.util.concurrent.Callable<String>> jobs = java.util.List.of(main::_butexpcsvcount_action, main::_butexpcsvlife_action,
				main::_butexpcsvscore_action, main::_butexppdfchecklist_action, main::_butexppdfpage_action, main::_butexppdfbook_action);
		// Fx.choose replaces the answer for the next file dialogs, so each name is set right
		// before its own job; the names have no extension and the checks expect .csv and .pdf to
		// be added.
		for (int i = 0; i < names.length; i++) {
			Fx.choose(new File(dir, names[i]));
			Fx.run(jobs.get(i));
		}
		assertTrue(Files.readString(new File(dir, "count.csv").toPath()).startsWith("\"Common Name\",\"Scientific Name\""));
		assertTrue(Files.readString(new File(dir, "life.csv").toPath()).contains("Grey Heron"));
		assertTrue(new File(dir, "score.csv").length() > 0);
		// PDFBox extracts each PDF's text, and the check looks for the bird name in it.
		for (String pdf : new String[] { "check", "page", "book" })
			try (org.apache.pdfbox.pdmodel.PDDocument d = org.apache.pdfbox.Loader.loadPDF(new File(dir, pdf + ".pdf"))) {
				assertTrue(new org.apache.pdfbox.text.PDFTextStripper().getText(d).contains("Grey Heron"), pdf);
			}
	}

	@Test
	@Order(11)
	void importSightingsFromCsv() throws Exception {
		Fx.answering(main::_mnuimportsightings_action);
		int before = Integer.parseInt(Fx.one("SELECT COUNT(*) FROM sightings"));
		// Tawny Eagle and Bateleur match and Dodo does not; with one dated line and one complex
		// line this makes the 4 new sightings checked below.
		Fx.choose(Fx.file("simple.csv", "Tawny Eagle\nBateleur\nDodo\n"));
		Fx.answering(main::_butimpsightsimple_action, "OK");
		Fx.choose(Fx.file("dates.csv", "1,Superb Starling,01-05-2024\n"));
		Fx.answering(main::_butimpsightdates_action, "OK");
		assertEquals("01-05-2024", Fx.one("SELECT date FROM sightings ORDER BY _id DESC"));
		// Column 1 holds the bird name, and the header line Where,Bird is skipped.
		Fx.importColumn(Fx.file("complex.csv", "Where,Bird\nLake,Goliath Heron\n"), 1);
		assertEquals(before + 4, Integer.parseInt(Fx.one("SELECT COUNT(*) FROM sightings")));
		Fx.choose(Fx.file("manual.csv", "Name\nFish Eagle\nKite\n"));
		Fx.answering(main::_butimpsightmanual_action);
		Fx.run(() -> {
			main._tabmanualincoming.getObject().getSelectionModel().select(0);
			return null;
		});
		Fx.run(() -> {
			main._tabmanualresults.getObject().getSelectionModel().select(0);
			// Accepting the first result adds the fifth sighting; skip then moves on to the next
			// record.
			main._butmanualaccept_action();
			return main._butmanualskip_action();
		});
		assertEquals(before + 5, Integer.parseInt(Fx.one("SELECT COUNT(*) FROM sightings")));
	}

	@Test
	@Order(12)
	void backupAndRestore() throws Exception {
		File dir = Fx.file("x.txt", "").getParentFile();
		String count = Fx.one("SELECT COUNT(*) FROM sightings");
		// Backup is expected to add .zip to the chosen name, which is why kenya.zip is opened
		// below with one entry.
		Fx.choose(new File(dir, "kenya"));
		Fx.run(main::_menufilebackup_action);
		Fx.choose(new File(dir, "all.zip"));
		Fx.run(main::_menufilebackupall_action);
		try (ZipFile z = new ZipFile(new File(dir, "kenya.zip"))) {
			assertEquals(1, z.size());
		}
		// The sightings are wiped straight through SQL, so only the restore can bring the count
		// back.
		main._sqlcountry.ExecNonQuery("DELETE FROM sightings");
		Fx.choose(new File(dir, "kenya.zip"));
		Fx.run(main::_menufilerestore_action);
		assertEquals(count, Fx.one("SELECT COUNT(*) FROM sightings"));
		main._sqlcountry.ExecNonQuery("DELETE FROM sightings");
		Fx.choose(new File(dir, "all.zip"));
		// Restoring everything asks for confirmation, answered with Confirm.
		Fx.answering(main::_menufilerestoreall_action, "Confirm");
		assertEquals(count, Fx.one("SELECT COUNT(*) FROM sightings"));
	}

	@Test
	@Order(13)
	void chooseCountryAndOpenACountryFile() throws Exception {
		Fx.answering(main::_mnufilecountry_action);
		Fx.select(main._lstchoosecountry, 1);
		// The list selection alone does not switch country; the click applies it.
		Fx.run(() -> main._lstchoosecountry_mouseclicked(Fx.click(1, 1)));
		assertEquals("Spain", main._countryname);
		assertEquals(6, (int) Fx.run(() -> main._listfamily.getItems().getSize()));
		// The .blc file is a zip holding a country database and its top image, built here from
		// Spain's files under the name chile.
		File blc = new File(Fx.file("x.txt", "").getParent(), "chile.blc");
		try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(blc))) {
			z.putNextEntry(new java.util.zip.ZipEntry("chile.sqlite"));
			Files.copy(new File(Fx.data(), "spain.sqlite").toPath(), z);
			z.putNextEntry(new java.util.zip.ZipEntry("top_chile.png"));
			z.write(main.class.getResourceAsStream("/Files/top_spain.png").readAllBytes());
		}
		Fx.choose(blc);
		Fx.run(main::_mnufileopen_action);
		// Opening the file is expected to register Chile in the data list with the file name
		// chile.
		assertEquals("chile", main._sqldatalist.ExecQuerySingleResult("SELECT filename FROM countries WHERE country='Chile'"));
	}

	@Test
	@Order(14)
	void fileMenuClearsAndResets() throws Exception {
		Fx.select(main._listfamily, 0);
		Fx.select(main._listmain, 0);
		Fx.run(main::_mnuspecieslog_action);
		Fx.run(() -> {
			// Tab 2 is selected before Clear, which is then expected to delete only the selected
			// bird's sightings.
			main._tabpanemain.getObject().getSelectionModel().select(2);
			return main._mnufileclear_action();
		});
		assertEquals("0", Fx.one("SELECT COUNT(*) FROM sightings WHERE _bird=" + main._selectedbird));
		Fx.run(main::_mnuspecieslog_action);
		// Reset asks before deleting, answered with Delete, and then every sighting is gone.
		Fx.answering(main::_mnufilereset_action, "Delete");
		assertEquals("0", Fx.one("SELECT COUNT(*) FROM sightings"));
	}

	@Test
	@Order(15)
	void settingsAreSavedWhenTheFormCloses() throws Exception {
		// The radio button is set in the settings form before it closes, and closing is expected
		// to save the setting.
		Fx.answering(() -> main._radsetfamily2.setSelected(true), main::_butmainsettings_action);
		assertEquals("1", Fx.run(() -> main.getGlobal("Family Name")));
	}

	@Test
	@Order(16)
	void helpAboutAndLinks() throws Exception {
		Fx.answering(main::_mnuhelphelp_action);
		String url = Fx.run(() -> main._webhelp.getObject().getEngine().getLocation());
		assertTrue(new File(new java.net.URI(url.replace("file:////", "file:///"))).exists(), url);
		// Waits up to about 10 s for the help page to finish loading before its title is read.
		for (int i = 0; i < 100 && Fx.run(() -> main._webhelp.getObject().getEngine().getLoadWorker().isRunning()); i++)
			Thread.sleep(100);
		assertEquals("BirdLister Help", Fx.run(() -> main._webhelp.getObject().getEngine().getTitle()));
		Fx.answering(main::_mnuhelpabout_action);
		assertTrue(main._lababout.getText().startsWith("Version"));
		Fx.run(() -> main._linkaboutvisit_mouseclicked(Fx.click(1, 1)));
		// Fx.start turned implicit exit off, so closing the main stage here leaves the JavaFX
		// thread running.
		Fx.run(main::_mnufileclose_action);
		assertFalse(main._frmmain.stage.isShowing());
	}
}
