/*
 * Holds the program's shared state as static fields. These are the SQL connections, the helpers
 * for dialogs, PDF output, zipping, drag-and-drop and maps, the application's forms, the controls
 * on them, and a set of working variables. _process_globals builds a fresh object for each field
 * and gives the working variables their starting values, so it has to run before anything reads
 * these fields. upgradeVersion moves the version string kept in the globals table forward one
 * release at a time. It writes through setGlobal, which updates or inserts a row of that table on
 * the sqlGlobals connection.
 */
package b4j.example;

import anywheresoftware.agraham.b4j.jdragdrop.DragDrop;
import anywheresoftware.b4a.agraham.jmsgboxes.Msgboxes;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CanvasWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.GoogleMapWrapper;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.MenuItemWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.ScrollPaneWrapper;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.WebViewWrapper;

import com.AB.ABZipUnzip.ABZipUnzip;

import javafx.application.Application;
import uk.co.jalmevik.b4j.pdfjet.Constants;
import uk.co.jalmevik.b4j.pdfjet.PDFWrapper;

/**
 * Extends the JavaFX Application class, and every member is static, so the whole program reaches
 * this state through the class itself rather than through an instance.
 */
public class main extends Application
	{	
	/**
	 * Like every static field here, this stays null until _process_globals assigns it, and any use
	 * before that throws a NullPointerException.
	 */
	public static JFX jfx;

	//SQL connections used by the program
	public static SQL sqlMain;
	/**
	 * Each connection is a separate SQL object, so opening or closing one leaves the other four as
	 * they are.
	 */
	public static SQL sqlSightings;
	/**
	 * setGlobal, and through it upgradeVersion, queries this connection directly, so it must be
	 * open on a database with a globals table before either is called.
	 */
	public static SQL sqlGlobals;		//Connection holding the globals table
	public static SQL sqlLife;
	public static SQL sqlCheck;

	/**
	 * The drag-and-drop helper, constructed in _process_globals along with the other shared
	 * helpers.
	 */
	public static DragDrop dragDrop;

	public static Constants pdfConstants;	//PDF page constants
	/**
	 * pdfConstants and pdfWriter are both created in _process_globals, so output code can rely on
	 * both existing once that method has run.
	 */
	public static PDFWrapper pdfWriter;		//PDF writer used for printing actions

	public static Msgboxes msgBoxes;	//Dialog boxes
	/**
	 * A single shared responses object that dialog results can be compared against.
	 */
	public static Msgboxes.DialogResponses dialogResponses;	//Dialog box responses

	public static ABZipUnzip zipper;	//Zip and unzip support

	/**
	 * Shared map component; like the forms, it is only constructed here, not shown or configured.
	 */
	public static GoogleMapWrapper googleMap;

	//Declare global level panels or windows so the whole program can see them

	public static Form formMain;
	/**
	 * Each form is a bare Form object after _process_globals; nothing in this class loads a layout
	 * into it or shows it.
	 */
	public static Form formStats;
	public static Form formAbout;
	public static Form formLife;
	public static Form formExport;
	public static Form formCheck;
	public static Form formHelp;
	public static Form formQuick;
	public static Form formManual;
	public static Form formCsv;
	public static Form formNew;
	public static Form formMap;
	public static Form formCountry;
	public static Form formSight;
	public static Form formImport;
	public static Form formInfo;
	public static Form formAdd;

	//This declares all of the global level panels and objects within forms
	public static ListViewWrapper _listmain;
	/**
	 * The control fields are just holders, replaced by new empty wrappers on each call to
	 * _process_globals, so a reference copied out earlier then points at the old wrapper.
	 */
	public static ListViewWrapper _listfamily;
	public static TabPaneWrapper _tabpanemain;
	public static TabPaneWrapper.TabWrapper _tabsdescript;
	public static TabPaneWrapper.TabWrapper _tabsdistrib;
	public static TabPaneWrapper.TabWrapper _tabsrecord;
	public static TabPaneWrapper.TabWrapper _tabsnotes;
	public static TabPaneWrapper.TabWrapper _tabphotographs;
	public static TextInputControlWrapper.TextAreaWrapper _txtusernotes;
	public static LabelWrapper _labmainspecies;
	public static LabelWrapper _labmainfamilylist;
	public static LabelWrapper _labmainfamily;
	public static LabelWrapper _labmaincommon;
	public static LabelWrapper _labmainscientific;
	public static LabelWrapper _labmaindescript;
	public static LabelWrapper _labsightingtitle;
	public static LabelWrapper _labsightingcount;
	public static LabelWrapper _labsightingbirds;
	public static TextInputControlWrapper.TextFieldWrapper _txtmainsearch;
	public static ButtonWrapper _butmainsearch;
	public static ButtonWrapper _butmainreset;
	/**
	 * The canvas and table wrappers start empty, like the rest, and are usable for drawing or rows
	 * only once they are bound to real controls.
	 */
	public static CanvasWrapper _canvmainmap;
	public static TableViewWrapper _tablesightings;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnusightadd;
	public static ScrollPaneWrapper _scrlmainphotos;
	public static TextInputControlWrapper.TextAreaWrapper _txtsysnotes;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnufileclose;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuimportsightings;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnueditticklist;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnueditdelete;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnueditadd;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuhelpabout;
	public static ButtonWrapper _butsightchart;
	public static ButtonWrapper _butsightmaps;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnusightdelete;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuitemexport;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuviewstats;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuviewlife;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnufilecountry;
	public static ImageViewWrapper _imgmaincountry;
	public static PaneWrapper.AnchorPaneWrapper _panemainscroll;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuphotoall;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuphotoclear;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuphotodelete;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuphotoadd;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuphotolocate;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuphotoshow;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuviewmap;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnufileclear;

	//================================================
	public static String _process_globals() throws Exception {
		// Every assignment only constructs an object. Nothing here opens a database, loads a
		// layout or shows a window, so those steps have to come after this method.
		jfx = new JFX();
		// These five SQL objects are created unconnected; the globals connection in particular
		// must be opened before setGlobal or upgradeVersion is called.
		sqlMain = new SQL();
		sqlSightings = new SQL();
		sqlGlobals = new SQL();
		sqlLife = new SQL();
		sqlCheck = new SQL();
		dragDrop = new DragDrop();
		pdfConstants = new Constants();
		pdfWriter = new PDFWrapper();
		msgBoxes = new Msgboxes();
		dialogResponses = new Msgboxes.DialogResponses();
		zipper = new ABZipUnzip();
		googleMap = new GoogleMapWrapper();
		// Calling this method a second time replaces every form with a new Form, leaving any
		// window built on the previous object no longer reachable through these fields.
		formMain = new Form();
		formStats = new Form();
		formAbout = new Form();
		formLife = new Form();
		formExport = new Form();
		formCheck = new Form();
		formHelp = new Form();
		formQuick = new Form();
		formManual = new Form();
		formCsv = new Form();
		formNew = new Form();
		formMap = new Form();
		formCountry = new Form();
		formSight = new Form();
		formImport = new Form();
		formInfo = new Form();
		formAdd = new Form();
		// Control wrappers are recreated in the same order they are declared, one per field, with
		// no link yet to any form.
		_listmain = new ListViewWrapper();
		_listfamily = new ListViewWrapper();
		_tabpanemain = new TabPaneWrapper();
		_tabsdescript = new TabPaneWrapper.TabWrapper();
		_tabsdistrib = new TabPaneWrapper.TabWrapper();
		_tabsrecord = new TabPaneWrapper.TabWrapper();
		_tabsnotes = new TabPaneWrapper.TabWrapper();
		_tabphotographs = new TabPaneWrapper.TabWrapper();
		_txtusernotes = new TextInputControlWrapper.TextAreaWrapper();
		_labmainspecies = new LabelWrapper();
		_labmainfamilylist = new LabelWrapper();
		_labmainfamily = new LabelWrapper();
		_labmaincommon = new LabelWrapper();
		_labmainscientific = new LabelWrapper();
		_labmaindescript = new LabelWrapper();
		_labsightingtitle = new LabelWrapper();
		_labsightingcount = new LabelWrapper();
		_labsightingbirds = new LabelWrapper();
		_txtmainsearch = new TextInputControlWrapper.TextFieldWrapper();
		_butmainsearch = new ButtonWrapper();
		_butmainreset = new ButtonWrapper();
		_canvmainmap = new CanvasWrapper();
		_tablesightings = new TableViewWrapper();
		_mnusightadd = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_scrlmainphotos = new ScrollPaneWrapper();
		_txtsysnotes = new TextInputControlWrapper.TextAreaWrapper();
		_mnufileclose = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnuimportsightings = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnueditticklist = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnueditdelete = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnueditadd = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnuhelpabout = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_butsightchart = new ButtonWrapper();
		_butsightmaps = new ButtonWrapper();
		_mnusightdelete = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnuitemexport = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnuviewstats = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnuviewlife = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnufilecountry = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_imgmaincountry = new ImageViewWrapper();
		_panemainscroll = new PaneWrapper.AnchorPaneWrapper();
		_mnuphotoall = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnuphotoclear = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnuphotodelete = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnuphotoadd = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnuphotolocate = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnuphotoshow = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnuviewmap = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnuspecieslog = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnufileclear = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnufilereset = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnusightclear = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnufileopen = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_menufilebackup = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_menufilerestore = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_menufilebackupall = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_menufilerestoreall = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_butsightfull = new ButtonWrapper();
		_mnueditquick = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnueditlog = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnuhelphelp = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnuhelpweb = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_mnuhelpdownload = new MenuItemWrapper.ConcreteMenuItemWrapper();
		_butmainchecklict = new ButtonWrapper();
		_butmainlifelist = new ButtonWrapper();
		_butmainprinting = new ButtonWrapper();
		_butmainstats = new ButtonWrapper();
		_butmainsettings = new ButtonWrapper();
		_butmainhelp = new ButtonWrapper();
		_butmainmapview = new ButtonWrapper();
		_labcommon = new LabelWrapper();
		_labscientific = new LabelWrapper();
		_labfamily = new LabelWrapper();
		_labversion = new LabelWrapper();
		// Working strings start empty and flags start false, so the first reads see no filter, no
		// current family, species, country, search or photo, and no busy state.
		_filter = "";
		busyFlag = false;
		currentFamily = "";
		familyMode = false;
		// A start of -1 sits below any valid zero-based list index, so it can never be mistaken
		// for a real row.
		selectedIndex = -1;
		currentSpecies = "";
		currentCountry = "";
		currentSearch = "";
		// firstRun starts true on every call, so anything that checks it treats the program as
		// freshly started after each reset.
		firstRun = true;
		// The thumbnail size is square, at 142 by 142.
		thumbWidth = 142;
		thumbHeight = 142;
		// lastTick is a long starting at 0L, below any positive tick count.
		lastTick = 0L;
		currentPhoto = "";
		// dataDir defaults to the assets folder given by File.getDirAssets, while dataFile starts
		// empty, so a file name has to be set before the pair names a real file.
		dataDir = File.getDirAssets();
		dataFile = "";
		currentSighting = "";
		// The photo, species and family lists begin as new empty List objects, and the photo count
		// and index start at zero to match an empty list.
		photoList = new List();
		photoCount = 0;
		photoIndex = 0;
		speciesList = new List();
		familyList = new List();
		// The row counters all start at zero, a range that covers no rows.
		rowCount = 0;
		rowStart = 0;
		rowEnd = 0;
		// manualIndex shares the -1 start used by selectedIndex.
		manualIndex = -1;
		_labsightcommon = new LabelWrapper();
		_radsighttype1 = new ButtonWrapper.RadioButtonWrapper();
		_radsighttype2 = new ButtonWrapper.RadioButtonWrapper();
		_radsighttype3 = new ButtonWrapper.RadioButtonWrapper();
		_txtsightcount = new TextInputControlWrapper.TextFieldWrapper();
		_txtsightlat = new TextInputControlWrapper.TextFieldWrapper();
		_txtsighttime = new TextInputControlWrapper.TextFieldWrapper();
		_butsightnow = new ButtonWrapper();
		_txtsightlong = new TextInputControlWrapper.TextFieldWrapper();
		_txtsightnotes = new TextInputControlWrapper.TextAreaWrapper();
		_butsightsave = new ButtonWrapper();
		_datesighting = new NodeWrapper.ConcreteNodeWrapper();
		// datePicker is a program object constructed here alongside the control wrappers, so it is
		// replaced on every call as they are.
		datePicker = new datepicker();
		_lstchoosecountry = new ListViewWrapper();
		_imgchoosecountry = new ImageViewWrapper();
		_canvcountryspread = new CanvasWrapper();
		_canvcountrybox = new CanvasWrapper();
		_txtinfosize = new TextInputControlWrapper.TextFieldWrapper();
		_txtinfoseen = new TextInputControlWrapper.TextFieldWrapper();
		_txtinfosightings = new TextInputControlWrapper.TextFieldWrapper();
		_txtinfobirds = new TextInputControlWrapper.TextFieldWrapper();
		_txtinfophotospec = new TextInputControlWrapper.TextFieldWrapper();
		_txtinfophotos = new TextInputControlWrapper.TextFieldWrapper();
		_panstatlocator = new PaneWrapper.ConcretePaneWrapper();
		_txtinfobirdname = new TextInputControlWrapper.TextFieldWrapper();
		_imgphotothumb = new ImageViewWrapper();
		_labphototitle = new LabelWrapper();
		_canvsightgraph = new CanvasWrapper();
		_butsightquick = new ButtonWrapper();
		_butnewsearch = new ButtonWrapper();
		_butnewreset = new ButtonWrapper();
		_tableaddlist = new TableViewWrapper();
		_butnewconfirm = new ButtonWrapper();
		_txtnewsearch = new TextInputControlWrapper.TextFieldWrapper();
		_lababout = new LabelWrapper();
		_imgabout = new ImageViewWrapper();
		_butexpcsvscore = new ButtonWrapper();
		_butexpcsvcount = new ButtonWrapper();
		_butexpcsvlife = new ButtonWrapper();
		_butexppdfchecklist = new ButtonWrapper();
		_cmbexportpagecount = new ComboBoxWrapper();
		_chkexportinclude = new CheckboxWrapper();
		_butexppdfpage = new ButtonWrapper();
		_butexppdfbook = new ButtonWrapper();
		_lablifecount = new LabelWrapper();
		_tablelifelist = new TableViewWrapper();
		_butlifeupdate = new ButtonWrapper();
		_butimpsightdates = new ButtonWrapper();
		_butimpsightsimple = new ButtonWrapper();
		_butimpsightmanual = new ButtonWrapper();
		_labcheckcount = new LabelWrapper();
		_butcheckreset = new ButtonWrapper();
		_butchecksearch = new ButtonWrapper();
		_txtchecksearch = new TextInputControlWrapper.TextFieldWrapper();
		_tableclassiclist = new TableViewWrapper();
		_linkaboutvisit = new NodeWrapper.ConcreteNodeWrapper();
		_linkaboutdonate = new NodeWrapper.ConcreteNodeWrapper();
		_webhelp = new WebViewWrapper();
		_buthelpclose = new ButtonWrapper();
		_radsetfamily1 = new ButtonWrapper.RadioButtonWrapper();
		_radsetfamily2 = new ButtonWrapper.RadioButtonWrapper();
		_radsetspecies1 = new ButtonWrapper.RadioButtonWrapper();
		_radsetspecies2 = new ButtonWrapper.RadioButtonWrapper();
		_butimpsightcomplex = new ButtonWrapper();
		_tabcsvselect = new TableViewWrapper();
		_radcsvrows0 = new ButtonWrapper.RadioButtonWrapper();
		_radcsvrows1 = new ButtonWrapper.RadioButtonWrapper();
		_radcsvrows2 = new ButtonWrapper.RadioButtonWrapper();
		_butcsvstart = new ButtonWrapper();
		_txtquickfamily = new LabelWrapper();
		_txtquickspecies = new LabelWrapper();
		_txtquickscientific = new LabelWrapper();
		_txtquicksightings = new LabelWrapper();
		_txtquickseen = new LabelWrapper();
		_txtquickphotos = new LabelWrapper();
		_butquickmap = new ButtonWrapper();
		_butquickclose = new ButtonWrapper();
		_txtmanualposition = new TextInputControlWrapper.TextFieldWrapper();
		_txtmanualoutof = new TextInputControlWrapper.TextFieldWrapper();
		_tabmanualincoming = new TableViewWrapper();
		_txtmanualsearch = new TextInputControlWrapper.TextFieldWrapper();
		_tabmanualresults = new TableViewWrapper();
		_butmanualskip = new ButtonWrapper();
		_butmanualaccept = new ButtonWrapper();
		_radsetfilter1 = new ButtonWrapper.RadioButtonWrapper();
		_radsetfilter2 = new ButtonWrapper.RadioButtonWrapper();
		_panemappane = new PaneWrapper.ConcretePaneWrapper();
		// The return value is always an empty string and carries no result.
		return "";
	}
	//
	//==========================================================================
	//==========================================================================
	//Steps the stored version up, one release at a time, to the current one
	public static String upgradeVersion() throws Exception {
		// Each step re-reads the stored version through getGlobal, so a database at an old release
		// passes through every later step in one call. For example, a stored "Version 1.30.00
		// Live" becomes 1.40.00, then 1.40.20, 1.40.30, 1.40.50, 1.40.60, 1.50.00 and finally
		// 1.50.10. Swapping the order of these checks would stop that chain part way.
		if (getGlobal("Version").equals("Version 0.10.00 Beta")) {
			setGlobal("Version", "Version 1.00.00 Preview");
		}
		if (getGlobal("Version").equals("Version 1.00.00 Preview")) {
			setGlobal("Version", "Version 1.10.00 Preview");
		}
		if (getGlobal("Version").equals("Version 1.10.00 Preview")) {
			setGlobal("Version", "Version 1.20.00 Live");
		}
		// This step also writes "0" to Family Name and Species Name. Any database that starts at
		// or below 1.20.00 Live has those two settings overwritten during the upgrade, whatever
		// they held before.
		if (getGlobal("Version").equals("Version 1.20.00 Live")) {
			setGlobal("Version", "Version 1.30.00 Live");
			setGlobal("Family Name", "0");
			setGlobal("Species Name", "0");
		}
		if (getGlobal("Version").equals("Version 1.30.00 Live")) {
			setGlobal("Version", "Version 1.40.00 Live");
		}
		if (getGlobal("Version").equals("Version 1.40.00 Live")) {
			setGlobal("Version", "Version 1.40.20 Live");
		}
		if (getGlobal("Version").equals("Version 1.40.20 Live")) {
			setGlobal("Version", "Version 1.40.30 Live");
		}
		if (getGlobal("Version").equals("Version 1.40.30 Live")) {
			setGlobal("Version", "Version 1.40.50 Live");
		}
		// Search Rule is written before the version is moved on. A database already past 1.40.50
		// never reaches this step, so its Search Rule is left untouched.
		if (getGlobal("Version").equals("Version 1.40.50 Live")) {
			setGlobal("Search Rule", "0");
			setGlobal("Version", "Version 1.40.60 Live");
		}
		if (getGlobal("Version").equals("Version 1.40.60 Live")) {
			setGlobal("Version", "Version 1.50.00 Live");
		}
		// This is the last step. A stored 1.50.10, or any string that matches no step, leaves the
		// version unchanged and the method writes nothing.
		if (getGlobal("Version").equals("Version 1.50.00 Live")) {
			setGlobal("Version", "Version 1.50.10 Live");
		}
		// Always returns an empty string, whether or not any step ran.
		return "";
	}
	//-------------------------------------
	//NOTE updates a value based on passed reference
	public static String setGlobal(String itemName,
			String itemTo) throws Exception {
		//Updates the item if it already exists, otherwise inserts it
		if (sqlGlobals.ExecQuerySingleResult2("SELECT property FROM globals "
				+ "WHERE item=?", Common.ArrayToList(new Object[] {itemName})) != null) {
			// A non-null single result from the lookup means a row for this item exists, so it is
			// updated in place. If several rows share the item, all of them take the new property.
			// Both values are bound through ? placeholders rather than joined into the SQL text.
			sqlGlobals.ExecNonQuery2("UPDATE globals SET property=?"
					+ " WHERE  item=?", Common.ArrayToList(new Object[] {itemTo, itemName}));
		} else {
			// No row was found, so a new item and property pair is added. After the first call for
			// a given item, later calls take the update branch instead.
			sqlGlobals.ExecNonQuery2("INSERT INTO globals (item, property) "
					+ "VALUES (?,?)", Common.ArrayToList(new Object[] {itemName, itemTo}));
		}
		// Returns an empty string whichever branch ran; a failing statement surfaces as an
		// exception from the SQL call instead.
		return "";
	}
}
