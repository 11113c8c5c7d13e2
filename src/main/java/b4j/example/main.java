/*
 * Declares the program's main module as a JavaFX Application subclass whose state is almost
 * entirely static. That state is one shared main instance, a BA bound to "b4j.example.main", and
 * references to forms, SQL handles, library helpers (dialogs, PDF, zip, drag and drop, map), many
 * controls, and plain scalar state. When the class loads, Java runs the static field initializers
 * in textual order, creating mostCurrent and ba, and then runs the static block. The block passes
 * main.class to ba, raises SHELL and CREATE when ba is a shell variant, and then sets every other
 * field it lists back to its declared starting value. All fields but one are public static, so
 * every caller in the program shares a single copy of each.
 */
package b4j.example;

import anywheresoftware.agraham.b4j.jdragdrop.DragDrop;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.jmsgboxes.Msgboxes;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CanvasWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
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
import anywheresoftware.b4j.objects.Shell;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.WebViewWrapper;
import com.AB.ABZipUnzip.ABZipUnzip;
import java.util.Arrays;
import javafx.application.Application;
import javafx.scene.Node;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import uk.co.jalmevik.b4j.pdfjet.Constants;
import uk.co.jalmevik.b4j.pdfjet.PDFWrapper;


/**
 * Declares no instance fields or methods, only statics, so the object in mostCurrent and any
 * instance the JavaFX launcher constructs read and write the same values.
 */
public class main extends Application {
    /**
     * Created eagerly during class initialisation, before the static block runs, and left alone by
     * that block. Because it is public and static, other code can replace it, and main.mostCurrent
     * then returns the replacement.
     */
    public static main mostCurrent = new main();
    /**
     * Built from the package name and this class's fully qualified name, with a null third
     * argument. It must exist before the static block, because the block calls ba.loadHtSubs and
     * reads ba's class name; if ba were still null there, class loading would fail with a
     * NullPointerException.
     */
    /**
     * Runtime context for this class, built from the package and class names; start raises
     * appstart through it, and the CSV import queues ImportResult on it.
     */
    public static BA ba = new FxBA("b4j.example", "b4j.example.main", null);
    /**
     * Starts null and is set to null again in the static block, so any call through __c depends on
     * another assignment happening first.
     */
    public static Common __c = null;
    /**
     * Loads window icons, maps and flags, and opens documents and links outside the program.
     */
    public static JFX _fx = null;
    /**
     * Five SQL handles, null until _process_globals creates them; _opendatabases and _opencountry
     * open them.
     */
    /**
     * Database of the current country, reopened by _opencountry and queried by every sighting and photo
     * handler.
     */
    public static SQL _sqlcountry = null;
    /**
     * Database holding the countries table, which _opencountry reads for each country's internal,
     * mapping and name values.
     */
    public static SQL _sqldatalist = null;
    /**
     * setGlobal, and through it upgradeVersion, queries this connection directly, so it must be
     * open on a database with a globals table before either is called.
     */
    // Globals.sqlite (settings)
    public static SQL _sqlglobals = null;
    // worldreference.sqlite (birds)
    public static SQL _sqlworld = null;
    // database holding the lifers table
    public static SQL _sqllife = null;
    /**
     * Library helpers for drag and drop, PDF constants and writer, message boxes with their
     * response value, and zip handling all start null until _process_globals constructs them.
     */
    /**
     * Used at startup to register the photo scroll pane as a drop target with the event prefix
     * "ScrlMainPhotos".
     */
    public static DragDrop _dragdrop = null;
    //PDFjet constants.
    public static Constants _pdfconstants = null;
    // PDF document being exported
    public static PDFWrapper _pdf = null;
    public static Msgboxes _msgboxes = null;
    public static Msgboxes.DialogResponses _dialogresponses = null;
    /**
     * One shared instance: ABListZip replaces the listing that ABGetListItem reads, so a later listing
     * of another archive hides the earlier one.
     */
    public static ABZipUnzip _zip = null;
    /**
     * Map view wrapper, null until _process_globals creates one.
     */
    /**
     * Map that _addmarker adds markers to.
     */
    public static GoogleMapWrapper _googlemap = null;
    /**
     * Seventeen Form references, all null at load, so no window object exists until code creates
     * one and stores it in one of these fields.
     */
    /**
     * Gets the FrmMain layout in _loadforms, which calls no Initialize on it, unlike the other forms
     * there.
     */
    public static Form _frmmain = null;
    /**
     * Secondary windows; _loadforms initializes each of these except _frmmain and loads a layout into it.
     */
    public static Form _frmsightingedit = null;
    public static Form _frmchoosecountry = null;
    // statistics form
    public static Form _frmcountryinfo = null;
    // sighting chart form
    public static Form _frmsightchart = null;
    // add species form
    public static Form _frmaddbird = null;
    public static Form _frmaboutbox = null;
    // export form
    public static Form _frmexportselect = null;
    // life list form
    public static Form _frmlifelist = null;
    // CSV import forms
    public static Form _frmimportselect = null;
    // checklist form
    public static Form _frmclassiclist = null;
    //Help form.
    public static Form _frmhelpviewer = null;
    // settings form
    public static Form _frmmainsettings = null;
    /**
     * Second CSV import form; the import closes both forms before it reads the file.
     */
    public static Form _frmcsvselector = null;
    // quick species form
    public static Form _frmquickstats = null;
    // manual import form
    public static Form _frmimportmanually = null;
    // distribution map form
    public static Form _frmgooglemap = null;
    /**
     * Control references from here on start null and hold nothing until assigned; event code that
     * reads one earlier fails on the null.
     */
    /**
     * Holds one BirdPanel per species, each tagged with that bird's integer id.
     */
    public static ListViewWrapper _listmain = null;
    /**
     * The control fields are just holders, replaced by new empty wrappers on each call to
     * _process_globals, so a reference copied out earlier then points at the old wrapper.
     */
    public static ListViewWrapper _listfamily = null;
    /**
     * The tab pane and its five TabWrapper fields are separate references; filling the pane does
     * not by itself fill the tab fields.
     */
    public static TabPaneWrapper _tabpanemain = null;
    public static TabPaneWrapper.TabWrapper _tabsdescript = null;
    public static TabPaneWrapper.TabWrapper _tabsdistrib = null;
    public static TabPaneWrapper.TabWrapper _tabsrecord = null;
    public static TabPaneWrapper.TabWrapper _tabsnotes = null;
    public static TabPaneWrapper.TabWrapper _tabphotographs = null;
    public static TextInputControlWrapper.TextAreaWrapper _txtusernotes = null;
    public static LabelWrapper _labmainspecies = null;
    public static LabelWrapper _labmainfamilylist = null;
    /**
     * These three labels on the main form hold the selected bird's family, common and scientific
     * names, and the single-bird PDF copies their text as headings.
     */
    public static LabelWrapper _labmainfamily = null;
    public static LabelWrapper _labmaincommon = null;
    public static LabelWrapper _labmainscientific = null;
    public static LabelWrapper _labmaindescript = null;
    public static LabelWrapper _labsightingtitle = null;
    public static LabelWrapper _labsightingcount = null;
    public static LabelWrapper _labsightingbirds = null;
    public static TextInputControlWrapper.TextFieldWrapper _txtmainsearch = null;
    public static ButtonWrapper _butmainsearch = null;
    public static ButtonWrapper _butmainreset = null;
    /**
     * Canvas and table view wrappers start null like the rest.
     */
    /**
     * The canvas and table wrappers start empty, like the rest, and are usable for drawing or rows
     * only once they are bound to real controls.
     */
    public static CanvasWrapper _canvmainmap = null;
    public static TableViewWrapper _tablesightings = null;
    /**
     * Menu items are held as ConcreteMenuItemWrapper fields, one per item, each null until
     * assigned.
     */
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnusightadd = null;
    public static ScrollPaneWrapper _scrlmainphotos = null;
    public static TextInputControlWrapper.TextAreaWrapper _txtsysnotes = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnufileclose = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuimportsightings = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnueditticklist = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnueditdelete = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnueditadd = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuhelpabout = null;
    public static ButtonWrapper _butsightchart = null;
    public static ButtonWrapper _butsightmaps = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnusightdelete = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuitemexport = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuviewstats = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuviewlife = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnufilecountry = null;
    public static ImageViewWrapper _imgmaincountry = null;
    /**
     * AnchorPaneWrapper reference for the main scroll area, null at load.
     */
    public static PaneWrapper.AnchorPaneWrapper _panemainscroll = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuphotoall = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuphotoclear = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuphotodelete = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuphotoadd = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuphotolocate = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuphotoshow = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuviewmap = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuspecieslog = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnufileclear = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnufilereset = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnusightclear = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnufileopen = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _menufilebackup = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _menufilerestore = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _menufilebackupall = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _menufilerestoreall = null;
    public static ButtonWrapper _butsightfull = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnueditquick = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnueditlog = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuhelphelp = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuhelpweb = null;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuhelpdownload = null;
    /**
     * Button references for the main window; they start null.
     */
    public static ButtonWrapper _butmainchecklict = null;
    public static ButtonWrapper _butmainlifelist = null;
    public static ButtonWrapper _butmainprinting = null;
    public static ButtonWrapper _butmainstats = null;
    public static ButtonWrapper _butmainsettings = null;
    public static ButtonWrapper _butmainhelp = null;
    public static ButtonWrapper _butmainmapview = null;
    /**
     * Label references, also null at load.
     */
    public static LabelWrapper _labcommon = null;
    public static LabelWrapper _labscientific = null;
    public static LabelWrapper _labfamily = null;
    public static LabelWrapper _labversion = null;
    /**
     * Unlike the control fields, it starts as an empty string rather than null, and the static
     * block sets it to "" again. As a result, string methods called on it succeed from the moment
     * the class loads.
     */
    /**
     * Main-list search text, kept in step with _filteractive by the search and reset handlers; it is
     * empty whenever that flag is false.
     */
    public static String _filter = "";
    /**
     * Scalar state starts with booleans false, ints 0, the long 0L and strings empty. Reading any
     * of them before assignment therefore yields these values instead of failing.
     */
    // whether the main list filter is active
    public static boolean _filteractive = false;
    // checklist search text and whether that search is active
    public static String _searchtext = "";
    public static boolean _searchactive = false;
    /**
     * Set from the selected list pane's tag; -1 disables the notes save, edit-delete and clear
     * actions.
     */
    public static int _selectedbird = 0;
    /**
     * Current country name; "<name>.sqlite" in _datadir is its database, and a single-country restore
     * requires the zip entry to match it.
     */
    public static String _currentcountry = "";
    /**
     * Country name read from the countries table; it is appended to the sightings map window
     * title.
     */
    public static String _countryname = "";
    /**
     * Folder that map_<country>.png is loaded from when no species is selected.
     */
    public static String _mapdir = "";
    /**
     * When True the distribution tab is shown and maps are drawn; otherwise map_unavail.png from the
     * assets is drawn instead.
     */
    public static boolean _showmaps = false;
    // photo cell width and height
    public static int _photowidth = 0;
    /**
     * Photo cell height; the grid steps rows by this value.
     */
    public static int _photoheight = 0;
    /**
     * Time in milliseconds of the last resize-driven redraw, used to throttle
     * _panemainscroll_resize.
     */
    public static long _lastresize = 0L;
    /**
     * File path checked by the PDF completion handler; its parent and name form the URI that is
     * opened.
     */
    public static String _exportpath = "";
    /**
     * Folder holding the help pages; index.htm there is loaded by the help menu.
     */
    public static String _helpdir = "";
    /**
     * Data folder that backups zip from and restores and country imports unzip into.
     */
    public static String _datadir = "";
    // CSV file to import
    public static String _csvpath = "";
    /**
     * _manualrows, _markers and _birdids are List wrappers that start null, unlike the empty strings
     * around them. Each must be given a List before any of its methods is called.
     */
    // rows loaded for the manual import
    public static List _manualrows = null;
    // number of rows loaded for the manual import
    public static int _manualcount = 0;
    // current row of the manual import
    public static int _manualindex = 0;
    // markers added to the map
    public static List _markers = null;
    /**
     * Initialized at startup together with the marker list.
     */
    public static List _birdids = null;
    /**
     * Bird id of the grid cell last clicked, used in the quick-info queries.
     */
    public static int _quickbird = 0;
    /**
     * Number of grid columns; the 480-pixel width is divided by it to give the cell width.
     */
    public static int _gridwidth = 0;
    /**
     * Number of grid rows; the 480-pixel height is divided by it to give the cell height.
     */
    public static int _gridheight = 0;
    /**
     * Cell index last seen by the mouse-move handler, so repeated moves inside one cell do
     * nothing.
     */
    public static int _hovercell = 0;
    /**
     * A further block of control references follows the scalar state, again all null at load.
     */
    public static LabelWrapper _labsightcommon = null;
    public static ButtonWrapper.RadioButtonWrapper _radsighttype1 = null;
    public static ButtonWrapper.RadioButtonWrapper _radsighttype2 = null;
    public static ButtonWrapper.RadioButtonWrapper _radsighttype3 = null;
    public static TextInputControlWrapper.TextFieldWrapper _txtsightcount = null;
    public static TextInputControlWrapper.TextFieldWrapper _txtsightlat = null;
    public static TextInputControlWrapper.TextFieldWrapper _txtsighttime = null;
    public static ButtonWrapper _butsightnow = null;
    public static TextInputControlWrapper.TextFieldWrapper _txtsightlong = null;
    public static TextInputControlWrapper.TextAreaWrapper _txtsightnotes = null;
    public static ButtonWrapper _butsightsave = null;
    public static NodeWrapper.ConcreteNodeWrapper _datesighting = null;
    /**
     * Typed as this package's datepicker class rather than as a library control, and null until
     * assigned.
     */
    /**
     * Initialized in _loadforms with _datesighting as its node.
     */
    public static datepicker _datepicker = null;
    public static ListViewWrapper _lstchoosecountry = null;
    public static ImageViewWrapper _imgchoosecountry = null;
    public static CanvasWrapper _canvcountryspread = null;
    public static CanvasWrapper _canvcountrybox = null;
    public static TextInputControlWrapper.TextFieldWrapper _txtinfosize = null;
    public static TextInputControlWrapper.TextFieldWrapper _txtinfoseen = null;
    public static TextInputControlWrapper.TextFieldWrapper _txtinfosightings = null;
    public static TextInputControlWrapper.TextFieldWrapper _txtinfobirds = null;
    public static TextInputControlWrapper.TextFieldWrapper _txtinfophotospec = null;
    public static TextInputControlWrapper.TextFieldWrapper _txtinfophotos = null;
    public static PaneWrapper.ConcretePaneWrapper _panstatlocator = null;
    public static TextInputControlWrapper.TextFieldWrapper _txtinfobirdname = null;
    public static ImageViewWrapper _imgphotothumb = null;
    public static LabelWrapper _labphototitle = null;
    public static CanvasWrapper _canvsightgraph = null;
    public static ButtonWrapper _butsightquick = null;
    public static ButtonWrapper _butnewsearch = null;
    public static ButtonWrapper _butnewreset = null;
    /**
     * Another TableViewWrapper, independent of the other table fields; each table needs its own
     * assignment.
     */
    public static TableViewWrapper _tableaddlist = null;
    public static ButtonWrapper _butnewconfirm = null;
    public static TextInputControlWrapper.TextFieldWrapper _txtnewsearch = null;
    public static LabelWrapper _lababout = null;
    public static ImageViewWrapper _imgabout = null;
    public static ButtonWrapper _butexpcsvscore = null;
    public static ButtonWrapper _butexpcsvcount = null;
    public static ButtonWrapper _butexpcsvlife = null;
    public static ButtonWrapper _butexppdfchecklist = null;
    /**
     * The combo box and checkbox start null, so reading their selection or checked state needs
     * them assigned first.
     */
    /**
     * Its selected index sets the number of day columns in the checklist: -1 or 0 gives 7, 1 gives
     * 10, 2 gives 14, 3 gives 21 and 4 gives 28.
     */
    public static ComboBoxWrapper _cmbexportpagecount = null;
    /**
     * When checked, the checklist gains an H column that marks birds with at least one sighting.
     */
    public static CheckboxWrapper _chkexportinclude = null;
    public static ButtonWrapper _butexppdfpage = null;
    public static ButtonWrapper _butexppdfbook = null;
    public static LabelWrapper _lablifecount = null;
    public static TableViewWrapper _tablelifelist = null;
    public static ButtonWrapper _butlifeupdate = null;
    public static ButtonWrapper _butimpsightdates = null;
    public static ButtonWrapper _butimpsightsimple = null;
    public static ButtonWrapper _butimpsightmanual = null;
    public static LabelWrapper _labcheckcount = null;
    public static ButtonWrapper _butcheckreset = null;
    public static ButtonWrapper _butchecksearch = null;
    public static TextInputControlWrapper.TextFieldWrapper _txtchecksearch = null;
    public static TableViewWrapper _tableclassiclist = null;
    public static NodeWrapper.ConcreteNodeWrapper _linkaboutvisit = null;
    public static NodeWrapper.ConcreteNodeWrapper _linkaboutdonate = null;
    /**
     * WebViewWrapper reference, null at load.
     */
    public static WebViewWrapper _webhelp = null;
    public static ButtonWrapper _buthelpclose = null;
    /**
     * RadioButtonWrapper fields are independent references, and this class creates no grouping
     * among them.
     */
    public static ButtonWrapper.RadioButtonWrapper _radsetfamily1 = null;
    public static ButtonWrapper.RadioButtonWrapper _radsetfamily2 = null;
    public static ButtonWrapper.RadioButtonWrapper _radsetspecies1 = null;
    public static ButtonWrapper.RadioButtonWrapper _radsetspecies2 = null;
    public static ButtonWrapper _butimpsightcomplex = null;
    /**
     * The index of the selected row here is used as the CSV column to import, so a row must be
     * selected before the import starts.
     */
    public static TableViewWrapper _tabcsvselect = null;
    /**
     * Exactly one of these three radio buttons picks how many leading lines the import skips: 0, 1 or
     * 2.
     */
    public static ButtonWrapper.RadioButtonWrapper _radcsvrows0 = null;
    public static ButtonWrapper.RadioButtonWrapper _radcsvrows1 = null;
    public static ButtonWrapper.RadioButtonWrapper _radcsvrows2 = null;
    public static ButtonWrapper _butcsvstart = null;
    /**
     * The _txtquick fields are typed LabelWrapper, not text inputs, so only label members can be
     * reached through them.
     */
    public static LabelWrapper _txtquickfamily = null;
    public static LabelWrapper _txtquickspecies = null;
    public static LabelWrapper _txtquickscientific = null;
    public static LabelWrapper _txtquicksightings = null;
    public static LabelWrapper _txtquickseen = null;
    public static LabelWrapper _txtquickphotos = null;
    public static ButtonWrapper _butquickmap = null;
    public static ButtonWrapper _butquickclose = null;
    public static TextInputControlWrapper.TextFieldWrapper _txtmanualposition = null;
    public static TextInputControlWrapper.TextFieldWrapper _txtmanualoutof = null;
    public static TableViewWrapper _tabmanualincoming = null;
    public static TextInputControlWrapper.TextFieldWrapper _txtmanualsearch = null;
    public static TableViewWrapper _tabmanualresults = null;
    public static ButtonWrapper _butmanualskip = null;
    public static ButtonWrapper _butmanualaccept = null;
    public static ButtonWrapper.RadioButtonWrapper _radsetfilter1 = null;
    public static ButtonWrapper.RadioButtonWrapper _radsetfilter2 = null;
    public static PaneWrapper.ConcretePaneWrapper _panemappane = null;
    /**
     * Hold instances of the package's graphics and tabviewtools classes; both start null and the
     * static block leaves them null.
     */
    public static graphics _graphics = null;
    /**
     * Its _disableall is given the main tab pane during startup.
     */
    public static tabviewtools _tabviewtools = null;
    private static boolean processGlobalsRun;

    static {
        // Placed first in the block, so ba has been handed main.class before the shell check below
        // raises any event.
        ba.loadHtSubs(main.class);
        // under the debug shell, announce this module and raise its create event
        if (ba.getClass().getName().endsWith("ShellBA")) {
            // SHELL is raised first, and then CREATE is raised with the module's full name and
            // this ba as extra arguments.
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.main", ba);
        }
        // From here on, each field is set back to the value its declaration already gave it. These
        // assignments run after the two shell events, so any value a SHELL or CREATE handler
        // stored in one of these fields is overwritten. mostCurrent and ba are not in the list and
        // keep the objects created above.
        __c = null;
        _fx = null;
        _sqlcountry = null;
        _sqldatalist = null;
        _sqlglobals = null;
        _sqlworld = null;
        _sqllife = null;
        _dragdrop = null;
        _pdfconstants = null;
        _pdf = null;
        _msgboxes = null;
        _dialogresponses = null;
        _zip = null;
        _googlemap = null;
        // The Form references go back to null, so no window object survives class initialisation.
        _frmmain = null;
        _frmsightingedit = null;
        _frmchoosecountry = null;
        _frmcountryinfo = null;
        _frmsightchart = null;
        _frmaddbird = null;
        _frmaboutbox = null;
        _frmexportselect = null;
        _frmlifelist = null;
        _frmimportselect = null;
        _frmclassiclist = null;
        _frmhelpviewer = null;
        _frmmainsettings = null;
        _frmcsvselector = null;
        _frmquickstats = null;
        _frmimportmanually = null;
        _frmgooglemap = null;
        // Control references are reset to null in the same order as their declarations.
        _listmain = null;
        _listfamily = null;
        _tabpanemain = null;
        _tabsdescript = null;
        _tabsdistrib = null;
        _tabsrecord = null;
        _tabsnotes = null;
        _tabphotographs = null;
        _txtusernotes = null;
        _labmainspecies = null;
        _labmainfamilylist = null;
        _labmainfamily = null;
        _labmaincommon = null;
        _labmainscientific = null;
        _labmaindescript = null;
        _labsightingtitle = null;
        _labsightingcount = null;
        _labsightingbirds = null;
        _txtmainsearch = null;
        _butmainsearch = null;
        _butmainreset = null;
        _canvmainmap = null;
        _tablesightings = null;
        _mnusightadd = null;
        _scrlmainphotos = null;
        _txtsysnotes = null;
        _mnufileclose = null;
        _mnuimportsightings = null;
        _mnueditticklist = null;
        _mnueditdelete = null;
        _mnueditadd = null;
        _mnuhelpabout = null;
        _butsightchart = null;
        _butsightmaps = null;
        _mnusightdelete = null;
        _mnuitemexport = null;
        _mnuviewstats = null;
        _mnuviewlife = null;
        _mnufilecountry = null;
        _imgmaincountry = null;
        _panemainscroll = null;
        _mnuphotoall = null;
        _mnuphotoclear = null;
        _mnuphotodelete = null;
        _mnuphotoadd = null;
        _mnuphotolocate = null;
        _mnuphotoshow = null;
        _mnuviewmap = null;
        _mnuspecieslog = null;
        _mnufileclear = null;
        _mnufilereset = null;
        _mnusightclear = null;
        _mnufileopen = null;
        _menufilebackup = null;
        _menufilerestore = null;
        _menufilebackupall = null;
        _menufilerestoreall = null;
        _butsightfull = null;
        _mnueditquick = null;
        _mnueditlog = null;
        _mnuhelphelp = null;
        _mnuhelpweb = null;
        _mnuhelpdownload = null;
        _butmainchecklict = null;
        _butmainlifelist = null;
        _butmainprinting = null;
        _butmainstats = null;
        _butmainsettings = null;
        _butmainhelp = null;
        _butmainmapview = null;
        _labcommon = null;
        _labscientific = null;
        _labfamily = null;
        _labversion = null;
        // _filter and the scalar fields return to "", false, 0 and 0L, matching their declarations
        // rather than null.
        _filter = "";
        _filteractive = false;
        _searchtext = "";
        _searchactive = false;
        _selectedbird = 0;
        _currentcountry = "";
        _countryname = "";
        _mapdir = "";
        _showmaps = false;
        _photowidth = 0;
        _photoheight = 0;
        _lastresize = 0L;
        _exportpath = "";
        _helpdir = "";
        _datadir = "";
        _csvpath = "";
        // The List fields are cleared to null again, leaving them unusable until something assigns
        // a List.
        _manualrows = null;
        _manualcount = 0;
        _manualindex = 0;
        _markers = null;
        _birdids = null;
        _quickbird = 0;
        _gridwidth = 0;
        _gridheight = 0;
        _hovercell = 0;
        _labsightcommon = null;
        _radsighttype1 = null;
        _radsighttype2 = null;
        _radsighttype3 = null;
        _txtsightcount = null;
        _txtsightlat = null;
        _txtsighttime = null;
        _butsightnow = null;
        _txtsightlong = null;
        _txtsightnotes = null;
        _butsightsave = null;
        _datesighting = null;
        // The datepicker reference is reset with the other control fields.
        _datepicker = null;
        _lstchoosecountry = null;
        _imgchoosecountry = null;
        _canvcountryspread = null;
        _canvcountrybox = null;
        _txtinfosize = null;
        _txtinfoseen = null;
        _txtinfosightings = null;
        _txtinfobirds = null;
        _txtinfophotospec = null;
        _txtinfophotos = null;
        _panstatlocator = null;
        _txtinfobirdname = null;
        _imgphotothumb = null;
        _labphototitle = null;
        _canvsightgraph = null;
        _butsightquick = null;
        _butnewsearch = null;
        _butnewreset = null;
        _tableaddlist = null;
        _butnewconfirm = null;
        _txtnewsearch = null;
        _lababout = null;
        _imgabout = null;
        _butexpcsvscore = null;
        _butexpcsvcount = null;
        _butexpcsvlife = null;
        _butexppdfchecklist = null;
        _cmbexportpagecount = null;
        _chkexportinclude = null;
        _butexppdfpage = null;
        _butexppdfbook = null;
        _lablifecount = null;
        _tablelifelist = null;
        _butlifeupdate = null;
        _butimpsightdates = null;
        _butimpsightsimple = null;
        _butimpsightmanual = null;
        _labcheckcount = null;
        _butcheckreset = null;
        _butchecksearch = null;
        _txtchecksearch = null;
        _tableclassiclist = null;
        _linkaboutvisit = null;
        _linkaboutdonate = null;
        _webhelp = null;
        _buthelpclose = null;
        _radsetfamily1 = null;
        _radsetfamily2 = null;
        _radsetspecies1 = null;
        _radsetspecies2 = null;
        _butimpsightcomplex = null;
        _tabcsvselect = null;
        _radcsvrows0 = null;
        _radcsvrows1 = null;
        _radcsvrows2 = null;
        _butcsvstart = null;
        _txtquickfamily = null;
        _txtquickspecies = null;
        _txtquickscientific = null;
        _txtquicksightings = null;
        _txtquickseen = null;
        _txtquickphotos = null;
        _butquickmap = null;
        _butquickclose = null;
        _txtmanualposition = null;
        _txtmanualoutof = null;
        _tabmanualincoming = null;
        _txtmanualsearch = null;
        _tabmanualresults = null;
        _butmanualskip = null;
        _butmanualaccept = null;
        _radsetfilter1 = null;
        _radsetfilter2 = null;
        _panemappane = null;
        // These last two resets clear the graphics and tabviewtools references. After them, every
        // field the block names holds its declared default, and only mostCurrent, ba and
        // processGlobalsRun are left untouched.
        _graphics = null;
        _tabviewtools = null;
    }

/*
 * Runs a JavaFX bird-listing application: start builds the main form and raises the appstart
 * event, and _appstart stores the shared forms, folders and lists in static fields before showing
 * the window. Button handlers then read and write two SQL databases: one holds birds and their
 * sightings, and the other holds lifers. Those handlers reset or set the checklist search, import
 * sightings from a chosen CSV column, and write CSV or PDF reports to a path picked in a save
 * dialog. Every member is static, so handlers share state only through these fields, and _appstart
 * must run before any handler.
 */



/**
 * Returns the class so CallSubDelayed3 can find the ImportResult handler by name.
 */
public static Class<?> getObject() {
return main.class;
}

 /**
  * Record pairing an item index with a selected flag; Initialize sets it to item 0 and not
  * selected.
  */
 public static class _tagger{
public boolean IsInitialized;
public int Item;
public boolean Selected;
public void Initialize() {
IsInitialized = true;
Item = 0;
Selected = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
// adds a marker to the map and keeps it in the marker list
public static String  _addmarker(String _title,double _latitude,double _longitude) throws Exception{
// AddMarker returns a wrapper, and getObject stores the underlying marker; the list must already
// be initialized by _appstart.
_markers.Add((Object)(_googlemap.AddMarker(_latitude,_longitude,_title).getObject()));
return "";
}
public static String  _appstart(anywheresoftware.b4j.objects.Form _form1,String[] _args) throws Exception{
// The form passed in by start is kept so save dialogs can use it as their owner.
_frmmain = _form1;
_datadir = _datafolder();
_opendatabases();
_loadforms();
upgradeVersion();
// The help folder sits in the assets folder.
_helpdir = File.getDirAssets();
// Derives the help folder from _helpdir. For example,
// "C:\App\Objects" becomes "C:\App\Helpfile", and "C:\App" becomes "C:\App\Helpfile"; replace
// changes every "\Objects" in the path.
if (_helpdir.contains("\\Objects")) { 
_helpdir = _helpdir.replace("\\Objects","\\Helpfile");}
else {
_helpdir = _helpdir+"\\Helpfile";};
_dragdrop.MakeDragTarget(ba,_scrlmainphotos.getObject(),"ScrlMainPhotos");
_currentcountry = getGlobal("Current Country");
_labversion.setText(getGlobal("Version"));
// Both lists are initialized before _opencountry runs with the current country, so markers can be added
// during that call.
_markers.Initialize();
_birdids.Initialize();
_opencountry(_currentcountry,anywheresoftware.b4a.keywords.Common.True);
_tabviewtools._disableall(_tabpanemain);
// The window is shown only after all setup has finished.
_frmmain.Show();
return "";
}
public static String  _butcheckreset_action() throws Exception{
// Clears the search box, flag and text before _loadclassiclist runs, so it sees the unfiltered state.
_txtchecksearch.setText("");
_searchactive = anywheresoftware.b4a.keywords.Common.False;
_searchtext = "";
_loadclassiclist();
return "";
}
public static String  _butchecksearch_action() throws Exception{
// An empty box is handled like a reset; otherwise the flag is set and the box text is kept for
// _loadclassiclist.
if ((_txtchecksearch.getText()).equals("")) { 
_searchactive = anywheresoftware.b4a.keywords.Common.False;
_searchtext = "";
 }else {
_searchactive = anywheresoftware.b4a.keywords.Common.True;
_searchtext = _txtchecksearch.getText();
 };
_loadclassiclist();
return "";
}
public static String  _butcsvstart_action() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _txt = null;
int _row = 0;
int _selectedcol = 0;
int _total = 0;
int _found = 0;
String _rawname = "";
String[] _line = null;
String _birdid = "";
String _txtline = "";
_selectedcol = _tabcsvselect.getSelectedRow();
// With no column chosen the forms stay open and no file is read.
if (_selectedcol<0) { 
if (true) return "";};
// number of leading lines to skip
_row = (int) (0);
// If several buttons were selected the last one would win; with none selected the count stays 0.
if (_radcsvrows0.getSelected()) { 
_row = (int) (0);};
if (_radcsvrows1.getSelected()) { 
_row = (int) (1);};
if (_radcsvrows2.getSelected()) { 
_row = (int) (2);};
// Both import forms are closed before the file is read.
_frmcsvselector.Close();
_frmimportselect.Close();
_txt = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_txt.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.GetFileParent(_csvpath),anywheresoftware.b4a.keywords.Common.File.GetName(_csvpath)).getObject()));
_total = (int) (0);
_found = (int) (0);
// Skipping works by reading ahead. With 0 the first line is processed. With 1 it is replaced by
// the second line. With 2 the second line is also discarded, so the loop starts on the third line.
_txtline = _txt.ReadLine();
if (_row==1) { 
_txtline = _txt.ReadLine();};
if (_row==2) { 
_txt.ReadLine();};
if (_row==2) { 
_txtline = _txt.ReadLine();};
// All inserts share one transaction, which is committed only after the loop reaches the end of the
// file.
_sqlcountry.BeginTransaction();
while (_txtline!= null) {
_total = (int) (_total+1);
// Splits on every comma, so a quoted field that contains a comma is split into separate fields.
// Double quotes are then stripped and apostrophes become backticks before the lookup.
_line = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_txtline);
// A line without the chosen field, or with it empty, matches no bird.
_birdid = null;
if (_selectedcol<_line.length && !_line[_selectedcol].replace("\"","").trim().equals("")) { 
_rawname = _line[_selectedcol].replace("\"","").replace(","," ").replace("'","`");
// Substring match on either name, for example "%Robin%". The first matching _id is returned, or
// null when no bird matches, in which case the line counts toward the total but not toward the
// found count.
_birdid = _sqlcountry.ExecQuerySingleResult2("SELECT _id FROM t_birds WHERE common LIKE ? OR scientific LIKE ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("%"+_rawname+"%"),(Object)("%"+_rawname+"%")}));
 };
if (_birdid!= null) { 
_found = (int) (_found+1);
// Each match is stored as a sighting dated today with counted 1 and viewtype 4. The PDF export has
// no label for viewtype 4, so these rows print with an empty Type cell.
_sqlcountry.ExecNonQuery2("INSERT INTO sightings (_bird,date,counted,viewtype) VALUES (?,?,'1','4')",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_birdid),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))}));
 };
_txtline = _txt.ReadLine();
 }
;
_sqlcountry.TransactionSuccessful();
_txt.Close();
// Queues ImportResult with the number of lines read and the number matched, to run after this
// handler returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,getObject(),"ImportResult",(Object)(_total),(Object)(_found));
return "";
}
public static String  _butexpcsvcount_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _filechooser = null;
String _path = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _birds = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _txt = null;
int _count = 0;
int _totalcount = 0;
// The export form is closed before the save dialog opens.
_frmexportselect.Close();
_filechooser = new anywheresoftware.b4j.objects.FileChooserWrapper();
_filechooser.Initialize();
_filechooser.SetExtensionFilter("CSV Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.csv"}));
_path = _filechooser.ShowSave(_frmmain);
// An empty path means the dialog was cancelled, so nothing is written.
if ((_path).equals("")) { 
if (true) return "";};
// The extension is added only if ".csv" appears nowhere in the path: "birds" becomes "birds.csv",
// while "birds.csv" is left as it is.
if (anywheresoftware.b4a.keywords.Common.Not(_path.contains(".csv"))) { 
_path = _path+".csv";};
_exportpath = _path;
_birds = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_txt = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_txt.Initialize();
_birds = _sqlcountry.ExecQuery("SELECT * FROM t_birds");
// Every field, the header row included, is wrapped in double quotes, and each line ends with a
// newline.
_txt.Append("\"").Append("Common Name").Append("\"").Append(",").Append("\"").Append("Scientific Name").Append("\"").Append(",").Append("\"").Append("Sightings").Append("\"").Append(",").Append("\"").Append("Counted").Append("\"").Append("\n");
while (_birds.NextRow()) {
// TOTAL returns 0.0 rather than NULL for a bird with no sightings, and parseDouble accepts that
// text before the cast to int.
_totalcount = (int) (Double.parseDouble(_sqlcountry.ExecQuerySingleResult("SELECT TOTAL(counted) FROM sightings WHERE _bird='"+BA.NumberToString(_birds.GetInt("_id"))+"'")));
_count = (int) (Double.parseDouble(_sqlcountry.ExecQuerySingleResult("SELECT COUNT(*) FROM sightings WHERE _bird='"+BA.NumberToString(_birds.GetInt("_id"))+"'")));
// The Sightings column gets the row count and the Counted column gets the summed counts. For
// example, two sightings counted 3 and 2 give Sightings 2 and Counted 5.
_txt.Append("\"").Append(_birds.GetString("common")).Append("\"").Append(",").Append("\"").Append(_birds.GetString("scientific")).Append("\"").Append(",").Append("\"").Append(BA.NumberToString(_count)).Append("\"").Append(",").Append("\"").Append(BA.NumberToString(_totalcount)).Append("\"").Append("\n");
 }
;
_birds.Close();
// The whole file is built in memory and then written at once to the parent folder and name taken
// from the chosen path.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.GetFileParent(_exportpath),anywheresoftware.b4a.keywords.Common.File.GetName(_exportpath),BA.ObjectToString(_txt));
return "";
}
public static String  _butexpcsvlife_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _filechooser = null;
String _path = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _birds = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _txt = null;
_frmexportselect.Close();
_filechooser = new anywheresoftware.b4j.objects.FileChooserWrapper();
_filechooser.Initialize();
_filechooser.SetExtensionFilter("CSV Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.csv"}));
_path = _filechooser.ShowSave(_frmmain);
if ((_path).equals("")) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Not(_path.contains(".csv"))) { 
_path = _path+".csv";};
_exportpath = _path;
_birds = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_txt = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_txt.Initialize();
// Reads from the lifers database, sorted by family so that rows of the same family are adjacent.
_birds = _sqllife.ExecQuery("SELECT * FROM lifers ORDER BY family");
_txt.Append("\"").Append("Family").Append("\"").Append(",").Append("\"").Append("Scientific Name").Append("\"").Append(",").Append("\"").Append("Common Name").Append("\"").Append("\n");
while (_birds.NextRow()) {
_txt.Append("\"").Append(_birds.GetString("family")).Append("\"").Append(",").Append("\"").Append(_birds.GetString("scientific")).Append("\"").Append(",").Append("\"").Append(_birds.GetString("common")).Append("\"").Append("\n");
 }
;
_birds.Close();
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.GetFileParent(_exportpath),anywheresoftware.b4a.keywords.Common.File.GetName(_exportpath),BA.ObjectToString(_txt));
return "";
}
public static String  _butexpcsvscore_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _filechooser = null;
String _path = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _birds = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _txt = null;
int _count = 0;
_frmexportselect.Close();
_filechooser = new anywheresoftware.b4j.objects.FileChooserWrapper();
_filechooser.Initialize();
_filechooser.SetExtensionFilter("CSV Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.csv"}));
_path = _filechooser.ShowSave(_frmmain);
if ((_path).equals("")) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Not(_path.contains(".csv"))) { 
_path = _path+".csv";};
_exportpath = _path;
_birds = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_txt = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_txt.Initialize();
_birds = _sqlcountry.ExecQuery("SELECT * FROM t_birds");
_txt.Append("\"").Append("Common Name").Append("\"").Append(",").Append("\"").Append("Scientific Name").Append("\"").Append(",").Append("\"").Append("Seen").Append("\"").Append("\n");
while (_birds.NextRow()) {
// Seen is the number of sighting rows for the bird, whatever their counted values.
_count = (int) (Double.parseDouble(_sqlcountry.ExecQuerySingleResult("SELECT COUNT(*) FROM sightings WHERE _bird='"+BA.NumberToString(_birds.GetInt("_id"))+"'")));
_txt.Append("\"").Append(_birds.GetString("common")).Append("\"").Append(",").Append("\"").Append(_birds.GetString("scientific")).Append("\"").Append(",").Append("\"").Append(BA.NumberToString(_count)).Append("\"").Append("\n");
 }
;
_birds.Close();
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.GetFileParent(_exportpath),anywheresoftware.b4a.keywords.Common.File.GetName(_exportpath),BA.ObjectToString(_txt));
return "";
}
public static String  _butexppdfbook_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _filechooser = null;
String _path = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _birds = null;
uk.co.jalmevik.b4j.pdfjet.PageWrapper _page = null;
uk.co.jalmevik.b4j.pdfjet.LineWrapper _line1 = null;
uk.co.jalmevik.b4j.pdfjet.TextLineWrapper _textline1 = null;
float _partxtwidth = 0f;
uk.co.jalmevik.b4j.pdfjet.FontWrapper _font1 = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper _font2 = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper _font3 = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper _font4 = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper _font5 = null;
uk.co.jalmevik.b4j.pdfjet.TableWrapper _table = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _tmptbl = null;
uk.co.jalmevik.b4j.pdfjet.CellWrapper _cell = null;
uk.co.jalmevik.b4j.pdfjet.TableWrapper.CellList _cellist = null;
uk.co.jalmevik.b4j.pdfjet.TableWrapper.TableData _tabledata = null;
String _cols = "";
String _viewtype = "";
String _content = "";
_frmexportselect.Close();
_filechooser = new anywheresoftware.b4j.objects.FileChooserWrapper();
_filechooser.Initialize();
_filechooser.SetExtensionFilter("PDF Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.pdf"}));
_path = _filechooser.ShowSave(_frmmain);
if ((_path).equals("")) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Not(_path.contains(".pdf"))) { 
_path = _path+".pdf";};
_exportpath = _path;
_pdf = new PDFWrapper();
// _createpdf opens the chosen file on the new document above and hands the same document back.
_pdf = _createpdf();
_page = new uk.co.jalmevik.b4j.pdfjet.PageWrapper();
_page.Initialize(_pdf.getObject(),Constants.PageSize.A4_PORTRAIT);
_font1 = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
// Font sizes run from largest to smallest: 24 for the common name, 20 for the scientific name, 16
// for the family, 12 for the page header and 10 for table cells.
_font1.Initialize(_pdf.getObject(),Constants.CoreFont.HELVETICA_BOLD);
_font1.SetSize((float) (24));
_font2 = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
_font2.Initialize(_pdf.getObject(),Constants.CoreFont.HELVETICA_OBLIQUE);
_font2.SetSize((float) (20));
_font3 = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
_font3.Initialize(_pdf.getObject(),Constants.CoreFont.HELVETICA_OBLIQUE);
_font3.SetSize((float) (16));
_font4 = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
_font4.Initialize(_pdf.getObject(),Constants.CoreFont.HELVETICA);
_font4.SetSize((float) (12));
_font5 = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
_font5.Initialize(_pdf.getObject(),Constants.CoreFont.HELVETICA);
_font5.SetSize((float) (10));
_birds = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_birds = _sqlcountry.ExecQuery("SELECT * FROM t_birds");
_cell = new uk.co.jalmevik.b4j.pdfjet.CellWrapper();
_cellist = new uk.co.jalmevik.b4j.pdfjet.TableWrapper.CellList();
_line1 = new uk.co.jalmevik.b4j.pdfjet.LineWrapper();
// Horizontal rule from x 30 to x 565 at y 50, drawn at the top of each bird's first page.
_line1.Initialize((float) (30),(float) (50),(float) (565),(float) (50));
_line1.SetWidth((float) (0.5));
// black
_line1.SetColor(0);
_textline1 = new uk.co.jalmevik.b4j.pdfjet.TextLineWrapper();
while (_birds.NextRow()) {
_line1.DrawOn(_page.getObject());
_textline1.Initialize2(_font4.getObject(),"BirdLister - "+_countryname);
_partxtwidth = _textline1.GetWidth();
// Right-aligns the header: it starts at 565 minus its width, so it ends at the rule's right end,
// and it sits at y 40, just above the rule.
_textline1.SetPosition((float) (565-_partxtwidth),(float) (40));
_textline1.DrawOn(_page.getObject());
_textline1.SetText(_birds.GetString("common"));
_textline1.SetFont(_font1.getObject());
_textline1.SetPosition((float) (30),(float) (80));
_textline1.DrawOn(_page.getObject());
_textline1.SetText(_birds.GetString("scientific"));
_textline1.SetFont(_font2.getObject());
_textline1.SetPosition((float) (30),(float) (105));
_textline1.DrawOn(_page.getObject());
_textline1.SetText(_birds.GetString("family"));
_textline1.SetFont(_font3.getObject());
_textline1.SetPosition((float) (30),(float) (127));
_textline1.DrawOn(_page.getObject());
_table = new uk.co.jalmevik.b4j.pdfjet.TableWrapper();
_table.Initialize();
_tabledata = new uk.co.jalmevik.b4j.pdfjet.TableWrapper.TableData();
_tabledata.Initialize();
_tmptbl = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tmptbl = _sqlcountry.ExecQuery("SELECT * FROM sightings WHERE _bird='"+BA.NumberToString(_birds.GetInt("_id"))+"'");
// Initialize gives a new list for each row, so a row already added to the table data keeps its own
// cells.
_cellist.Initialize();
{
final String[] group33 = new String[]{"Date","Time","Type","Count","Latitude","Longitude"};
final int groupLen33 = group33.length
;int index33 = 0 ;
for (; index33 < groupLen33 ;index33++){
_cols = group33[index33];
_cell.Initialize2(_font5.getObject(),_cols);
_cell.SetBottomPadding((float) (2));
_cell.SetLeftPadding((float) (2));
_cell.SetRightPadding((float) (2));
_cell.SetTopPadding((float) (2));
_cellist.Add(_cell.getObject());
 }
};
// This column-title row is the table's first row and is declared as its single header row by
// SetData2 below.
_tabledata.AddRow((java.util.List)(_cellist.getObject()));
while (_tmptbl.NextRow()) {
_cellist.Initialize();
_viewtype = "";
// switchObjectToInt returns the position of the matching value: viewtype 1 gives "Seen", 2 gives
// "Multi" and 3 gives "Heard". Any other value, such as 4 from the CSV import, matches no case and
// leaves the type empty.
switch (BA.switchObjectToInt(_tmptbl.GetInt("viewtype"),(int) (1),(int) (2),(int) (3))) {
case 0: {
_viewtype = "Seen";
break; }
case 1: {
_viewtype = "Multi";
break; }
case 2: {
_viewtype = "Heard";
 break; }
}
;
{
// The cells follow the same order as the column titles above.
final String[] group50 = new String[]{_tmptbl.GetString("date"),_tmptbl.GetString("time"),_viewtype,_tmptbl.GetString("counted"),_tmptbl.GetString("latitude"),_tmptbl.GetString("longitude")};
final int groupLen50 = group50.length
;int index50 = 0 ;
for (; index50 < groupLen50 ;index50++){
_content = group50[index50];
_cell.Initialize2(_font5.getObject(),_content);
_cell.SetBottomPadding((float) (2));
_cell.SetLeftPadding((float) (2));
_cell.SetRightPadding((float) (2));
_cell.SetTopPadding((float) (2));
_cellist.Add(_cell.getObject());
 }
};
_tabledata.AddRow((java.util.List)(_cellist.getObject()));
 }
;
_tmptbl.Close();
_table.SetData2((java.util.List)(_tabledata.getObject()),(int) (1));
_table.SetCellBordersWidth((float) (0.3));
// On the bird's first page the table starts at y 300, below the three name lines. Continuation
// pages start it at y 30.
_table.SetPosition((float) (30),(float) (300));
// draw the table over as many pages as needed; each bird then starts on a fresh page
while (_table.HasMoreData()) {
// DrawOn draws as many rows as fit. A new page is then created and the table is moved to the top
// of it; this also happens after the last part is drawn.
_table.DrawOn(_page.getObject());
_page.Initialize(_pdf.getObject(),Constants.PageSize.A4_PORTRAIT);
_table.SetPosition((float) (30),(float) (30));
 }
;
 }
;
_birds.Close();
// Closes the document once every bird has been drawn.
_pdf.Close(ba);
return "";
}
		public void start (final javafx.stage.Stage stage) {
			try {
				// Registers this instance and the screen density before any form is built.
				FxBA.application = this;
				anywheresoftware.b4a.keywords.Common.setDensity(javafx.stage.Screen.getPrimary().getDpi());
				BA.Log("Program started.");
				initializeProcessGlobals();
				anywheresoftware.b4j.objects.Form form = new anywheresoftware.b4j.objects.Form();
				// Wraps the stage in a 1100 by 660 form, then raises appstart with the raw
				// command-line arguments; that event is handled by _appstart.
				form.initWithStage(ba, stage,1100.0,660.0);
							ba.raiseEvent(null, "appstart",form,(String[])getParameters().getRaw().toArray(new String[0]));
        } catch (Throwable e) {
			// Any error during startup is printed and ends the process with exit status 1.
			BA.printException(e, true);
			System.exit(1);
		}
		}
public static void main(String[] args) {
			// JavaFX creates the application instance and calls start on its own thread.
			launch(args);
}

/*
 * Exports the bird database to PDF and starts a CSV import, driven by button handlers that share
 * JavaFX forms, the database and the current document through static fields. Both PDF handlers
 * close the export form, ask for a save path, take a PDFjet document from _createpdf(), fill a table
 * row by row from SQL queries on _sqlcountry, draw it across A4 pages and close the document with
 * ba. The checklist handler lists every bird with empty day columns, while the page handler
 * describes the selected bird (_selectedbird) and its sightings. The import handler reads only the
 * CSV header line and lists its column names on a selection form.
 */

/**
 * Writes a printable checklist of every bird: a header row, then one row per bird with its common
 * and scientific names and empty day cells.
 */
public static String _butexppdfchecklist_action() throws Exception{
String filePath = "";
int index = 0;
String cellText = "";
anywheresoftware.b4j.objects.FileChooserWrapper fileWrapper = null;
uk.co.jalmevik.b4j.pdfjet.PageWrapper page = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper headerFont = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper bodyFont = null;
uk.co.jalmevik.b4j.pdfjet.TableWrapper table = null;
uk.co.jalmevik.b4j.pdfjet.TableWrapper.TableData data = null;
uk.co.jalmevik.b4j.pdfjet.CellWrapper cell = null;
uk.co.jalmevik.b4j.pdfjet.TableWrapper.CellList rowCells = null;
String[] columns = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper rsAllBirds = null;
String seen = "";
int x = 0;
int i = 0;
int numberOfPages = 0;
// The export form is closed first, so it is gone even if the save dialog is then cancelled.
_frmexportselect.Close();
fileWrapper = new anywheresoftware.b4j.objects.FileChooserWrapper();
fileWrapper.Initialize();
fileWrapper.SetExtensionFilter("PDF Files", anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.pdf"}));
// ShowSave returns an empty string when the dialog is cancelled, which the next check catches.
filePath = fileWrapper.ShowSave(_frmmain);
 
//If we do not have a file path we return.
 
if (filePath.equals("")) {
return "";
}
 
//We append the .pdf file extension if the user does not
//provide it.
 
if (filePath.contains(".pdf")==false) {
filePath = filePath+".pdf";
}
 
//We store the chosen file path.
 
_exportpath = filePath;
 
//We create the document and the first page.
 
_pdf = new uk.co.jalmevik.b4j.pdfjet.PDFWrapper();
// _createpdf() opens the chosen file on the new document above and hands the same document back;
// the page and both fonts are bound to it.
_pdf = _createpdf();
page = new uk.co.jalmevik.b4j.pdfjet.PageWrapper();
page.Initialize(_pdf.getObject(), Constants.PageSize.A4_PORTRAIT);
 
//We initialize the fonts we will use.
 
headerFont = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
// The header and body fonts differ only in weight, and both are set to size 8.
headerFont.Initialize(_pdf.getObject(), Constants.CoreFont.HELVETICA_BOLD);
headerFont.SetSize(8);
bodyFont = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
bodyFont.Initialize(_pdf.getObject(), Constants.CoreFont.HELVETICA);
bodyFont.SetSize(8);
 
//We create our table.
 
table = new uk.co.jalmevik.b4j.pdfjet.TableWrapper();
table.Initialize();
data = new uk.co.jalmevik.b4j.pdfjet.TableWrapper.TableData();
data.Initialize();
 
//Make a list to hold the data found for each row.
 
rowCells = new uk.co.jalmevik.b4j.pdfjet.TableWrapper.CellList();
 
//We read all birds.
 
rsAllBirds = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 
// Every bird row is read, and the result set is walked once in the row loop below.
rsAllBirds = _sqlcountry.ExecQuery("SELECT * FROM t_birds");
 
cellText = "";
 
// One cell wrapper is re-initialized for every cell, and its current object is what gets added to
// the row list.
cell = new uk.co.jalmevik.b4j.pdfjet.CellWrapper();
rowCells.Initialize();
 
//We add our column headers.  The number of day columns follows the selected
//page count, with an extra "H" column when sightings are included.
 
if (_chkexportinclude.getChecked()==false) {
// switchObjectToInt returns the position of the selected index in the list -1,0,1,2,3,4, so index
// -1 or 0 lands on cases 0 and 1, index 1 on case 2, and index 4 on case 5 with 28 day columns.
switch (anywheresoftware.b4a.BA.switchObjectToInt(_cmbexportpagecount.getSelectedIndex(),-1,0,1,2,3,4)) {
case 0: case 1: {
 
columns = new String[]{"Common Name","Scientific Name","1","2","3","4","5","6","7"};break;
 }
case 2: {
 
columns = new String[]{"Common Name","Scientific Name","1","2","3","4","5","6","7","8","9","10"};break;
 }
case 3: {
 
columns = new String[]{"Common Name","Scientific Name","1","2","3","4","5","6","7","8","9","10","11","12","13","14"};break;
 }
case 4: {
 
columns = new String[]{"Common Name","Scientific Name","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21"};break;
 }
case 5: {
 
columns = new String[]{"Common Name","Scientific Name","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28"};break;
 }
}
;
}else {
// Same mapping as above, with H inserted after the two name columns; for index 2 this gives 2 + 1
// + 14 = 17 headers.
switch (anywheresoftware.b4a.BA.switchObjectToInt(_cmbexportpagecount.getSelectedIndex(),-1,0,1,2,3,4)) {
case 0: case 1: {
 
columns = new String[]{"Common Name","Scientific Name","H","1","2","3","4","5","6","7"};break;
 }
case 2: {
 
columns = new String[]{"Common Name","Scientific Name","H","1","2","3","4","5","6","7","8","9","10"};break;
 }
case 3: {
 
columns = new String[]{"Common Name","Scientific Name","H","1","2","3","4","5","6","7","8","9","10","11","12","13","14"};break;
 }
case 4: {
 
columns = new String[]{"Common Name","Scientific Name","H","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21"};break;
 }
case 5: {
 
columns = new String[]{"Common Name","Scientific Name","H","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28"};break;
 }
}
;
}
;
// Builds the header row; every body row below must have the same cell count as the headers chosen
// here.
for (index = 0; index <= columns.length-1; index++) {
cellText = columns[index];
cell.Initialize2(headerFont.getObject(), cellText);
cell.SetBottomPadding(2);
cell.SetLeftPadding(2);
cell.SetRightPadding(2);
cell.SetTopPadding(2);
rowCells.Add(cell.getObject());
}
;
// The header row is added first so that SetData2 can treat the first row as the header.
data.AddRow((java.util.List)(rowCells.getObject()));
 
while (rsAllBirds.NextRow()) {
// Each bird gets a freshly initialized list, so its cells are kept apart from the row already
// added.
rowCells.Initialize();
if (_chkexportinclude.getChecked()==false) {
 
//We leave the day cells empty.
 
switch (anywheresoftware.b4a.BA.switchObjectToInt(_cmbexportpagecount.getSelectedIndex(),-1,0,1,2,3,4)) {
// Each body row matches its header in length: the two names plus empty strings, 9 cells in the
// 7-day case.
case 0: case 1: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),"","","","","","",""};break;
 }
case 2: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),"","","","","","","","","",""};break;
 }
case 3: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),"","","","","","","","","","","","","",""};break;
 }
case 4: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),"","","","","","","","","","","","","","","","","","","","",""};break;
 }
case 5: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),"","","","","","","","","","","","","","","","","","","","","","","","","","","","",""};break;
 }
}
;
}else {
 
//We mark birds that have at least one sighting.
 
if ((int)(Double.parseDouble(_sqlcountry.ExecQuerySingleResult("SELECT count(*) FROM sightings WHERE _bird='"+anywheresoftware.b4a.BA.NumberToString(rsAllBirds.GetInt("_id"))+"'")))>0) {
// The count query returns text, which is parsed to a number; any count above zero marks the bird
// with X, otherwise a single space is used.
seen = "X";
}else {
seen = " ";
}
;
switch (anywheresoftware.b4a.BA.switchObjectToInt(_cmbexportpagecount.getSelectedIndex(),-1,0,1,2,3,4)) {
// Rows here carry the seen marker in the H position, so 7 days gives 10 cells.
case 0: case 1: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),seen,"","","","","","",""};break;
 }
case 2: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),seen,"","","","","","","","","",""};break;
 }
case 3: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),seen,"","","","","","","","","","","","","",""};break;
 }
case 4: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),seen,"","","","","","","","","","","","","","","","","","","","",""};break;
 }
case 5: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),seen,"","","","","","","","","","","","","","","","","","","","","","","","","","","",""};break;
 }
}
;
}
;
for (index = 0; index <= columns.length-1; index++) {
cellText = columns[index];
// Body cells use the regular font with the same 2-point padding as the headers.
cell.Initialize2(bodyFont.getObject(), cellText);
cell.SetBottomPadding(2);
cell.SetLeftPadding(2);
cell.SetRightPadding(2);
cell.SetTopPadding(2);
rowCells.Add(cell.getObject());
}
;
data.AddRow((java.util.List)(rowCells.getObject()));
}
;
rsAllBirds.Close();
 
//We add the data to the table.
 
table.SetData2((java.util.List)(data.getObject()), 1);
 
//We set the general table properties.
 
table.SetCellBordersWidth((float) (0.3));
 
//The remaining columns share 312 points of width.
 
table.SetPosition(20,20);
// The two name columns take 120 points each, and with the table placed at x 20 the remaining
// columns share 312 points.
table.SetColumnWidth(0, 120);
table.SetColumnWidth(1, 120);
// i becomes the number of day columns, using the same index mapping as the headers.
switch (anywheresoftware.b4a.BA.switchObjectToInt(_cmbexportpagecount.getSelectedIndex(),-1,0,1,2,3,4)) {
case 0: case 1: {
i = 7;break;
 }
case 2: {
i = 10;break;
 }
case 3: {
i = 14;break;
 }
case 4: {
i = 21;break;
 }
case 5: {
i = 28;break;
 }
}
;
if (_chkexportinclude.getChecked()==true) {
// The H column counts as one more shared column, so with 7 days and H each of the 8 columns is
// 312/8 = 39 points wide.
i = i + 1;
}
;
// Columns 2 to i+1 are the i columns after the two names; for 14 days without H these are columns
// 2 through 15, each 312/14, about 22.3 points.
for (x = 2; x<=i+1; x++) {
table.SetColumnWidth(x,(float) (312.0/i));
}
;
table.RightAlignNumbers();
 
//We draw the table over as many pages as it needs.
 
numberOfPages = table.GetNumberOfPages(page.getObject());
for (index = 1; index<=numberOfPages; index++) {
table.DrawOn(page.getObject());
// A new page follows only when more of the table is left to draw.
if (index<numberOfPages) {
page.Initialize(_pdf.getObject(), Constants.PageSize.A4_PORTRAIT);
}
}
;
// Close(ba) ends the document once all pages are drawn.
_pdf.Close(ba);
return "";
}
/**
 * Writes a one-bird report: a rule with a title, the bird's names taken from the main form labels,
 * and a table of its sightings.
 */
public static String  _butexppdfpage_action() throws Exception{
int i = 0;
String filePath = "";
anywheresoftware.b4j.objects.FileChooserWrapper fileWrapper = null;
uk.co.jalmevik.b4j.pdfjet.PageWrapper page = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper HeaderFontWrapper = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper TitleFontWrapper = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper FamilyFont = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper NormFont = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper SmallFontWrapper = null;
float LeftIndent = 0f;
uk.co.jalmevik.b4j.pdfjet.LineWrapper line = null;
uk.co.jalmevik.b4j.pdfjet.TextLineWrapper text = null;
uk.co.jalmevik.b4j.pdfjet.TableWrapper table = null;
uk.co.jalmevik.b4j.pdfjet.TableWrapper.TableData data = null;
uk.co.jalmevik.b4j.pdfjet.CellWrapper cell = null;
uk.co.jalmevik.b4j.pdfjet.TableWrapper.CellList rowCells = null;
String[] columns = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper rsSightings = null;
String Sighting = "";
// The export form closes before the selection check, so it closes even when no bird is selected.
_frmexportselect.Close();
 
//If we have not selected a bird, we return.
 
if (_selectedbird==-1) {
return "";
}
 
fileWrapper = new anywheresoftware.b4j.objects.FileChooserWrapper();
fileWrapper.Initialize();
fileWrapper.SetExtensionFilter("PDF Files", anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.pdf"}));
filePath = fileWrapper.ShowSave(_frmmain);
 
//If we do not have a file path we return.
 
if (filePath.equals("")) {
return "";
}
 
//We append the .pdf file extension if the user does not
//provide it.
 
if (filePath.contains(".pdf")==false) {
filePath = filePath+".pdf";
}
 
//We store the chosen file path.
 
_exportpath = filePath;
 
//We create the document and the first page.
 
_pdf = new uk.co.jalmevik.b4j.pdfjet.PDFWrapper();
// As in the checklist, the document comes from _createpdf(), and the page and fonts below are bound to
// it.
_pdf = _createpdf();
page = new uk.co.jalmevik.b4j.pdfjet.PageWrapper();
page.Initialize(_pdf.getObject(), Constants.PageSize.A4_PORTRAIT);
 
//We initialize the fonts we will use.
 
HeaderFontWrapper = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
HeaderFontWrapper.Initialize(_pdf.getObject(), Constants.CoreFont.HELVETICA_BOLD);
HeaderFontWrapper.SetSize(24);
TitleFontWrapper = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
TitleFontWrapper.Initialize(_pdf.getObject(), Constants.CoreFont.HELVETICA_OBLIQUE);
TitleFontWrapper.SetSize(20);
FamilyFont = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
// FamilyFont is oblique at size 16 and is used only for the family line.
FamilyFont.Initialize(_pdf.getObject(), Constants.CoreFont.HELVETICA_OBLIQUE);
FamilyFont.SetSize(16);
NormFont = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
NormFont.Initialize(_pdf.getObject(), Constants.CoreFont.HELVETICA);
NormFont.SetSize(12);
SmallFontWrapper = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
SmallFontWrapper.Initialize(_pdf.getObject(), Constants.CoreFont.HELVETICA);
SmallFontWrapper.SetSize(10);
 
//We set the left indent.
 
LeftIndent = 30;
 
//We draw a rule with the title right-aligned above it.
 
line = new uk.co.jalmevik.b4j.pdfjet.LineWrapper();
// The rule runs from x 30 to x 565 at y 50, and the title is drawn above it at y 40.
line.Initialize(LeftIndent,50,565,50);
line.SetWidth(0.5f);
//Black.
line.SetColor(0);
line.DrawOn(page.getObject());
text = new uk.co.jalmevik.b4j.pdfjet.TextLineWrapper();
text.Initialize2(NormFont.getObject(), "BirdLister - "+ _countryname);
// Subtracting the text width from 565 right-aligns the title with the end of the rule; a
// 100-point-wide title would start at x 465.
text.SetPosition((float) (565-text.GetWidth()),40);
text.DrawOn(page.getObject());
 
//We put the common name at the top.
 
text.SetText(_labmaincommon.getText());
// The one text line object is reused: its text, font and position are changed before each DrawOn,
// so each draw uses the values set just before it.
text.SetFont(HeaderFontWrapper.getObject());
text.SetPosition(LeftIndent,80);
text.DrawOn(page.getObject());
 
//We add the scientific name.
 
text.SetText(_labmainscientific.getText());
text.SetFont(TitleFontWrapper.getObject());
text.SetPosition(LeftIndent,105);
text.DrawOn(page.getObject());
 
//We add the family name.
 
text.SetText(_labmainfamily.getText());
text.SetFont(FamilyFont.getObject());
text.SetPosition(LeftIndent,127);
text.DrawOn(page.getObject());
 
//We create our table.
 
table = new uk.co.jalmevik.b4j.pdfjet.TableWrapper();
table.Initialize();
data = new uk.co.jalmevik.b4j.pdfjet.TableWrapper.TableData();
data.Initialize();
 
//Make a list to hold the data found for each row.
 
rowCells = new uk.co.jalmevik.b4j.pdfjet.TableWrapper.CellList();
 
//We read the sightings of the selected bird.
 
rsSightings = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Only sightings whose _bird column matches the selected id, converted to text, are read.
rsSightings = _sqlcountry.ExecQuery("SELECT * FROM sightings WHERE _bird='"+anywheresoftware.b4a.BA.NumberToString(_selectedbird)+"'");
 
Sighting = "";
 
cell = new uk.co.jalmevik.b4j.pdfjet.CellWrapper();
rowCells.Initialize();
 
//We add our column headers.
 
columns = new String[]{"Date","Time","Type","Count","Latitude","Longitude"};
for (i = 0; i <= columns.length-1; i++) {
Sighting = columns[i];
cell.Initialize2(SmallFontWrapper.getObject(), Sighting);
cell.SetBottomPadding(2);
cell.SetLeftPadding(2);
cell.SetRightPadding(2);
cell.SetTopPadding(2);
rowCells.Add(cell.getObject());
}
;
data.AddRow((java.util.List)(rowCells.getObject()));
 
while (rsSightings.NextRow()) {
rowCells.Initialize();
Sighting = "";
// viewtype values 1, 2 and 3 map to Seen, Multi and Heard; any other value leaves the Type cell
// empty, because Sighting was reset just above.
switch (anywheresoftware.b4a.BA.switchObjectToInt(rsSightings.GetInt("viewtype"),1,2,3)) {
case 0: {
Sighting = "Seen";break;
 }
case 1: {
Sighting = "Multi";break;
 }
case 2: {
Sighting = "Heard";break;
 }
}
;
// Each row follows the header order, with the type label in the third cell.
columns = new String[]{rsSightings.GetString("date"),rsSightings.GetString("time"),Sighting,rsSightings.GetString("counted"),rsSightings.GetString("latitude"),rsSightings.GetString("longitude")};
for (i = 0; i <= columns.length-1; i++) {
// Sighting is reused here as the cell text once the type label has been copied into columns.
Sighting = columns[i];
cell.Initialize2(SmallFontWrapper.getObject(), Sighting);
cell.SetBottomPadding(2);
cell.SetLeftPadding(2);
cell.SetRightPadding(2);
cell.SetTopPadding(2);
rowCells.Add(cell.getObject());
}
;
data.AddRow((java.util.List)(rowCells.getObject()));
}
;
rsSightings.Close();
 
//We add the data to the table.
 
table.SetData2((java.util.List)(data.getObject()), 1);
 
//We set the general table properties.
 
table.SetCellBordersWidth((float) (0.3));
// The table starts at y 300 on the first page, below the headings; later pages start it at y 30.
table.SetPosition(LeftIndent,300);
// Each DrawOn draws the rows that fit before a new page is started, and the loop ends when
// HasMoreData reports that no rows are left.
while (table.HasMoreData()) {
table.DrawOn(page.getObject());
// No page is started after the last rows.
if (table.HasMoreData()) {
page.Initialize(_pdf.getObject(), Constants.PageSize.A4_PORTRAIT);
table.SetPosition(LeftIndent,30);
}
}
;
_pdf.Close(ba);
return "";
}
public static String  _buthelpclose_action() throws Exception{
// Closes the help form and does nothing else.
_frmhelpviewer.Close();
return "";
}
/**
 * Starts a CSV import by listing the file's header columns for selection; no sighting rows are
 * read here.
 */
public static String  _butimpsightcomplex_action() throws Exception{
String filePath = "";
anywheresoftware.b4j.objects.FileChooserWrapper f = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper r = null;
String line = "";
String[] columnNames = null;
f = new anywheresoftware.b4j.objects.FileChooserWrapper();
f.Initialize();
f.SetExtensionFilter("CSV Files", anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.csv"}));
filePath = f.ShowOpen(_frmmain);
 
//If we do not have a file path we return.
 
if (filePath.equals("")) {
return "";
}
// Paths that do not contain .csv anywhere are ignored.
if (!(filePath.contains(".csv"))) {
return "";
}
// The path is stored only after both checks pass, so a cancelled dialog keeps the previous path.
_csvpath = filePath;
r = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
// File.OpenInput takes a folder and a file name, so the full path is split into its parent and its
// name.
r.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.GetFileParent(filePath),anywheresoftware.b4a.keywords.Common.File.GetName(filePath)).getObject());
 
//We read line one to capture the header column names.
 
line = r.ReadLine();
// An empty file has no header line, and nothing is listed.
if (line == null) {
r.Close();
return "";
}
 
//We return the columns from the line using the comma delimeter.
 
columnNames = anywheresoftware.b4a.keywords.Common.Regex.Split(",",line);
 
//We close the reader.
 
r.Close();
 
// Items are cleared first so a second import does not add to the previous file's columns; the
// single column holds one header name per row.
_tabcsvselect.getItems().Clear();
_tabcsvselect.SetColumns(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Column Content"}));
// For a header line such as date,time,count, this loop adds three rows.
for (String columnName: columnNames) {
_tabcsvselect.getItems().Add(new String[]{columnName});
}
;
// ShowAndWait blocks until the selection form is closed, so the handler returns only after that.
_frmcsvselector.ShowAndWait();
return "";
}

/*
 * Handles the button actions of a bird-sighting program, keeping all state in static fields shared
 * across the handlers: open SQLite connections, forms, input controls, the main-list filter and
 * the manual-import cursor. _opendatabases must run first, because it copies the bundled databases into
 * _datadir and opens the connections every handler reads. Imports read CSV files, match each name
 * by substring against t_birds in the current country database _sqlcountry, and insert sightings
 * with view type 4. Other handlers add species from the world reference database, save a single
 * sighting from the form fields, rebuild the life list across every country database, or prepare a
 * secondary form and then show it.
 */

     		


/**
 * Imports dated sightings. The import form is closed before the file dialog opens, and a cancelled
 * dialog or a path without ".csv" ends the handler with nothing written.
 */
public static String  _butimpsightdates_action() throws Exception{
String _bpath = "";
File.TextReaderWrapper _inval = null;
int _rownum = 0;
int _rightids = 0;
String[] _dataset = null;
String _name = "";
String _datesnap = "";
String _tmpstr = "";
String _line = "";
_frmimportselect.Close();
FileChooserWrapper _fs = new FileChooserWrapper();
_fs.Initialize();
_fs.SetExtensionFilter("CSV Files",Common.ArrayToList(new String[]{"*.csv"}));
_bpath = _fs.ShowOpen(_frmmain);
// ShowOpen returns an empty string when the dialog is cancelled.
if (_bpath.equals("")) { 
if (true) return "";};
if (_bpath.contains(".csv")==false) { 
if (true) return "";};
_inval = new File.TextReaderWrapper();
_inval.Initialize(File.OpenInput(File.GetFileParent(_bpath),File.GetName(_bpath)).getObject());
_rownum = (int) (0);
_rightids = (int) (0);
// The first line is read before the loop and is treated like any other line, and the loop stops
// when ReadLine returns null at end of file.
_line = _inval.ReadLine();
// one transaction for the whole file
_sqlcountry.BeginTransaction();
while (_line!= null){
_rownum = (int) (_rownum+1);
// CSV columns: [1] species name, [2] sighting date
_dataset = Regex.Split(",",_line);
// A shorter line, a blank one for example, is only counted in _rownum.
if (_dataset.length>2) { 
// The split does not handle quotes, so each line needs at least three fields. Quotes are stripped
// and apostrophes become backticks, the same form the life-list update stores, so "Hartlaub's
// Turaco" is searched as Hartlaub`s Turaco.
_name = _dataset[(int) (1)].replace("\"","").replace(","," ").replace("\'","`");
_datesnap = _dataset[(int) (2)];
// The % on both sides makes this a substring match, and only the first matching id is used; null
// means no species matched, and the row is then only counted in _rownum.
_tmpstr = _sqlcountry.ExecQuerySingleResult2("SELECT _id FROM t_birds WHERE common LIKE ? OR scientific LIKE ?",Common.ArrayToList(new String[]{"%"+_name+"%","%"+_name+"%"}));
if (_tmpstr!= null) { 
_rightids = (int) (_rightids+1);
// The date text from the file is stored unchanged. View type 4 sets imported rows apart from the 1
// to 3 that the sighting form writes.
_sqlcountry.ExecNonQuery2("INSERT INTO sightings (_bird,date,counted,viewtype) VALUES (?,?,'1','4')",Common.ArrayToList(new String[]{_tmpstr,_datesnap}));
 };
 };
_line = _inval.ReadLine();
 }
;
_inval.Close();
// The inserts are committed together, only after the whole file has been read.
_sqlcountry.TransactionSuccessful();
// Reports the total number of lines and the number matched, for example 120 and 97.
Common.CallSubDelayed3(ba,getObject(),"ImportResult",_rownum,_rightids);
return "";
}
/**
 * Loads the whole CSV for one-row-at-a-time review. LoadCSV2 puts the first row into _headers and
 * the remaining rows into _manualrows as string arrays.
 */
public static String  _butimpsightmanual_action() throws Exception{
String _bpath = "";
StringUtils _su = null;
List _headers = null;
FileChooserWrapper _fs = new FileChooserWrapper();
_fs.Initialize();
_fs.SetExtensionFilter("CSV Files",Common.ArrayToList(new String[]{"*.csv"}));
_bpath = _fs.ShowOpen(_frmmain);
if (_bpath.equals("")) { 
if (true) return "";};
if (_bpath.contains(".csv")==false) { 
if (true) return "";};
_su = new StringUtils();
_headers = new List();
_manualrows = _su.LoadCSV2(File.GetFileParent(_bpath),File.GetName(_bpath),BA.ObjectToChar(","),_headers);
_manualcount = _manualrows.getSize();
// The cursor starts at the first data row, and the accept and skip handlers share it with
// _manualcount.
_manualindex = (int) (0);
_showmanualrecord();
// ShowAndWait blocks until the manual form closes, and only then is the import form closed.
_frmimportmanually.ShowAndWait();
_frmimportselect.Close();
return "";
}
/**
 * Imports names only and dates every match today, using the same matching and view type as the
 * dated import.
 */
public static String  _butimpsightsimple_action() throws Exception{
String _bpath = "";
File.TextReaderWrapper _inval = null;
int _rownum = 0;
int _rightids = 0;
String[] _dataset = null;
String _name = "";
String _name2 = "";
String _tmpstr = "";
String _line = "";
_frmimportselect.Close();
FileChooserWrapper _fs = new FileChooserWrapper();
_fs.Initialize();
_fs.SetExtensionFilter("CSV Files",Common.ArrayToList(new String[]{"*.csv"}));
_bpath = _fs.ShowOpen(_frmmain);
if (_bpath.equals("")) { 
if (true) return "";};
if (_bpath.contains(".csv")==false) { 
if (true) return "";};
_inval = new File.TextReaderWrapper();
_inval.Initialize(File.OpenInput(File.GetFileParent(_bpath),File.GetName(_bpath)).getObject());
_rownum = (int) (0);
_rightids = (int) (0);
_line = _inval.ReadLine();
// one transaction for the whole file
_sqlcountry.BeginTransaction();
while (_line!= null){
_rownum = (int) (_rownum+1);
_dataset = Regex.Split(",",_line);
// A line with no name, a blank one or a number alone, is only counted in _rownum.
_tmpstr = null;
if (_dataset.length>1 || !(Common.IsNumber(_dataset[(int) (0)]) || _dataset[(int) (0)].trim().equals(""))) { 
_name2 = "";
// rows may start with a number column before the names
if (Common.IsNumber(_dataset[(int) (0)])) { 
_name = _dataset[(int) (1)].replace("\"","").replace(","," ").replace("\'","`");
if (_dataset.length>2) { 
_name2 = _dataset[(int) (2)].replace("\"","").replace(","," ").replace("\'","`");};
 }else {
_name = _dataset[(int) (0)].replace("\"","").replace(","," ").replace("\'","`");
if (_dataset.length>1) { 
_name2 = _dataset[(int) (1)].replace("\"","").replace(","," ").replace("\'","`");};
 };
// With a second name, a row matches if either name is a substring of the common or the scientific
// column.
if (_name2.equals("")) { 
_tmpstr = _sqlcountry.ExecQuerySingleResult2("SELECT _id FROM t_birds WHERE common LIKE ? OR scientific LIKE ?",Common.ArrayToList(new String[]{"%"+_name+"%","%"+_name+"%"}));
 }else {
_tmpstr = _sqlcountry.ExecQuerySingleResult2("SELECT _id FROM t_birds WHERE common LIKE ? OR scientific LIKE ? OR common LIKE ? OR scientific LIKE ?",Common.ArrayToList(new String[]{"%"+_name+"%","%"+_name+"%","%"+_name2+"%","%"+_name2+"%"}));
 };
 };
if (_tmpstr!= null) { 
_rightids = (int) (_rightids+1);
// DateTime.Date formats the current moment with the runtime's current date format.
_sqlcountry.ExecNonQuery2("INSERT INTO sightings (_bird,date,counted,viewtype) VALUES (?,?,'1','4')",Common.ArrayToList(new String[]{_tmpstr,DateTime.Date(DateTime.getNow())}));
 };
_line = _inval.ReadLine();
 }
;
_sqlcountry.TransactionSuccessful();
_inval.Close();
Common.CallSubDelayed3(ba,getObject(),"ImportResult",_rownum,_rightids);
return "";
}
/**
 * Rebuilds the life list from every country listed in DataList. Each country's file name is passed
 * to _opencountry before _sqlcountry is queried, so every country's sightings and t_birds are read in
 * turn.
 */
public static String  _butlifeupdate_action() throws Exception{
SQL.ResultSetWrapper _data = null;
SQL.ResultSetWrapper _lists = null;
String _commonname = "";
String _family = "";
String _scientificname = "";
_data = _sqldatalist.ExecQuery("SELECT * FROM countries");
// collect the sighted birds of every country into the life list
while (_data.NextRow()){
_opencountry(_data.GetString("filename"),Common.False);
_lists = _sqlcountry.ExecQuery("SELECT DISTINCT _bird FROM sightings");
// One life-list transaction per country, committed after all of that country's distinct birds are
// handled.
_sqllife.BeginTransaction();
while (_lists.NextRow()){
// Three separate lookups fetch the family, scientific and common name for the same bird id.
_family = _sqlcountry.ExecQuerySingleResult("SELECT family FROM t_birds WHERE _id=\'"+BA.NumberToString(_lists.GetInt("_bird"))+"\'");
_scientificname = _sqlcountry.ExecQuerySingleResult("SELECT scientific FROM t_birds WHERE _id=\'"+BA.NumberToString(_lists.GetInt("_bird"))+"\'");
// A bird id without a family in t_birds adds nothing.
if (_family== null) { 
if (true)continue;};
_commonname = _sqlcountry.ExecQuerySingleResult("SELECT common FROM t_birds WHERE _id=\'"+BA.NumberToString(_lists.GetInt("_bird"))+"\'").replace("\'","`");
// Scientific is UNIQUE in lifers, so a species seen in several countries is stored once and later
// duplicates are ignored.
_sqllife.ExecNonQuery2("INSERT OR IGNORE INTO lifers (common,scientific,family) VALUES(?,?,?)",Common.ArrayToList(new String[]{_commonname,_scientificname,_family}));
 }
;
_lists.Close();
_sqllife.TransactionSuccessful();
 }
;
_data.Close();
// Switches back to the country named in _currentcountry and then refreshes the life-list view.
_opencountry(_currentcountry,Common.True);
_loadlifelist();
return "";
}
public static String  _butlifeworld_action() throws Exception{
return "";
}
public static String  _butmainchecklict_action() throws Exception{
_loadclassiclist();
_frmclassiclist.ShowAndWait();
return "";
}
public static String  _butmainhelp_action() throws Exception{
_webhelp.LoadUrl("file:///"+_helpdir.replace("\\","/")+"/index.htm");
_frmhelpviewer.Show();
return "";
}
public static String  _butmainlifelist_action() throws Exception{
_loadlifelist();
_frmlifelist.ShowAndWait();
return "";
}
public static String  _butmainmapview_action() throws Exception{
_mnuviewmap_action();
return "";
}
public static String  _butmainprinting_action() throws Exception{
_frmexportselect.ShowAndWait();
return "";
}
public static String  _butmainreset_action() throws Exception{
// Clears the filter state before _loadfamilylist reloads the main list.
_txtmainsearch.setText("");
_filteractive = Common.False;
_filter = "";
_loadfamilylist();
return "";
}
public static String  _butmainsearch_action() throws Exception{
// Searching with an empty box does the same as a reset.
if (_txtmainsearch.getText().equals("")) { 
_filteractive = Common.False;
_filter = "";
 }else {
_filteractive = Common.True;
_filter = _txtmainsearch.getText();
 };
_loadfamilylist();
return "";
}
public static String  _butmainsettings_action() throws Exception{
// For each of the three settings, a stored "0" selects the first radio button and any other value
// selects the second.
if ((getGlobal("Family Name")).equals("0")) { 
_radsetfamily1.setSelected(Common.True);
 }else {
_radsetfamily2.setSelected(Common.True);
 };
if ((getGlobal("Species Name")).equals("0")) { 
_radsetspecies1.setSelected(Common.True);
 }else {
_radsetspecies2.setSelected(Common.True);
 };
if ((getGlobal("Search Rule")).equals("0")) { 
_radsetfilter1.setSelected(Common.True);
 }else {
_radsetfilter2.setSelected(Common.True);
 };
_frmmainsettings.ShowAndWait();
return "";
}
public static String  _butmainstats_action() throws Exception{
_drawspread();
_frmcountryinfo.ShowAndWait();
return "";
}
public static String  _butmanualaccept_action() throws Exception{
int _birdid = 0;
// Does nothing when no row is selected, so the cursor does not move either.
if (_tabmanualresults.getSelectedRow()<0) { 
if (true) return "";};
// the bird id is in the second column
_birdid = (int) BA.ObjectToNumber(_tabmanualresults.getSelectedRowValues()[1]);
// The accepted species gets a sighting dated today with count 1 and view type 4.
_sqlcountry.ExecNonQuery("INSERT INTO sightings (_bird,date,counted,viewtype) VALUES ('"+BA.NumberToString(_birdid)+"','"+DateTime.Date(DateTime.getNow())+"','1','4')");
// With 3 rows loaded, the cursor moves 0, 1, 2 and then stops on the last row, and _showmanualrecord runs
// after each step.
if (_manualindex<_manualcount-1) { 
_manualindex = (int) (_manualindex+1);
_showmanualrecord();
 };
return "";
}
public static String  _butmanualskip_action() throws Exception{
// Moves on like the accept handler does, but writes nothing.
if (_manualindex<_manualcount-1) { 
_manualindex = (int) (_manualindex+1);
_showmanualrecord();
 };
return "";
}
/**
 * Copies the selected world species into the current country's t_birds, mapping commonname,
 * scientificname and family onto common, scientific and family.
 */
public static String  _butnewconfirm_action() throws Exception{
int _birdid = 0;
SQL.ResultSetWrapper _tmprs = null;
if (_tableaddlist.getSelectedRow()==-1) { 
if (true) return "";};
// the bird id is in the first column
_birdid = (int) BA.ObjectToNumber(_tableaddlist.getSelectedRowValues()[0]);
_tmprs = _sqlworld.ExecQuery("SELECT * FROM birds WHERE _id=\'"+BA.NumberToString(_birdid)+"\'");
// If the id is not found in the reference database, nothing is inserted, but the form still closes
// and the list reloads.
if (_tmprs.NextRow()==Common.True) { 
_sqlcountry.ExecNonQuery2("INSERT INTO t_birds (family,common,scientific) VALUES (?,?,?)",Common.ArrayToList(new String[]{_tmprs.GetString("family"),_tmprs.GetString("commonname"),_tmprs.GetString("scientificname")}));
 };
_tmprs.Close();
_frmaddbird.Close();
_loadfamilylist();
return "";
}
public static String  _butnewreset_action() throws Exception{
_txtnewsearch.setText("");
_initaddlist();
return "";
}
public static String  _butnewsearch_action() throws Exception{
String _mtxt = "";
String[] _words = null;
String _sword = "";
String _squery = "";
List _args = null;
SQL.ResultSetWrapper _birdrs = null;
// An empty box runs the reset but does not return, so the search continues with "" and the pattern
// %% matches every bird.
if ((_txtnewsearch.getText()).equals("")) { 
_butnewreset_action();};
_mtxt = _txtnewsearch.getText();
// _initaddlist also runs before each search fills the table.
_initaddlist();
if ((getGlobal("Search Rule")).equals("0")) { 
_birdrs = _sqlworld.ExecQuery2("SELECT * FROM birds WHERE commonname LIKE ? OR scientificname LIKE ?",Common.ArrayToList(new String[]{"%"+_mtxt+"%","%"+_mtxt+"%"}));
 }else {
// match any of the words, each against both name columns
_squery = "SELECT * FROM birds WHERE (";
_args = new List();
_args.Initialize();
// Words are split on single spaces, so two spaces in a row produce an empty word whose %% pattern
// matches every row.
_words = Regex.Split(" ",_mtxt);
{
final String[] group37 = _words;
final int groupLen37 = group37.length
;int index37 = 0;
;
for (; index37 < groupLen37;index37++){
_sword = group37[index37];
_squery = _squery+" commonname LIKE ? OR scientificname LIKE ? OR";
_args.Add("%"+_sword+"%");
_args.Add("%"+_sword+"%");
 }
};
// drop the trailing OR
_squery = _squery+" )";
// "grey heron" gives "SELECT * FROM birds WHERE ( commonname LIKE ? OR scientificname LIKE ? OR
// commonname LIKE ? OR scientificname LIKE ? )" with the arguments %grey%, %grey%, %heron% and
// %heron%.
_squery = _squery.replace(" OR )"," )");
_birdrs = _sqlworld.ExecQuery2(_squery,_args);
 };
while (_birdrs.NextRow()){
// A "Species Name" setting of "0" shows the scientific name before the common name, and any other
// value reverses that order.
if ((getGlobal("Species Name")).equals("0")) { 
_tableaddlist.getItems().Add(new String[]{_birdrs.GetString("_id"),_birdrs.GetString("scientificname"),_birdrs.GetString("commonname")});
 }else {
_tableaddlist.getItems().Add(new String[]{_birdrs.GetString("_id"),_birdrs.GetString("commonname"),_birdrs.GetString("scientificname")});
 };
 }
;
return "";
}
public static String  _butquickclose_action() throws Exception{
_frmquickstats.Close();
return "";
}
public static String  _butquickmap_action() throws Exception{
_mapquickbird();
// The map title uses the species shown on the quick form, while the sighting map takes it from
// _labmaincommon.
_frmgooglemap.setTitle("Birdlister - Distribution Results - "+_txtquickspecies.getText());
_frmgooglemap.ShowAndWait();
return "";
}
public static String  _butsightchart_action() throws Exception{
_drawchart();
_frmsightchart.ShowAndWait();
return "";
}
public static String  _butsightfull_action() throws Exception{
// Stamps the current time into the time field before the full form opens.
_butsightnow_action();
_frmsightingedit.ShowAndWait();
return "";
}
public static String  _butsightmaps_action() throws Exception{
_mapselectedbird();
_frmgooglemap.setTitle("Birdlister - Distribution Results - "+_labmaincommon.getText());
_frmgooglemap.ShowAndWait();
return "";
}
public static String  _butsightnow_action() throws Exception{
_txtsighttime.setText(DateTime.Time(DateTime.getNow()));
return "";
}
public static String  _butsightquick_action() throws Exception{
_mnuspecieslog_action();
return "";
}
/**
 * Saves one sighting for bird _selectedbird, storing every field exactly as typed, all as text
 * parameters.
 */
public static String  _butsightsave_action() throws Exception{
String _viewtype = "";
String _datetocalc = "";
String _timetocalc = "";
String _countnum = "";
String _latnum = "";
String _longnum = "";
String _notestext = "";
_datetocalc = _datepicker._getdatepickertext(Common.True);
_timetocalc = _txtsighttime.getText();
_countnum = _txtsightcount.getText();
_latnum = _txtsightlat.getText();
_longnum = _txtsightlong.getText();
_notestext = _txtsightnotes.getText();
// The first option stores 1, the second 2, and anything else, including neither being selected,
// stores 3.
if (_radsighttype1.getSelected()==Common.True) { 
_viewtype = "1";}
else if(_radsighttype2.getSelected()==Common.True) { 
_viewtype = "2";}
else {
_viewtype = "3";};
_sqlcountry.ExecNonQuery2("INSERT INTO sightings (_bird,viewtype,date,time,counted,latitude,longitude,note) VALUES (?,?,?,?,?,?,?,?)",Common.ArrayToList(new String[]{BA.NumberToString(_selectedbird),_viewtype,_datetocalc,_timetocalc,_countnum,_latnum,_longnum,_notestext}));
// _loadsightings runs before the form closes.
_loadsightings();
_frmsightingedit.Close();
return "";
}
// Copies the bundled databases into the data folder when missing and opens them.
public static String  _opendatabases() throws Exception{
SQL.ResultSetWrapper _data = null;
String _filename = "";
// Bundled files are copied only when absent, so databases already in the data folder are kept as
// they are.
if (File.Exists(_datadir,"DataList.sqlite")==Common.False) { 
File.Copy(File.getDirAssets(),"DataList.sqlite",_datadir,"DataList.sqlite");
 };
if (File.Exists(_datadir,"worldreference.sqlite")==Common.False) { 
File.Copy(File.getDirAssets(),"worldreference.sqlite",_datadir,"worldreference.sqlite");
 };
_sqldatalist.InitializeSQLite(_datadir,"DataList.sqlite",Common.False);
_sqlworld.InitializeSQLite(_datadir,"worldreference.sqlite",Common.False);
_data = _sqldatalist.ExecQuery("SELECT * FROM countries");
// Each country listed in DataList gets its own file named after the filename column plus
// ".sqlite".
while (_data.NextRow()){
_filename = _data.GetString("filename");
if (File.Exists(_datadir,_filename+".sqlite")==Common.False) { 
try { 
File.Copy(File.getDirAssets(),_filename+".sqlite",_datadir,_filename+".sqlite");
 } 
       catch (Exception e22) {
			// A failed copy is logged and the loop moves on to the next country.
			ba.setLastException(e22);
Common.Log("Copy Failed");
 };
 };
 }
;
// On first run Globals is created with the flag set to True and seeded with a version and a
// default current country through setGlobal.
if (File.Exists(_datadir,"Globals.sqlite")==Common.False) { 
_sqlglobals.InitializeSQLite(_datadir,"Globals.sqlite",Common.True);
_sqlglobals.ExecNonQuery("CREATE TABLE IF NOT EXISTS globals (item TEXT, property TEXT)");
setGlobal("Version","Version 0.10.00 Beta");
setGlobal("Current Country","kenya");
 }else {
_sqlglobals.InitializeSQLite(_datadir,"Globals.sqlite",Common.False);
 };
// The life list is opened with creation allowed and its table created if absent; the UNIQUE
// scientific column is what the update's INSERT OR IGNORE relies on.
_sqllife.InitializeSQLite(_datadir,"LifeList.sqlite",Common.True);
_sqllife.ExecNonQuery("CREATE TABLE IF NOT EXISTS lifers (_id INTEGER PRIMARY KEY, common TEXT, scientific TEXT UNIQUE, family TEXT)");
return "";
}

/*
 * Runs the screens of a JavaFX bird-checklist app on the B4J runtime. Static fields hold the open
 * sightings and countries databases, the UI controls and state shared between calls, and the
 * methods read or write those databases to fill tables, lists and canvases. _loadclassiclist
 * builds checklist rows whose checkbox carries a _tagger tag; toggling a box runs
 * _checklistcheck_checkedchange, which inserts or deletes sightings and refreshes the seen count.
 * _drawmap and _drawspread paint canvases from image files and per-bird counts, and _drawspread
 * also refills _birdids and sets _gridwidth and _gridheight. The databases, lists, pdf and control
 * fields must be set before these methods run, as each method uses them without checks.
 */
public static String  _checklistcheck_checkedchange(boolean Checked) throws Exception{
anywheresoftware.b4j.objects.CheckboxWrapper Sender = null;
_tagger tagger = null;
Sender = new anywheresoftware.b4j.objects.CheckboxWrapper();
Sender.setObject((javafx.scene.control.CheckBox)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
tagger = (_tagger)(Sender.getTag());
// An event that repeats the stored state returns here, so it writes nothing to the database.
if (tagger.Selected==Checked) { 
return "";};
// DateTime.Date uses this format for both the stored date column and the label text, so the two
// match.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd-MM-yyyy");
tagger.Selected = Checked;
if (Checked) { 
// Adds one sighting for the bird with viewtype 5, counted 1, the current date and time, and empty
// latitude, longitude and note; all values are passed as strings.
main._sqlcountry.ExecNonQuery2("INSERT INTO sightings (_bird,viewtype,date,time,counted,latitude,longitude,note) VALUES (?,?,?,?,?,?,?,?)",(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(tagger.Item),BA.NumberToString(5),anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),BA.NumberToString(1),"","",""})));
Sender.setText(" Seen on "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 }else {
// Unchecking deletes every sighting of that bird, including ones not added through this checkbox.
main._sqlcountry.ExecNonQuery("DELETE FROM sightings WHERE _bird='"+BA.NumberToString(tagger.Item)+"'");
Sender.setText("");
 };
// Label shows how many distinct birds have at least one sighting.
_labcheckcount.setText(main._sqlcountry.ExecQuerySingleResult("SELECT COUNT( DISTINCT _bird) FROM sightings"));
return "";
}
public static String  _clearmarkers() throws Exception{
GoogleMapWrapper.MarkerWrapper m = null;
int i = 0;
m = new GoogleMapWrapper.MarkerWrapper();
{
final int step3 = 1;
// With an empty list the limit is -1 and the loop body never runs; one wrapper is reused for every
// marker.
final int limit3 = (int) (main._markers.getSize()-1);
i = (int) (0) ;
for (;i <= limit3 ;i = i + step3 ) {
m.setObject((com.lynden.gmapsfx.javascript.object.Marker)(main._markers.Get(i)));
m.Remove();
 }
};
main._markers.Clear();
return "";
}
public static String  _initaddlist() throws Exception{
_tableaddlist.getItems().Clear();
// Setting value "0" puts the scientific name before the common name; any other value puts the
// common name first.
if ((getGlobal("Species Name")).equals("0")) { 
_tableaddlist.SetColumns((anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Code","Scientific Name","Common Name"})));
 }else {
_tableaddlist.SetColumns((anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Code","Common Name","Scientific Name"})));
 };
_tableaddlist.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.False);
// Column 0 holds the Code.
_tableaddlist.SetColumnWidth((int) (0),(double) (80));
return "";
}
public static PDFWrapper  _createpdf() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper fostream = null;
fostream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The path is split into parent folder and file name; append is False, so an existing file is
// overwritten.
fostream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.GetFileParent(main._exportpath),anywheresoftware.b4a.keywords.Common.File.GetName(main._exportpath),anywheresoftware.b4a.keywords.Common.False);
main._pdf.Initialize("PDFjetPDF1",(java.io.OutputStream)(fostream.getObject()));
main._pdf.SetAuthor("Alex Sample");
main._pdf.SetSubject("BirdLister Forms");
main._pdf.SetTitle(anywheresoftware.b4a.keywords.Common.File.GetName(main._exportpath));
// Returns the shared pdf field itself, now bound to the new output stream.
return main._pdf;
}
public static String  _drawmap(String MapRef,int style) throws Exception{
int w = 0;
int wi = 0;
int x = 0;
int y = 0;
int sq = 0;
int i = 0;
// Canvas side in pixels; the base map is scaled to fill 480 by 480.
w = 480;
main._canvmainmap.DrawImage((javafx.scene.image.Image)(main._fx.LoadImage(main._mapdir,"map_"+main._currentcountry+".png").getObject()),(double) (0),(double) (0),w,w);
// With an empty MapRef only the base map is drawn, with no tiles and no top overlay.
if ((MapRef).equals("") == false) { 
// 480 / 10 gives 48-pixel tiles in a 10 by 10 grid.
wi = (int) (w/(double)10);
{
final int step16 = 1;
final int limit16 = (int) (9);
x = (int) (0) ;
// y runs inside x, so character i maps to column i / 10 and row i % 10; MapRef needs at least 100
// characters or substring throws.
for (;x <= limit16 ;x = x + step16 ) {
{
final int step17 = 1;
final int limit17 = (int) (9);
y = (int) (0) ;
for (;y <= limit17 ;y = y + step17 ) {
// Each character of MapRef holds the overlay index of one grid square, 'A' meaning none
sq = anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(MapRef.substring(i,(int) (i+1))))-65;
if (sq != 0) { 
// NumberFormat pads sq to two digits, e.g. 'C' gives sq 2 and loads map_02.png from the assets,
// drawn as a 48-pixel tile at x*48, y*48.
main._canvmainmap.DrawImage((javafx.scene.image.Image)(main._fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"map_"+anywheresoftware.b4a.keywords.Common.NumberFormat(sq,(int) (2),(int) (0))+".png").getObject()),(double) (x*wi),(double) (y*wi),(double) (wi),(double) (wi));
 };
i = (int) (i+1);
 }
};
 }
};
// Style 1 lays the _mar image over the tiles; any other style uses the _ovl image.
if (style==1) { 
main._canvmainmap.DrawImage((javafx.scene.image.Image)(main._fx.LoadImage(main._mapdir,"map_"+main._currentcountry+"_mar.png").getObject()),(double) (0),(double) (0),w,w);
 }else {
main._canvmainmap.DrawImage((javafx.scene.image.Image)(main._fx.LoadImage(main._mapdir,"map_"+main._currentcountry+"_ovl.png").getObject()),(double) (0),(double) (0),w,w);
 };
 };
return "";
}
public static String  _loadclassiclist() throws Exception{
SQL.ResultSetWrapper rs = null;
CheckboxWrapper c = null;
_tagger tagger = null;
_tableclassiclist.getItems().Clear();
if ((getGlobal("Species Name")).equals("0")) { 
_tableclassiclist.SetColumns((anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Scientific","Common","Bird Seen"})));
 }else {
_tableclassiclist.SetColumns((anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Common","Scientific","Bird Seen"})));
 };
// The search matches the common or alternate name containing _searchtext anywhere, via the %
// wildcards; the scientific name is not searched.
if (main._searchactive) { 
rs = main._sqlcountry.ExecQuery2("SELECT * FROM t_birds WHERE common LIKE ? OR alternate LIKE ? ORDER BY _id",(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"%"+main._searchtext+"%","%"+main._searchtext+"%"})));
 }else {
rs = main._sqlcountry.ExecQuery("SELECT * FROM t_birds ORDER BY _id");
 };
while (rs.NextRow()) {
c = new CheckboxWrapper();
// The ChecklistCheck prefix routes this box's CheckedChange event to
// _checklistcheck_checkedchange.
c.Initialize(ba,"ChecklistCheck");
tagger = new _tagger();
tagger.Initialize();
tagger.Item = rs.GetInt("_id");
// One count query runs per bird; the count decides the checkbox state and text.
switch ((int) Double.parseDouble(main._sqlcountry.ExecQuerySingleResult("SELECT COUNT(*) FROM sightings WHERE _bird='"+BA.NumberToString(rs.GetInt("_id"))+"'"))) {
case 0: {
c.setChecked(anywheresoftware.b4a.keywords.Common.False);
tagger.Selected = anywheresoftware.b4a.keywords.Common.False;
c.setText("");
 break; }
case 1: {
c.setChecked(anywheresoftware.b4a.keywords.Common.True);
tagger.Selected = anywheresoftware.b4a.keywords.Common.True;
// With exactly one sighting its stored date is shown.
c.setText(" Seen on "+main._sqlcountry.ExecQuerySingleResult("SELECT date FROM sightings WHERE _bird='"+BA.NumberToString(rs.GetInt("_id"))+"'"));
 break; }
default: {
c.setChecked(anywheresoftware.b4a.keywords.Common.True);
tagger.Selected = anywheresoftware.b4a.keywords.Common.True;
c.setText("Multiple Sightings");
 break; }
}
;
// The tag is set after Selected matches the checkbox, so the change handler starts from the same
// state.
c.setTag(tagger);
if ((getGlobal("Species Name")).equals("0")) { 
// The row order follows the same setting as the column headers, with the checkbox control in the
// third column.
_tableclassiclist.getItems().Add(new Object[]{rs.GetString("scientific"),rs.GetString("common"),(Object)(c.getObject())});
 }else {
_tableclassiclist.getItems().Add(new Object[]{rs.GetString("common"),rs.GetString("scientific"),(Object)(c.getObject())});
 };
 }
;
rs.Close();
_labcheckcount.setText(main._sqlcountry.ExecQuerySingleResult("SELECT COUNT( DISTINCT _bird) FROM sightings"));
return "";
}
public static String  _loadcountries() throws Exception{
SQL.ResultSetWrapper rs = null;
PaneWrapper.AnchorPaneWrapper ap = null;
_lstchoosecountry.getItems().Clear();
// Countries are listed alphabetically; each row is a CountryPanel layout tagged with the country's
// filename.
rs = main._sqldatalist.ExecQuery("SELECT * FROM countries ORDER BY country");
while (rs.NextRow()) {
ap = new PaneWrapper.AnchorPaneWrapper();
ap.Initialize(ba,"CountryPanel");
ap.LoadLayout(ba,"CountryPanel");
ap.setTag((Object)(rs.GetString("filename")));
// internal = 1 loads the top_<filename>.png image from the assets; any other value loads it from
// _datadir.
if (rs.GetInt("internal")==1) { 
_imgchoosecountry.SetImage((javafx.scene.image.Image)(main._fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"top_"+BA.ObjectToString(ap.getTag())+".png").getObject()));
 }else {
_imgchoosecountry.SetImage((javafx.scene.image.Image)(main._fx.LoadImage(main._datadir,"top_"+BA.ObjectToString(ap.getTag())+".png").getObject()));
 };
_lstchoosecountry.getItems().Add((Object)(ap.getObject()));
 }
;
rs.Close();
return "";
}
public static String  _drawspread() throws Exception{
int r = 0;
int c = 0;
int w = 0;
int h = 0;
int wc = 0;
int hr = 0;
SQL.ResultSetWrapper rs = null;
// Fills the canvas black; the 1-pixel gaps left between squares show as black grid lines.
_canvcountryspread.DrawRect((double) (0),(double) (0),(double) (481),(double) (481),JFX.Colors.Black,Common.True,(double) (0));
r = (int) (0);
c = (int) (0);
// ExecQuerySingleResult returns text, so each count is parsed as a double first; TOTAL yields a
// decimal such as 12.0.
int speciesCount = (int)(Double.parseDouble(main._sqlcountry.ExecQuerySingleResult("SELECT COUNT(*) FROM t_birds")));
int speciesSeen = (int)(Double.parseDouble(main._sqlcountry.ExecQuerySingleResult("SELECT COUNT( DISTINCT _bird) FROM sightings")));
int sightingCount = (int)(Double.parseDouble(main._sqlcountry.ExecQuerySingleResult("SELECT COUNT(*) FROM sightings")));
int birdsCounted = (int)(Double.parseDouble(main._sqlcountry.ExecQuerySingleResult("SELECT TOTAL(counted) FROM sightings")));
int speciesWithPhotos = (int)(Double.parseDouble(main._sqlcountry.ExecQuerySingleResult("SELECT COUNT( DISTINCT _bird) FROM photos")));
int photoCount = (int)(Double.parseDouble(main._sqlcountry.ExecQuerySingleResult("SELECT COUNT(*) FROM photos")));
_txtinfosize.setText(BA.NumberToString(speciesCount));
_txtinfoseen.setText(BA.NumberToString(speciesSeen));
_txtinfosightings.setText(BA.NumberToString(sightingCount));
_txtinfobirds.setText(BA.NumberToString(birdsCounted));
_txtinfophotospec.setText(BA.NumberToString(speciesWithPhotos));
_txtinfophotos.setText(BA.NumberToString(photoCount));
// Number of squares per row grows with the size of the list
if (speciesCount<500) { 
w = (int) (20);
 }else {
if (speciesCount>1000) { 
w = (int) (40);
 }else {
w = (int) (30);
 }}
;
// Example: 750 species gives w 30, wc = 480/30 = 16, hr = 750/30 = 25 and h = 480/26 = 18, so 26
// rows of 16 by 18 pixel cells.
wc = (int) (480/(double)w);
hr = (int) (speciesCount/(double)w);
h = (int) (480/(double)(hr+1));
rs = main._sqlcountry.ExecQuery("SELECT _id FROM t_birds");
// Cleared here so the list holds only this run's ids, in square order.
main._birdids.Clear();
while (rs.NextRow()) {
main._birdids.Add((Object)(rs.GetInt("_id")));
// Square colour: gray = not seen, green = seen once, yellow = seen more than once
switch ((int) Double.parseDouble(main._sqlcountry.ExecQuerySingleResult("SELECT COUNT(*) FROM sightings WHERE _bird='"+BA.NumberToString(rs.GetInt("_id"))+"'"))) {
case 0: {
// Each cell is inset by one pixel and drawn one pixel smaller than its slot.
_canvcountryspread.DrawRect((double) (c*wc+1),(double) (r*h+1),(double) (wc-1),(double) (h-1),JFX.Colors.Gray,Common.True,(double) (0));
 break; }
case 1: {
_canvcountryspread.DrawRect((double) (c*wc+1),(double) (r*h+1),(double) (wc-1),(double) (h-1),JFX.Colors.Green,Common.True,(double) (0));
 break; }
default: {
_canvcountryspread.DrawRect((double) (c*wc+1),(double) (r*h+1),(double) (wc-1),(double) (h-1),JFX.Colors.Yellow,Common.True,(double) (0));
 break; }
}
;
// Top-left quarter marks photos: blue = one photo, black = several
switch ((int) Double.parseDouble(main._sqlcountry.ExecQuerySingleResult("SELECT COUNT(*) FROM photos WHERE _bird='"+BA.NumberToString(rs.GetInt("_id"))+"'"))) {
case 0: {
 break; }
case 1: {
// A half-size square in the cell's top-left corner.
_canvcountryspread.DrawRect((double) (c*wc+1),(double) (r*h+1),wc/(double)2,h/(double)2,JFX.Colors.Blue,Common.True,(double) (0));
 break; }
default: {
_canvcountryspread.DrawRect((double) (c*wc+1),(double) (r*h+1),wc/(double)2,h/(double)2,JFX.Colors.Black,Common.True,(double) (0));
 break; }
}
;
c = (int) (c+1);
// After w squares the column resets and drawing moves down one row.
if (c==w) { 
c = (int) (0);
r = (int) (r+1);
 };
 }
;
rs.Close();
main._gridwidth = w;
main._gridheight = hr+1;
// Empties the bird name field.
_txtinfobirdname.setText("");
return "";
}

/*
 * Fills the main window of a bird-records program from three SQLite-backed connections. It builds
 * the family list, the species list for one family, the life-list table, the sightings table, map
 * markers, a bar graph of sighting counts, a photo thumbnail grid and a view of one incoming
 * record. Every method shares state through static fields: the connections, the view wrappers, the
 * search text and its flag, the selected bird ids and the incoming-record list with its cursor.
 * Display and search choices are read from the settings table on every call. The selected bird id
 * must be set before the sightings, map, photo and graph methods run, because each of them filters
 * rows by it.
 */
/**
 * Every member is static, so each event handler reads and writes the same state.
 */

    



/**
 * Rebuilds the family list under the current filter and then resets the species list, the detail
 * labels and the map, because no species is selected any more.
 */
public static String  _loadfamilylist() throws Exception{
String _sql = "";
String _tmp = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _args = null;
String[] _tmpsplit = null;
anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _panellbl = null;
_listfamily.getItems().Clear();
if (_filteractive) {
// A setting of "0" matches the whole filter as one substring. Any other value, including "" for a
// missing setting, matches each space-separated word.
if ((getGlobal("Search Rule")).equals("0")) {
_sql = "SELECT DISTINCT family FROM t_birds WHERE common LIKE ? OR alternate LIKE ? ORDER BY _id";
_rs = _sqlcountry.ExecQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"%"+_filter+"%","%"+_filter+"%"}));
 }else {
_sql = "SELECT DISTINCT family FROM t_birds WHERE (";
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
// For "red hawk" the SQL becomes "( common LIKE ? OR alternate LIKE ? OR common LIKE ? OR
// alternate LIKE ? )" with four arguments. This branch has no ORDER BY.
_tmpsplit = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_filter);
for (String _word : _tmpsplit) {
_sql = _sql+" common LIKE ? OR alternate LIKE ? OR";
_args.Add("%"+_word+"%");
_args.Add("%"+_word+"%");
 }
_sql = _sql+" )";
// remove the last OR
_sql = _sql.replace(" OR )"," )");
_rs = _sqlcountry.ExecQuery2(_sql,_args);
 };
 }else {
_rs = _sqlcountry.ExecQuery("SELECT DISTINCT family FROM t_birds ORDER BY _id");
 };
while (_rs.NextRow()) {
_panellbl = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_panellbl.Initialize(ba,"PanFamily");
// LoadLayout binds _labfamily to the label inside the panel just loaded, so the setText below
// fills this row only.
_panellbl.LoadLayout(ba,"ListPanel");
_tmp = _rs.GetString("family");
_panellbl.setTag((Object)(_tmp));
if ((getGlobal("Family Name")).equals("0")) {
_labfamily.setText(_tmp);
 }else {
// A stored "A - B" is shown as "B - A". The tag keeps the stored form, so later queries still
// match the family column.
_tmpsplit = anywheresoftware.b4a.keywords.Common.Regex.Split(" - ",_tmp);
_labfamily.setText(_tmpsplit[(int) (1)]+" - "+_tmpsplit[(int) (0)]);
 };
_listfamily.getItems().Add((java.lang.Object)(_panellbl.getObject()));
 }
;
_rs.Close();
_listmain.getItems().Clear();
_labmainfamily.setText("Please Select A Species");
_labmaincommon.setText("");
_labmainscientific.setText("");
_labmaindescript.setText("");
_txtsysnotes.setText("");
// The map image is drawn at a fixed 480 by 480 on the canvas. When no map is available, the asset
// placeholder is drawn instead.
if (_showmaps) {
_canvmainmap.DrawImage((javafx.scene.image.Image)(anywheresoftware.b4j.objects.JFX.LoadImage(_mapdir,"map_"+_currentcountry+".png").getObject()),(double) (0),(double) (0),(double) (480),(double) (480));
 }else {
_canvmainmap.DrawImage((javafx.scene.image.Image)(anywheresoftware.b4j.objects.JFX.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"map_unavail.png").getObject()),(double) (0),(double) (0),(double) (480),(double) (480));
 };
if (_listfamily.getItems().getSize()==0) {
_labmainfamilylist.setText("");
 }else {
_labmainfamilylist.setText("("+BA.NumberToString(_listfamily.getItems().getSize())+" in list)");
 };
_labmainspecies.setText("");
return "";
}
/**
 * Refills the life-list table and its total. The "Species Name" setting decides whether the
 * scientific or the common name comes second.
 */
public static String  _loadlifelist() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _nlifers = 0;
_tablelifelist.getItems().Clear();
if ((getGlobal("Species Name")).equals("0")) {
_tablelifelist.SetColumns(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Family","Scientific","Common"}));
 }else {
_tablelifelist.SetColumns(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Family","Common","Scientific"}));
 };
_rs = _sqllife.ExecQuery("SELECT * FROM lifers");
while (_rs.NextRow()) {
if ((getGlobal("Species Name")).equals("0")) {
_tablelifelist.getItems().Add(new String[]{_rs.GetString("family"),_rs.GetString("scientific"),_rs.GetString("common")});
 }else {
_tablelifelist.getItems().Add(new String[]{_rs.GetString("family"),_rs.GetString("common"),_rs.GetString("scientific")});
 };
 }
;
// COUNT(*) comes back as text, so it is parsed as a double and then truncated to int.
_nlifers = (int)(Double.parseDouble(_sqllife.ExecQuerySingleResult("SELECT COUNT(*) FROM lifers")));
_lablifecount.setText(BA.NumberToString(_nlifers));
return "";
}
/**
 * Lists the species of one family, applying the same filter rules as the family list. The family
 * parameter must be the stored tag value, not the swapped display text.
 */
public static String  _loadspecieslist(String _family) throws Exception{
String _sql = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _panellbl = null;
String[] _tmpsplit = null;
_listmain.getItems().Clear();
if (_filteractive) {
if ((getGlobal("Search Rule")).equals("0")) {
_sql = "SELECT * FROM t_birds WHERE family=? AND ( common LIKE ? OR alternate LIKE ? )";
_rs = _sqlcountry.ExecQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_family,"%"+_filter+"%","%"+_filter+"%"}));
 }else {
_sql = "SELECT * FROM t_birds WHERE family=? AND (";
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add(_family);
_tmpsplit = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_filter);
for (String _word : _tmpsplit) {
_sql = _sql+" common LIKE ? OR alternate LIKE ? OR";
_args.Add("%"+_word+"%");
_args.Add("%"+_word+"%");
 }
_sql = _sql+" )";
// remove the last OR
_sql = _sql.replace(" OR )"," )");
_rs = _sqlcountry.ExecQuery2(_sql,_args);
 };
 }else {
_rs = _sqlcountry.ExecQuery2("SELECT * FROM t_birds WHERE family=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_family}));
 };
while (_rs.NextRow()) {
_panellbl = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_panellbl.Initialize(ba,"BirdPanel");
_panellbl.LoadLayout(ba,"BirdPanel");
// the tag holds the bird id
_panellbl.setTag((Object)(_rs.GetInt("_id")));
// With setting "0", the first label shows the scientific name and the second shows the common
// name. With any other setting, the two are reversed.
if ((getGlobal("Species Name")).equals("0")) {
_labcommon.setText(_rs.GetString("scientific"));
_labscientific.setText(_rs.GetString("common"));
 }else {
_labcommon.setText(_rs.GetString("common"));
_labscientific.setText(_rs.GetString("scientific"));
 };
_listmain.getItems().Add((java.lang.Object)(_panellbl.getObject()));
 }
;
_rs.Close();
if (_listmain.getItems().getSize()==0) {
_labmainspecies.setText("");
 }else {
_labmainspecies.setText("("+BA.NumberToString(_listmain.getItems().getSize())+" in list)");
 };
return "";
}
/**
 * Shows the incoming record at the current cursor. Each field of its String array becomes one
 * table row. The cursor must be a valid index into the record list.
 */
public static String  _showmanualrecord() throws Exception{
int _i = 0;
String[] _tmp = null;
// The cursor is zero-based but shown one-based: index 0 appears as record 1 of the total.
_txtmanualposition.setText(BA.NumberToString(_manualindex+1));
_txtmanualoutof.setText(BA.NumberToString(_manualcount));
_tabmanualincoming.getItems().Clear();
// The column header uses the zero-based index with no space, for example "Current Record0".
_tabmanualincoming.SetColumns(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Current Record"+BA.NumberToString(_manualindex)}));
_tmp = (String[])(_manualrows.Get(_manualindex));
{
final int step3 = 1;
final int limit3 = (int) (_tmp.length-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_tabmanualincoming.getItems().Add(new Object[]{(Object)(_tmp[_i])});
 }
};
return "";
}
/**
 * Puts a marker on the map for each sighting of the selected bird, labelled with its count, and
 * then moves the camera.
 */
public static String  _mapselectedbird() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
double _lat = 0;
double _lon = 0;
anywheresoftware.b4j.objects.GoogleMapWrapper.CameraPositionWrapper _cam = null;
_clearmarkers();
_rs = _sqlcountry.ExecQuery("SELECT * FROM sightings WHERE _bird='"+BA.NumberToString(_selectedbird)+"'");
while (_rs.NextRow()) {
// A marker is added only if both stored coordinates pass IsNumber.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_rs.GetString("latitude")) && anywheresoftware.b4a.keywords.Common.IsNumber(_rs.GetString("longitude"))) {
_lat = _rs.GetDouble("latitude");
_lon = _rs.GetDouble("longitude");
_addmarker(_rs.GetString("counted")+" Birds",_lat,_lon);
 };
 }
;
_rs.Close();
// camera goes to the last sighting with a position
_cam = new anywheresoftware.b4j.objects.GoogleMapWrapper.CameraPositionWrapper();
// With no sightings, the coordinates keep their initial 0, 0, and the camera goes there at zoom
// 10.
_cam.Initialize(_lat,_lon,10);
_googlemap.MoveCamera(_cam);
return "";
}
/**
 * Clears the photo pane and lays out one panel per photo of the selected bird, filling the pane
 * row by row.
 */
public static String  _loadphotos() throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _cpane = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n = null;
anywheresoftware.b4a.BA.IterableList group9;
int index9;
int groupLen9;
anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _panelphoto = null;
_tagger _tag = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
int _ncols = 0;
int _nc = 0;
int _nr = 0;
_cpane = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_cpane.setObject((javafx.scene.layout.Pane)(_scrlmainphotos.getInnerNode().getObject()));
_n = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
// remove the photos shown before
group9 = _cpane.GetAllViewsRecursive();
index9 = 0;
groupLen9 = group9.getSize();
for (; index9 < groupLen9;index9++) {
_n.setObject((javafx.scene.Node)(group9.Get(index9)));
_n.RemoveNodeFromParent();
 }
;
// calculate the number of columns to display based on the panel width
_ncols = (int) ((double) (int) (_panemainscroll.getWidth()-12)/_photowidth);
_nc = (int) (0);
_nr = (int) (0);
_rs = _sqlcountry.ExecQuery("SELECT * FROM photos WHERE _bird='"+BA.NumberToString(_selectedbird)+"'");
while (_rs.NextRow()) {
_panelphoto = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_panelphoto.Initialize(ba,"PhotoPanel");
_panelphoto.LoadLayout(ba,"PhotoPanel");
_panelphoto.setStyle("-fx-background-color: #dddddd;");
_tag = new _tagger();
_tag.Initialize();
_tag.Item = _rs.GetInt("_id");
_tag.Selected = false;
_panelphoto.setTag((Object)(_tag));
_labphototitle.setText(anywheresoftware.b4a.keywords.Common.File.GetName(_rs.GetString("source")));
_img = graphics._bytestoimage(_rs.GetBlob("thumb"));
// center the thumbnail in the cell
_imgphotothumb.setTop(2.0+(60.0-_img.getHeight()/2.0));
_imgphotothumb.setHeight(_img.getHeight());
_imgphotothumb.setLeft(10.0+(60.0-_img.getWidth()/2.0));
_imgphotothumb.setWidth(_img.getWidth());
_imgphotothumb.SetImage((javafx.scene.image.Image)(_img.getObject()));
// The wrap happens before placement. With 4 columns, the fifth photo sees _nc equal to 4 and goes
// to row 1, column 0.
if (_nc==_ncols) {
_nc = (int) (0);
_nr = (int) (_nr+1);
 };
// Each panel is one pixel smaller than its cell in both directions, which leaves a gap between
// neighbours.
_cpane.AddNode((javafx.scene.Node)(_panelphoto.getObject()),(_nc*_photowidth),(_nr*_photoheight),_photowidth-1,_photoheight-1);
_nc = (int) (_nc+1);
 }
;
_rs.Close();
// The pane is sized to the rows used. With no photos it is still one cell high.
_cpane.setPrefHeight((_nr+1)*_photoheight);
return "";
}
/**
 * Same marker and camera steps as the selected-bird map, but keyed by the bird chosen in the life
 * list.
 */
public static String  _mapquickbird() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
double _lat = 0;
double _lon = 0;
anywheresoftware.b4j.objects.GoogleMapWrapper.CameraPositionWrapper _cam = null;
_clearmarkers();
_rs = _sqlcountry.ExecQuery("SELECT * FROM sightings WHERE _bird='"+BA.NumberToString(_quickbird)+"'");
while (_rs.NextRow()) {
if (anywheresoftware.b4a.keywords.Common.IsNumber(_rs.GetString("latitude")) && anywheresoftware.b4a.keywords.Common.IsNumber(_rs.GetString("longitude"))) {
_lat = _rs.GetDouble("latitude");
_lon = _rs.GetDouble("longitude");
_addmarker(_rs.GetString("counted")+" Birds",_lat,_lon);
 };
 }
;
_rs.Close();
_cam = new anywheresoftware.b4j.objects.GoogleMapWrapper.CameraPositionWrapper();
_cam.Initialize(_lat,_lon,10);
_googlemap.MoveCamera(_cam);
return "";
}
public static String  _drawchart() throws Exception{
int _maxcount = 0;
int _ncounts = 0;
int _barwidth = 0;
int _unitheight = 0;
int _bar = 0;
int _i = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
// draws the sighting counts of the selected bird as a bar graph
_canvsightgraph.DrawRect(0.0,0.0,580.0,380.0,anywheresoftware.b4j.objects.JFX.Colors.DarkGray,true,0.0);
// Both aggregates arrive as text and are parsed the same way as the life-list count.
_ncounts = (int)(Double.parseDouble(_sqlcountry.ExecQuerySingleResult("SELECT COUNT(counted) FROM sightings WHERE _bird='"+BA.NumberToString(_selectedbird)+"'")));
if (_ncounts>0) {
_maxcount = (int)(Double.parseDouble(_sqlcountry.ExecQuerySingleResult("SELECT MAX(counted) FROM sightings WHERE _bird='"+BA.NumberToString(_selectedbird)+"'")));
// Sizes are truncated to whole pixels. With 3 sightings and a maximum count of 7, bars are 193
// wide and each unit is 54 high.
_barwidth = (int) (580.0/_ncounts);
_unitheight = (int) (380.0/_maxcount);
_rs = _sqlcountry.ExecQuery("SELECT counted FROM sightings WHERE _bird='"+BA.NumberToString(_selectedbird)+"'");
_bar = 0;
while (_rs.NextRow()) {
// Bars are drawn in row order from the left and rise from the bottom edge at y 380, so a count of
// 2 at unit 54 spans y 272 to 380.
_canvsightgraph.DrawRect(_bar*_barwidth,380-_unitheight*_rs.GetInt("counted"),_barwidth,_unitheight*_rs.GetInt("counted"),anywheresoftware.b4j.objects.JFX.Colors.Red,true,0.0);
_bar = _bar+1;
 }
;
// horizontal grid lines
for (_i = 0; _i <= _maxcount; _i = _i+1) {
// Grid lines are measured from the top at multiples of the unit height, one for each value from 0
// to the maximum.
_canvsightgraph.DrawLine(0.0,_i*_unitheight,580.0,_i*_unitheight,anywheresoftware.b4j.objects.JFX.Colors.White,1.0);
 }
;
// vertical grid lines
for (_i = 0; _i <= _ncounts; _i = _i+1) {
_canvsightgraph.DrawLine(_i*_barwidth,0.0,_i*_barwidth,380.0,anywheresoftware.b4j.objects.JFX.Colors.White,1.0);
 }
;
return "";
 };
return "";
}
/**
 * Fills the sightings table for the selected bird and totals both the sighting rows and the birds
 * counted.
 */
public static String  _loadsightings() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _nsightings = 0;
int _nbirds = 0;
String _type = "";
_rs = _sqlcountry.ExecQuery("SELECT * FROM sightings WHERE _bird='"+BA.NumberToString(_selectedbird)+"'");
_tablesightings.getItems().Clear();
_tablesightings.SetColumns(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Date","Time","Type","Count","Latitude","Longitude"}));
_nsightings = 0;
_nbirds = 0;
while (_rs.NextRow()) {
_type = "";
// The view types 1 to 5 map to cases 0 to 4. Any other value leaves the Type column empty.
switch (BA.switchObjectToInt(_rs.GetInt("viewtype"),1,2,3,4,5)) {
case 0:
_type = "Seen";
break;
case 1:
_type = "Multi";
break;
case 2:
_type = "Heard";
break;
case 3:
_type = "Imported";
break;
case 4:
_type = "Checked";
break;
default:
break;
 }
;
_tablesightings.getItems().Add(new String[]{_rs.GetString("date"),_rs.GetString("time"),_type,_rs.GetString("counted"),_rs.GetString("latitude"),_rs.GetString("longitude")});
_nsightings = _nsightings+1;
// The birds total adds every row's counted value, so three sightings of 2, 5 and 1 give 8.
_nbirds = _nbirds+_rs.GetInt("counted");
 }
;
_rs.Close();
_labsightingcount.setText("Sightings: "+BA.NumberToString(_nsightings));
_labsightingbirds.setText("Birds Seen: "+BA.NumberToString(_nbirds));
return "";
}
/**
 * Saves each radio pair as "0" when its first option is selected and "1" otherwise. It then
 * rebuilds the family list so the new rules take effect at once.
 */
public static String  _frmmainsettings_closed() throws Exception{
if (_radsetfamily1.getSelected()) {
setGlobal("Family Name","0");
 }else {
setGlobal("Family Name","1");
 };
if (_radsetspecies1.getSelected()) {
setGlobal("Species Name","0");
 }else {
setGlobal("Species Name","1");
 };
if (_radsetfilter1.getSelected()) {
setGlobal("Search Rule","0");
 }else {
setGlobal("Search Rule","1");
 };
_loadfamilylist();
return "";
}
/**
 * Callers test only for "0", so a missing item, returned as "", behaves like the "1" choice.
 */
public static String  getGlobal(String _item) throws Exception{
String _property = "";
// reads a setting from the globals table, "" when it is missing
_property = _sqlglobals.ExecQuerySingleResult("SELECT property FROM globals WHERE item='"+_item+"'");
if (_property==null) {
return "";
 };
return _property;
}
public static String  _imgabout_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
// Closes the form held in _frmaboutbox.
_frmaboutbox.Close();
return "";
}
public static String  _imgmaincountry_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
// Only a single click opens the country action. Double clicks are ignored here.
if (_event.getClickCount()==1) {
_mnufilecountry_action();
 };
return "";
}

/*
 * Event handlers for a JavaFX desktop app that keeps bird species, sightings and photos per
 * country in SQLite files. Choosing an entry in a list fills the labels, notes, map and sightings
 * table from t_birds. Menu actions back up, restore and import zip archives in the data folder,
 * add photo thumbnails and open secondary forms. The handlers share state through static fields.
 * _sqlcountry is the connection used for species and photos, _currentcountry is the current country used in
 * file names, _datadir is the folder holding those files, and _selectedbird is the selected species
 * id, or -1 when none is selected. Each unzip is preceded by an _zipentriesinside check.
 */

/**
 * Builds a two-line summary, e.g. linesfound 10 and recnum 8 give "There were 10 lines of data in
 * the file." then "8 records were identified and imported.", shown with a single OK button.
 * Returns "" like every handler here.
 */
public static String  _importresult(int linesfound,int recnum) throws Exception{
String importsummary;
importsummary = "";
importsummary = "There were "+BA.NumberToString(linesfound)+" lines of data in the file."+"\n"+BA.NumberToString(recnum)+" records were identified and imported.";
_msgboxes.Show2(importsummary,"Import Complete","OK","","");
return "";
}
/**
 * Adds a photos row for the species in _selectedbird, storing the full chosen path as source and the
 * encoded 120x120 image as thumb.
 */
public static String  _addphoto(String filename) throws Exception{
String _shortname = "";
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
byte[] _b = null;
_shortname = anywheresoftware.b4a.keywords.Common.File.GetName(filename);
_shortname = _shortname.replace(".jpg","");
_shortname = _shortname.replace(".JPG","");
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
//thumbnail of the photo, stored with the selected species
_img = _graphics._loadimage(anywheresoftware.b4a.keywords.Common.File.GetFileParent(filename),anywheresoftware.b4a.keywords.Common.File.GetName(filename),120,120);
_b = new byte[(int) (0)];
;
_b = _graphics._imagetobytes(_img);
// Values bind in order to _bird, source and thumb; the byte array goes in as a BLOB.
_sqlcountry.ExecNonQuery2("INSERT INTO photos (_bird,source,thumb) VALUES (?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_selectedbird),(Object)(filename),(Object)(_b)}));
return "";
}
/**
 * Returns false if any entry name, resolved against the canonical dir, lands outside it. For
 * example, with dir /data the entry "../x.sqlite" resolves to /x.sqlite and fails. Path.startsWith
 * compares whole name elements, so /data2/x is not inside /data. An archive with no entries
 * returns true. Because it relists the zip, callers must read ABGetListItem results before calling
 * it.
 */
private static boolean _zipentriesinside(String zipfile,String dir) throws Exception{
int _count = _zip.ABListZip(zipfile);
// Canonical form removes ".." and follows links, so both sides of the comparison are real paths.
java.nio.file.Path _base = new java.io.File(dir).getCanonicalFile().toPath();
for (int i = 0; i < _count; i++){
String _name = _zip.ABGetListItem(i).getName();
java.nio.file.Path _target = new java.io.File(_base.toFile(),_name).getCanonicalFile().toPath();
if (!_target.startsWith(_base)) return false;
}
return true;
}
/**
 * Only the success flag is logged; the exit code and output streams are ignored.
 */
public static String  _jshell_processcompleted(boolean success,int exitcode,String stdout,String stderr) throws Exception{
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(success));
return "";
}
/**
 * Clicking the about text closes the about form opened by the Help > About handler.
 */
public static String  _lababout_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper data) throws Exception{
_frmaboutbox.Close();
return "";
}
/**
 * Opens the site in the system's default browser through JFX.
 */
public static String  _linkaboutdonate_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper data) throws Exception{
_fx.ShowExternalDocument("http://www.author-site.example");
return "";
}
public static String  _linkaboutvisit_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper data) throws Exception{
_fx.ShowExternalDocument("http://www.author-site.example");
return "";
}
/**
 * Returns at once when nothing is selected. Otherwise it clears the species details and shows a
 * prompt before passing the family pane's tag on as a string.
 */
public static String  _listfamily_selectedindexchanged(int index) throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pan = null;
if (_listfamily.getSelectedItem()== null) { 
if (true) return "";};
_labmainfamily.setText("Please Select A Species");
_labmaincommon.setText("");
_labmainscientific.setText("");
_labmaindescript.setText("");
_txtsysnotes.setText("");
_pan = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
// List items are Panes whose tag carries the key, so the cast assumes every item is a Pane.
_pan.setObject((javafx.scene.layout.Pane)(_listfamily.getSelectedItem()));
// With no species current, the next species selection skips the field-notes save.
_selectedbird = (int) (-1);
_loadspecieslist(BA.ObjectToString(_pan.getTag()));
return "";
}
/**
 * Handles two cases. With no selection it blanks every detail, the photos and the sightings table.
 * With a selection it saves the previous species' field notes, then loads the new row.
 */
public static String  _listmain_selectedindexchanged(int index) throws Exception{
String _mapname = "";
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pan = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
String _fam = "";
String[] _mcw = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nod = null;
_mapname = "";
if (_listmain.getSelectedItem()== null) { 
_labmainfamily.setText("");
_labmaincommon.setText("");
_labmainscientific.setText("");
_labmaindescript.setText("");
_labsightingtitle.setText("");
_txtsysnotes.setText("");
_txtusernotes.setText("");
if (_showmaps==anywheresoftware.b4a.keywords.Common.True) { 
_tabviewtools._enabletab(_tabsdistrib);
// Draws the country map scaled into a 480x480 area at the canvas origin; country "X" loads
// "map_X.png".
_canvmainmap.DrawImage((javafx.scene.image.Image)(_fx.LoadImage(_mapdir,"map_"+_currentcountry+".png").getObject()),(double) (0),(double) (0),(double) (480),(double) (480));
}else {
_tabviewtools._disabletab(_tabsdistrib);
_canvmainmap.DrawImage((javafx.scene.image.Image)(_fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"map_unavail.png").getObject()),(double) (0),(double) (0),(double) (480),(double) (480));
};
// The notes box was just emptied, so without this the next selection would write that empty text
// over the previous species' field notes.
_selectedbird = (int) (-1);
_pan = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_pan.setObject((javafx.scene.layout.Pane)(_scrlmainphotos.getInnerNode().getObject()));
_nod = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
//remove all photo thumbnails
{
// The list of nodes is taken before any removal, so detaching nodes does not upset the loop;
// nested nodes are included.
final anywheresoftware.b4a.BA.IterableList group1 = _pan.GetAllViewsRecursive();
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_nod.setObject((javafx.scene.Node)group1.Get(index1));
_nod.RemoveNodeFromParent();
 }
};
_tablesightings.getItems().Clear();
// Leaves the table empty with its six column headers.
_tablesightings.SetColumns(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Date","Time","Type","Count","Latitude","Longitude"}));
_tabviewtools._disableall(_tabpanemain);
}else {
//save the field notes of the previously selected species
if (_selectedbird>-1) { 
// This must run before _txtusernotes is refilled and before _selectedbird is reassigned below, since
// both still refer to the previous species.
_sqlcountry.ExecNonQuery2("UPDATE t_birds SET fieldnotes=? WHERE _id=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_txtusernotes.getText()),(Object)(BA.NumberToString(_selectedbird))}));
 };
_tabviewtools._enableall(_tabpanemain);
_pan = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_pan.setObject((javafx.scene.layout.Pane)(_listmain.getSelectedItem()));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _sqlcountry.ExecQuery("SELECT * FROM t_birds WHERE _id='"+BA.ObjectToString(_pan.getTag())+"'");
// Only the first matching row is read; with no match nothing below runs, so the details and
// _selectedbird keep their earlier values.
if (_rs.NextRow()==anywheresoftware.b4a.keywords.Common.True) { 
_fam = "";
_fam = _rs.GetString("family");
// A "Family Name" setting of "0" shows the family as stored. Any other value swaps the halves
// around " - ", e.g. "Anatidae - Ducks" becomes "Ducks - Anatidae".
if (getGlobal("Family Name").equals("0")) { 
_labmainfamily.setText(_fam);
 }else {
_mcw = new String[(int) (0)];
java.util.Arrays.fill(_mcw,"");
_mcw = anywheresoftware.b4a.keywords.Common.Regex.Split(" - ",_fam);
_labmainfamily.setText(_mcw[(int) (1)]+" - "+_mcw[(int) (0)]);
 };
_labmaincommon.setText(_rs.GetString("common"));
_labmainscientific.setText(_rs.GetString("scientific"));
_labmaindescript.setText(_rs.GetString("descript"));
_labsightingtitle.setText(_rs.GetString("common"));
_txtsysnotes.setText(_rs.GetString("notes"));
_txtusernotes.setText(_rs.GetString("fieldnotes"));
if (_showmaps==anywheresoftware.b4a.keywords.Common.True) { 
_tabviewtools._enabletab(_tabsdistrib);
_mapname = _rs.GetString("map");
// A NULL map column becomes "" before it is passed on with the marine value.
if (_mapname== null) { 
_mapname = "";};
_drawmap(_mapname,_rs.GetInt("marine"));
}else {
_tabviewtools._disabletab(_tabsdistrib);
_canvmainmap.DrawImage((javafx.scene.image.Image)(_fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"map_unavail.png").getObject()),(double) (0),(double) (0),(double) (480),(double) (480));
};
// The pane tag, parsed as a number, becomes the current id only after the old notes were saved.
_selectedbird = (int) (BA.ObjectToNumber(_pan.getTag()));
_loadphotos();
_loadsightings();
 };
_rs.Close();
 };
return "";
}
/**
 * Closes the chooser, then stores the clicked pane's tag as the current country before the two
 * calls that also receive it.
 */
public static String  _lstchoosecountry_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper data) throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pan = null;
_pan = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_pan.setObject((javafx.scene.layout.Pane)(_lstchoosecountry.getSelectedItem()));
_frmchoosecountry.Close();
_currentcountry = BA.ObjectToString(_pan.getTag());
_opencountry(BA.ObjectToString(_pan.getTag()),anywheresoftware.b4a.keywords.Common.True);
setGlobal("Current Country",_currentcountry);
return "";
}
/**
 * Zips the current country's database alone. An empty path from the save dialog means it was
 * cancelled.
 */
public static String  _menufilebackup_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _fb = null;
String _path = "";
String _zfile = "";
_fb = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fb.Initialize();
_fb.SetExtensionFilter("Zip Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.zip"}));
_path = "";
_path = _fb.ShowSave(_frmmain);
if (_path.equals("")) { 
if (true) return "";};
// Appends ".zip" when absent, e.g. "birds" becomes "birds.zip"; any path already containing ".zip"
// is left unchanged.
if (_path.contains(".zip")==anywheresoftware.b4a.keywords.Common.False) { 
_path = _path+".zip";};
_zfile = "";
_zfile = _datadir+"/";
// The folder argument carries a trailing slash; only "<country>.sqlite" from it goes into the
// archive.
_zip.ABZipfile(_zfile,_currentcountry+".sqlite",_path);
return "";
}
/**
 * Zips the entire data folder, all country databases included, to the chosen path.
 */
public static String  _menufilebackupall_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _fb = null;
String _path = "";
_fb = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fb.Initialize();
_fb.SetExtensionFilter("Zip Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.zip"}));
_path = "";
_path = _fb.ShowSave(_frmmain);
if (_path.equals("")) { 
if (true) return "";};
if (_path.contains(".zip")==anywheresoftware.b4a.keywords.Common.False) { 
_path = _path+".zip";};
_zip.ABZipDirectory(_datadir,_path);
return "";
}
/**
 * Restores a single-country backup over the current country's database, then reopens it and
 * reloads the lists.
 */
public static String  _menufilerestore_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _fb = null;
String _path = "";
com.AB.ABZipUnzip.ABZipUnzip.ABZipContent _zc = null;
_fb = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fb.Initialize();
_fb.SetExtensionFilter("Zip Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.zip"}));
_path = "";
_path = _fb.ShowOpen(_frmmain);
if (_path.equals("")) { 
if (true) return "";};
_zc = new com.AB.ABZipUnzip.ABZipUnzip.ABZipContent();
//the backup must hold exactly the current country's database
if (_zip.ABListZip(_path)!=1) { 
_msgboxes.Show("Incorrect ZIP File Format"+anywheresoftware.b4a.keywords.Common.CRLF+"Too many files in the ZIP.","Zip Import error");
if (true) return "";
 };
// Entry 0 is read before _zipentriesinside relists the archive.
_zc = _zip.ABGetListItem((int) (0));
// The comparison is case-sensitive: country "Spain" needs an entry named exactly "Spain.sqlite".
if (_zc.getName().replace(".sqlite","").equals(_currentcountry)==anywheresoftware.b4a.keywords.Common.False) { 
_msgboxes.Show("Incorrect Country File in ZIP","Zip Import error");
if (true) return "";
 };
if (_zipentriesinside(_path,_datadir)==anywheresoftware.b4a.keywords.Common.False) { 
_msgboxes.Show("Incorrect ZIP File Format"+anywheresoftware.b4a.keywords.Common.CRLF+"A file in the ZIP points outside the data folder.","Zip Import error");
if (true) return "";
 };
// The connection is closed so the database file is not held open while it is overwritten, then
// reopened on the restored file.
_sqlcountry.Close();
_zip.ABUnzip(_path,_datadir);
_sqlcountry.InitializeSQLite(_datadir,_currentcountry+".sqlite",anywheresoftware.b4a.keywords.Common.False);
// No species counts as selected after the reload, so no notes are saved against an id from before
// the restore.
_selectedbird = (int) (-1);
_loadfamilylist();
return "";
}
/**
 * Restores a full backup, which must hold at least three entries, over every database in the data
 * folder after the user confirms.
 */
public static String  _menufilerestoreall_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _fb = null;
String _path = "";
_fb = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fb.Initialize();
_fb.SetExtensionFilter("Zip Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.zip"}));
_path = "";
_path = _fb.ShowOpen(_frmmain);
if (_path.equals("")) { 
if (true) return "";};
if (_zip.ABListZip(_path)<3) { 
_msgboxes.Show("Incorrect ZIP File Format"+anywheresoftware.b4a.keywords.Common.CRLF+"Expected more files in the ZIP.","Zip Import error");
if (true) return "";
 };
if (_zipentriesinside(_path,_datadir)==anywheresoftware.b4a.keywords.Common.False) { 
_msgboxes.Show("Incorrect ZIP File Format"+anywheresoftware.b4a.keywords.Common.CRLF+"A file in the ZIP points outside the data folder.","Zip Import error");
if (true) return "";
 };
// -1 is the response to the first ("Confirm") button, the same value the reset handler tests for
// "Delete"; any other answer leaves everything untouched.
if (_msgboxes.Show2("This process will overwrite all the"+anywheresoftware.b4a.keywords.Common.CRLF+"databases currently used by BirdLister."+anywheresoftware.b4a.keywords.Common.CRLF+"This cannot be undone!","Confirm Restore","Confirm","","Cancel")==_dialogresponses.POSITIVE) { 
// All five connections are closed before unzipping, because the archive may overwrite any of their
// files.
_sqlcountry.Close();
_sqldatalist.Close();
_sqlglobals.Close();
_sqllife.Close();
_sqlworld.Close();
_zip.ABUnzip(_path,_datadir);
_opendatabases();
_opencountry(_currentcountry,anywheresoftware.b4a.keywords.Common.True);
_selectedbird = (int) (-1);
_loadfamilylist();
 };
return "";
}
/**
 * Each of these menu handlers prepares a form and opens it with ShowAndWait, which blocks until
 * that form closes.
 */
public static String  _mnueditadd_action() throws Exception{
_initaddlist();
_frmaddbird.ShowAndWait();
return "";
}
/**
 * Acts only when a species is selected and tab index 2 is showing, then hands off to the sighting
 * delete handler.
 */
public static String  _mnueditdelete_action() throws Exception{
if (_selectedbird==-1) { 
if (true) return "";};
if (_tabpanemain.getSelectedIndex()!=2) { 
if (true) return "";};
_mnusightdelete_action();
return "";
}
public static String  _mnueditlog_action() throws Exception{
_butsightnow_action();
_frmsightingedit.ShowAndWait();
return "";
}
public static String  _mnueditquick_action() throws Exception{
_mnuspecieslog_action();
return "";
}
public static String  _mnueditticklist_action() throws Exception{
_loadclassiclist();
_frmclassiclist.ShowAndWait();
return "";
}
/**
 * Uses the same two guards as edit-delete before handing off to the sighting clear handler.
 */
public static String  _mnufileclear_action() throws Exception{
if (_selectedbird==-1) { 
if (true) return "";};
if (_tabpanemain.getSelectedIndex()!=2) { 
if (true) return "";};
_mnusightclear_action();
return "";
}
public static String  _mnufileclose_action() throws Exception{
_frmmain.Close();
return "";
}
public static String  _mnufilecountry_action() throws Exception{
_loadcountries();
_frmchoosecountry.ShowAndWait();
return "";
}
/**
 * Imports a .blc country archive by unzipping it into the data folder and registering the country
 * in the countries table unless it is already listed.
 */
public static String  _mnufileopen_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _fc = null;
String _path = "";
String _filename = "";
String _dbcountry = "";
_fc = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fc.Initialize();
_fc.SetExtensionFilter("Birdlister Country Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.blc"}));
_path = "";
_path = _fc.ShowOpen(_frmmain);
if (_path.equals("")) { 
if (true) return "";};
if (_zipentriesinside(_path,_datadir)==anywheresoftware.b4a.keywords.Common.False) { 
_msgboxes.Show("Incorrect Country File Format"+anywheresoftware.b4a.keywords.Common.CRLF+"A file in the archive points outside the data folder.","Country Import error");
if (true) return "";
 };
_filename = "";
_filename = anywheresoftware.b4a.keywords.Common.File.GetName(_path);
_filename = _filename.replace(".blc","");
_filename = _filename.toLowerCase();
_dbcountry = "";
// Name derivation: "SOUTH_africa.blc" becomes "south_africa" for the filename, then "South_africa"
// as the country; only the first letter is upper-cased.
_dbcountry = _filename.substring((int) (0),(int) (1)).toUpperCase()+_filename.substring((int) (1));
// The count comes back as text and is parsed through Double before comparing with zero.
if ((int)(Double.parseDouble(_sqldatalist.ExecQuerySingleResult2("SELECT count(*) FROM countries WHERE country=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_dbcountry)}))))==0) { 
_zip.ABUnzip(_path,_datadir);
//mapping is on only when the country file brought its own map
if (anywheresoftware.b4a.keywords.Common.File.Exists(_datadir,"map_"+_filename+".png")) { 
_sqldatalist.ExecNonQuery2("INSERT INTO countries (country,filename,mapping,internal) VALUES (?,?,'1','0')",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_dbcountry),(Object)(_filename)}));
 }else {
_sqldatalist.ExecNonQuery2("INSERT INTO countries (country,filename,mapping,internal) VALUES (?,?,'0','0')",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_dbcountry),(Object)(_filename)}));
 };
 }else {
_msgboxes.setDialogType("INFO");
_msgboxes.Show2(_dbcountry+" already exists in the database. It will be ignored","Already exists","OK","","");
 };
return "";
}
/**
 * Deletes every row of the current country's sightings table, but only on the "Delete" answer
 * (-1).
 */
public static String  _mnufilereset_action() throws Exception{
int _b = 0;
_b = 0;
_msgboxes.setDialogType("ACCEPT");
_b = _msgboxes.Show2("Click OK to reset the current country's database."+anywheresoftware.b4a.keywords.Common.CRLF+"All sightings and any new species recorded will be deleted."+anywheresoftware.b4a.keywords.Common.CRLF+"This cannot Be undone.","Reset Sightings Database","Delete","","Cancel");
if (_b==_dialogresponses.POSITIVE) { 
_sqlcountry.ExecNonQuery("DELETE FROM sightings");
 };
return "";
}
public static String  _mnuhelpabout_action() throws Exception{
// The about text starts with the version label's text, followed by credit lines.
_lababout.setText(_labversion.getText()+anywheresoftware.b4a.keywords.Common.CRLF+"© 2015, Sam Sample"+anywheresoftware.b4a.keywords.Common.CRLF+"Built using B4J from Anywhere Software");
_frmaboutbox.ShowAndWait();
return "";
}
public static String  _mnuhelpdownload_action() throws Exception{
_fx.ShowExternalDocument("http://www.author-site.example/birdlister_data.htm");
return "";
}
public static String  _mnuhelphelp_action() throws Exception{
_webhelp.LoadUrl("file:///"+_helpdir.replace("\\","/")+"/index.htm");
_frmhelpviewer.Show();
return "";
}
public static String  _mnuhelpweb_action() throws Exception{
_fx.ShowExternalDocument("http://www.author-site.example");
return "";
}
public static String  _mnuimportsightings_action() throws Exception{
_frmimportselect.ShowAndWait();
return "";
}
public static String  _mnuitemexport_action() throws Exception{
_frmexportselect.ShowAndWait();
return "";
}
/**
 * Adds any number of chosen JPEG files as photos of the current species, then refreshes once after
 * the loop.
 */
public static String  _mnuphotoadd_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _fc = null;
anywheresoftware.b4a.objects.collections.List _fname;
String _path = "";
// Photos belong to the selected species, so with none selected nothing is added.
if (_selectedbird==-1) { 
if (true) return "";};
_fc = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fc.Initialize();
_fc.SetExtensionFilter("JPEG Image Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.jpg","*.JPG"}));
_fname = new anywheresoftware.b4a.objects.collections.List();
_fname.Initialize();
_fname = _fc.ShowOpenMultiple(_frmmain);
// A cancelled dialog yields an uninitialized list, which ends the handler before the size check.
if (_fname.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
if (_fname.getSize()<1) { 
if (true) return "";};
{
final anywheresoftware.b4a.BA.IterableList group6 = _fname;
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_path = BA.ObjectToString(group6.Get(index6));
// The lower-cased test accepts both ".jpg" and ".JPG"; other files are skipped.
if (_path.toLowerCase().contains(".jpg")) { 
_addphoto(_path);
 };
 }
};
_loadphotos();
return "";
}

/*
 * Handles the menus and mouse events of a JavaFX bird-sighting window, reading and writing
 * sightings and photos in a per-country SQLite database and refreshing the views afterwards. Every
 * handler works on static fields, so the forms, the open databases, the current bird id, the grid
 * layout and the last pointer and resize state are shared by all of them. Photo tiles in the
 * scroll pane are AnchorPanes tagged with a _tagger holding a photo id and a selection flag, and
 * the select, delete, locate and show handlers each find their tiles by scanning the pane for that
 * tag. _opencountry switches which country database and image folder are in use. The statistics grid
 * handlers turn pointer positions into indexes into the bird id list _birdids.
 */



    /**
     * Marks every tagged photo tile as selected and gives it the selected background. Untagged
     * nodes and panes that are not AnchorPanes are skipped, so layout containers inside the scroll
     * pane are left untouched.
     */
    public static String _mnuphotoall_action() throws Exception {
        PaneWrapper.ConcretePaneWrapper _mypane = new PaneWrapper.ConcretePaneWrapper();
        _mypane.setObject((Pane) _scrlmainphotos.getInnerNode().getObject());
        NodeWrapper.ConcreteNodeWrapper _mynode = new NodeWrapper.ConcreteNodeWrapper();
        // The scan is recursive, so tiles nested at any depth inside the inner pane are found.
        BA.IterableList _allviews = _mypane.GetAllViewsRecursive();
        int _count = _allviews.getSize();
        for (int _s = 0; _s < _count; _s++) {
            _mynode.setObject((Node) _allviews.Get(_s));
            if (_mynode.getObjectOrNull() instanceof AnchorPane && _mynode.getTag() instanceof _tagger) {
                ((_tagger) _mynode.getTag()).Selected = true;
                _mynode.setStyle("-fx-background-color: #ccccff;");
            }
        }
        return "";
    }

    /**
     * Reverse of the select-all handler: clears every tile's Selected flag and restores the
     * unselected background, the same one the click handler uses.
     */
    public static String _mnuphotoclear_action() throws Exception {
        PaneWrapper.ConcretePaneWrapper _mypane = new PaneWrapper.ConcretePaneWrapper();
        _mypane.setObject((Pane) _scrlmainphotos.getInnerNode().getObject());
        NodeWrapper.ConcreteNodeWrapper _mynode = new NodeWrapper.ConcreteNodeWrapper();
        BA.IterableList _allviews = _mypane.GetAllViewsRecursive();
        int _count = _allviews.getSize();
        for (int _s = 0; _s < _count; _s++) {
            _mynode.setObject((Node) _allviews.Get(_s));
            if (_mynode.getObjectOrNull() instanceof AnchorPane && _mynode.getTag() instanceof _tagger) {
                ((_tagger) _mynode.getTag()).Selected = false;
                _mynode.setStyle("-fx-background-color: #dddddd;");
            }
        }
        return "";
    }

    /**
     * Deletes the photo rows of all selected tiles, then calls _loadphotos. Ids are gathered first and
     * the deletes run only after the scan has finished; with nothing selected no delete runs but
     * _loadphotos is still called.
     */
    public static String _mnuphotodelete_action() throws Exception {
        List _selectedids = new List();
        _selectedids.Initialize();
        PaneWrapper.ConcretePaneWrapper _mypane = new PaneWrapper.ConcretePaneWrapper();
        _mypane.setObject((Pane) _scrlmainphotos.getInnerNode().getObject());
        NodeWrapper.ConcreteNodeWrapper _mynode = new NodeWrapper.ConcreteNodeWrapper();
        BA.IterableList _allviews = _mypane.GetAllViewsRecursive();
        int _count = _allviews.getSize();
        for (int _s = 0; _s < _count; _s++) {
            _mynode.setObject((Node) _allviews.Get(_s));
            if (_mynode.getObjectOrNull() instanceof AnchorPane && _mynode.getTag() instanceof _tagger) {
                _tagger _t = (_tagger) _mynode.getTag();
                if (_t.Selected) {
                    _selectedids.Add(_t.Item);
                }
            }
        }
        // getSize() - 1 is -1 for an empty list, so the delete loop does not run.
        int _last = _selectedids.getSize() - 1;
        for (int _i = 0; _i <= _last; _i++) {
            int _id = (int) BA.ObjectToNumber(_selectedids.Get(_i));
            _sqlcountry.ExecNonQuery("DELETE FROM photos WHERE _id='" + BA.NumberToString(_id) + "'");
        }
        _loadphotos();
        return "";
    }

    /**
     * Opens a file-manager window on the source path of the first selected photo by running
     * explorer.exe with the arguments "/select," and the path. It returns at once when no tile is
     * selected.
     */
    public static String _mnuphotolocate_action() throws Exception {
        List _selectedids = new List();
        _selectedids.Initialize();
        PaneWrapper.ConcretePaneWrapper _mypane = new PaneWrapper.ConcretePaneWrapper();
        _mypane.setObject((Pane) _scrlmainphotos.getInnerNode().getObject());
        NodeWrapper.ConcreteNodeWrapper _mynode = new NodeWrapper.ConcreteNodeWrapper();
        BA.IterableList _allviews = _mypane.GetAllViewsRecursive();
        int _count = _allviews.getSize();
        for (int _s = 0; _s < _count; _s++) {
            _mynode.setObject((Node) _allviews.Get(_s));
            if (_mynode.getObjectOrNull() instanceof AnchorPane && _mynode.getTag() instanceof _tagger) {
                _tagger _t = (_tagger) _mynode.getTag();
                if (_t.Selected) {
                    _selectedids.Add(_t.Item);
                }
            }
        }
        if (_selectedids.getSize() < 1) {
            return "";
        }
        // Only the first selected photo is located
        int _focusid = (int) BA.ObjectToNumber(_selectedids.Get(0));
        String _mypath = _sqlcountry.ExecQuerySingleResult("SELECT source FROM photos WHERE _id='"
                + BA.NumberToString(_focusid) + "'");
        Shell _myshell = new Shell();
        _myshell.Initialize("jshell", "explorer.exe", Common.ArrayToList(new String[]{"/select,", _mypath}));
        // Away from Windows the desktop's opener shows the photo's folder instead.
        if (!System.getProperty("os.name").startsWith("Windows")) _myshell.Initialize("jshell", "xdg-open", Common.ArrayToList(new String[]{File.GetFileParent(_mypath)}));
        _myshell.Run(ba, -1L);
        return "";
    }

    /**
     * Passes the stored source of the first selected photo to ShowExternalDocument; with no
     * selection nothing happens.
     */
    public static String _mnuphotoshow_action() throws Exception {
        List _selectedids = new List();
        _selectedids.Initialize();
        PaneWrapper.ConcretePaneWrapper _mypane = new PaneWrapper.ConcretePaneWrapper();
        _mypane.setObject((Pane) _scrlmainphotos.getInnerNode().getObject());
        NodeWrapper.ConcreteNodeWrapper _mynode = new NodeWrapper.ConcreteNodeWrapper();
        BA.IterableList _allviews = _mypane.GetAllViewsRecursive();
        int _count = _allviews.getSize();
        for (int _s = 0; _s < _count; _s++) {
            _mynode.setObject((Node) _allviews.Get(_s));
            if (_mynode.getObjectOrNull() instanceof AnchorPane && _mynode.getTag() instanceof _tagger) {
                _tagger _t = (_tagger) _mynode.getTag();
                if (_t.Selected) {
                    _selectedids.Add(_t.Item);
                }
            }
        }
        if (_selectedids.getSize() < 1) {
            return "";
        }
        // Only the first selected photo is shown
        int _focusid = (int) BA.ObjectToNumber(_selectedids.Get(0));
        String _mypath = _sqlcountry.ExecQuerySingleResult("SELECT source FROM photos WHERE _id='"
                + BA.NumberToString(_focusid) + "'");
        _fx.ShowExternalDocument(_mypath);
        return "";
    }

    /**
     * Resets the sighting form to type 1 with empty count, position and notes, calls
     * _butsightnow_action, then shows the form modally; ShowAndWait returns only once that form is
     * closed.
     */
    public static String _mnusightadd_action() throws Exception {
        _radsighttype1.setSelected(true);
        _txtsightcount.setText("");
        _txtsightlat.setText("");
        _txtsightlong.setText("");
        _txtsightnotes.setText("");
        _butsightnow_action();
        _frmsightingedit.ShowAndWait();
        return "";
    }

    /**
     * Removes every sighting of the bird in _selectedbird, then calls _loadsightings.
     */
    public static String _mnusightclear_action() throws Exception {
        _sqlcountry.ExecNonQuery("DELETE FROM sightings WHERE _bird='" + BA.NumberToString(_selectedbird) + "'");
        _loadsightings();
        return "";
    }

    /**
     * getSelectedRow returns -1 when no row is chosen, which ends the handler. Otherwise columns 0
     * and 1 of the chosen row hold the date and time text, and rows are deleted by matching those
     * two values only.
     */
    public static String _mnusightdelete_action() throws Exception {
        int _row = _tablesightings.getSelectedRow();
        if (_row == -1) {
            return "";
        }
        Object[] _rowobj = (Object[]) _tablesightings.getItems().Get(_row);
        _sqlcountry.ExecNonQuery2("DELETE FROM sightings WHERE date=? AND time=?",
                Common.ArrayToList(new Object[]{BA.ObjectToString(_rowobj[0]), BA.ObjectToString(_rowobj[1])}));
        _loadsightings();
        return "";
    }

    /**
     * Logs a single sighting of the current bird at this moment: view type 1, count 1, empty
     * latitude, longitude and note.
     */
    public static String _mnuspecieslog_action() throws Exception {
        // Sets the date format that DateTime.Date uses, here day-month-year with dashes, so the
        // stored date text follows that pattern.
        DateTime.setDateFormat("dd-MM-yyyy");
        String[] _values = new String[8];
        _values[0] = BA.NumberToString(_selectedbird);
        _values[1] = BA.NumberToString(1);
        _values[2] = DateTime.Date(DateTime.getNow());
        _values[3] = DateTime.Time(DateTime.getNow());
        _values[4] = BA.NumberToString(1);
        _values[5] = "";
        _values[6] = "";
        _values[7] = "";
        _sqlcountry.ExecNonQuery2("INSERT INTO sightings (_bird,viewtype,date,time,counted,latitude,longitude,note) VALUES (?,?,?,?,?,?,?,?)",
                Common.ArrayToList(_values));
        _loadsightings();
        return "";
    }

    public static String _mnuviewlife_action() throws Exception {
        _loadlifelist();
        _frmlifelist.ShowAndWait();
        return "";
    }

    /**
     * Calls _clearmarkers, then passes each sighting whose latitude and longitude both pass IsNumber to
     * _addmarker together with the bird's common name, and shows the map window modally.
     */
    public static String _mnuviewmap_action() throws Exception {
        // Start at 0.0 so that with no sightings the camera is placed at latitude 0, longitude 0.
        double _lastlat = 0.0;
        double _lastlng = 0.0;
        _clearmarkers();
        SQL.ResultSetWrapper _rs = _sqlcountry.ExecQuery("SELECT * FROM sightings");
        while (_rs.NextRow()) {
            if (Common.IsNumber(_rs.GetString("latitude")) && Common.IsNumber(_rs.GetString("longitude"))) {
                _lastlat = _rs.GetDouble("latitude");
                _lastlng = _rs.GetDouble("longitude");
                _addmarker(_sqlcountry.ExecQuerySingleResult("SELECT common FROM t_birds WHERE _id='"
                        + BA.NumberToString(_rs.GetInt("_bird")) + "'"), _lastlat, _lastlng);
            }
        }
        _rs.Close();
        // The camera is centred on the last sighting with a position
        GoogleMapWrapper.CameraPositionWrapper _camera = new GoogleMapWrapper.CameraPositionWrapper();
        // 7 is the zoom level handed to the camera.
        _camera.Initialize(_lastlat, _lastlng, 7);
        _googlemap.MoveCamera(_camera);
        _frmgooglemap.setTitle("Birdlister - Sightings Log - " + _countryname);
        _frmgooglemap.ShowAndWait();
        return "";
    }

    public static String _mnuviewstats_action() throws Exception {
        _drawspread();
        _frmcountryinfo.ShowAndWait();
        return "";
    }

    /**
     * Switches to the country whose files share the base name _inputfile: closes the open
     * database, opens <_inputfile>.sqlite in _datadir, and makes sure the photos table exists
     * before any query touches it. The countries row for that filename then sets the image
     * directory, the mapping flag, the header image and the country name. The view is refreshed
     * through _loadfamilylist only when _refreshview is true.
     */
    public static String _opencountry(String _inputfile, boolean _refreshview) throws Exception {
        _sqlcountry.Close();
        _sqlcountry.InitializeSQLite(_datadir, _inputfile + ".sqlite", false);
        _sqlcountry.ExecNonQuery("CREATE TABLE IF NOT EXISTS photos (_id INTEGER PRIMARY KEY, _bird INTEGER, source TEXT, title TEXT, thumb BLOB)");
        // The value is parsed as a double and then cast, so a stored "1" or "1.0" both give 1.
        int _thisinternal = (int) Double.parseDouble(_sqldatalist.ExecQuerySingleResult2(
                "SELECT internal FROM countries WHERE filename=?", Common.ArrayToList(new Object[]{_inputfile})));
        if (_thisinternal == 1) {
            _mapdir = File.getDirAssets();
        } else {
            _mapdir = _datadir;
        }
        int _thismapping = (int) Double.parseDouble(_sqldatalist.ExecQuerySingleResult2(
                "SELECT mapping FROM countries WHERE filename=?", Common.ArrayToList(new Object[]{_inputfile})));
        if (_thismapping == 1) {
            _showmaps = true;
        } else {
            _showmaps = false;
        }
        _imgmaincountry.SetImage(JFX.LoadImage(_mapdir, "top_" + _inputfile + ".png").getObject());
        _countryname = _sqldatalist.ExecQuerySingleResult2("SELECT country FROM countries WHERE filename=?",
                Common.ArrayToList(new Object[]{_inputfile}));
        if (_refreshview) {
            _loadfamilylist();
        }
        return "";
    }

    public static String _panemainscroll_resize(double _width, double _height) throws Exception {
        // Redraw at most once every 500 ms while resizing
        if (DateTime.getNow() > _lastresize + 500L) {
            _lastresize = DateTime.getNow();
            _loadphotos();
        }
        return "";
    }

    /**
     * Keeps the map the same size as the pane that holds it.
     */
    public static String _panemappane_resize(double _width, double _height) throws Exception {
        _googlemap.getAsPane().SetSize(_width, _height);
        return "";
    }

    /**
     * On a single click, looks up the bird under the pointer and fills the quick-info form with
     * its family, names, number of sightings, total birds counted and number of photos, then shows
     * that form modally. Double clicks and clicks past the end of _birdids do nothing.
     */
    public static String _panstatlocator_mouseclicked(NodeWrapper.MouseEventWrapper _evt) throws Exception {
        if (_evt.getClickCount() == 1) {
            int _x = (int) _evt.getX();
            int _y = (int) _evt.getY();
            // Map the pointer position to a cell of the 480x480 bird grid
            int _cellwidth = (int) (480.0 / _gridwidth);
            int _cellheight = (int) (480.0 / _gridheight);
            // With 10 columns and 8 rows the cells are 48 by 60 pixels, so a click at x 100, y 130
            // lands in row 2, column 2 and index 2 * 10 + 2 = 22.
            int _dataloc = (int) ((double) _y / _cellheight) * _gridwidth + (int) ((double) _x / _cellwidth);
            if (_dataloc > _birdids.getSize() - 1) {
                return "";
            }
            _quickbird = (int) BA.ObjectToNumber(_birdids.Get(_dataloc));
            SQL.ResultSetWrapper _rs = _sqlcountry.ExecQuery("SELECT * FROM t_birds WHERE _id='"
                    + BA.NumberToString(_quickbird) + "'");
            if (_rs.NextRow()) {
                String _family = _rs.GetString("family");
                // When getGlobal("Family Name") is "0" the family is shown as stored; otherwise the
                // two parts around " - " are swapped, so "A - B" becomes "B - A". The stored text
                // must contain " - " for the swap to have a second part.
                if (getGlobal("Family Name").equals("0")) {
                    _txtquickfamily.setText(_family);
                } else {
                    String[] _parts = Regex.Split(" - ", _family);
                    _txtquickfamily.setText(_parts[1] + " - " + _parts[0]);
                }
                _txtquickspecies.setText(_rs.GetString("common"));
                _txtquickscientific.setText(_rs.GetString("scientific"));
                _txtquicksightings.setText(_sqlcountry.ExecQuerySingleResult("SELECT COUNT(*) FROM sightings WHERE _bird='"
                        + BA.NumberToString(_quickbird) + "'"));
                // TOTAL returns a floating value such as "12.0"; NumberFormat2 with at least 1
                // integer digit, no fraction digits and no grouping shows it as "12".
                _txtquickseen.setText(Common.NumberFormat2(Double.parseDouble(_sqlcountry.ExecQuerySingleResult("SELECT TOTAL(counted) FROM sightings WHERE _bird='"
                        + BA.NumberToString(_quickbird) + "'")), 1, 0, 0, false));
                _txtquickphotos.setText(_sqlcountry.ExecQuerySingleResult("SELECT COUNT(*) FROM photos WHERE _bird='"
                        + BA.NumberToString(_quickbird) + "'"));
                _frmquickstats.ShowAndWait();
            }
            _rs.Close();
        }
        return "";
    }

    /**
     * Hover handler for the grid: shows the common name of the bird under the pointer and outlines
     * its cell on the canvas.
     */
    public static String _panstatlocator_mousemoved(NodeWrapper.MouseEventWrapper _evt) throws Exception {
        int _x = (int) _evt.getX();
        int _y = (int) _evt.getY();
        // Map the pointer position to a cell of the 480x480 bird grid
        int _cellwidth = (int) (480.0 / _gridwidth);
        int _cellheight = (int) (480.0 / _gridheight);
        int _col = (int) ((double) _x / _cellwidth);
        int _row = (int) ((double) _y / _cellheight);
        // Integer division keeps cell edges inside their cell: with 48-pixel cells, x values 0 to
        // 47 are column 0 and 48 is column 1.
        int _dataloc = _row * _gridwidth + _col;
        if (_hovercell == _dataloc) {
            return "";
        }
        // The cache is updated before the range check, so moving within a cell past the end of the
        // list also stays quiet.
        _hovercell = _dataloc;
        if (_dataloc > _birdids.getSize() - 1) {
            return "";
        }
        _txtinfobirdname.setText(_sqlcountry.ExecQuerySingleResult("SELECT common FROM t_birds WHERE _id='"
                + BA.ObjectToString(_birdids.Get(_dataloc)) + "'"));
        // The whole canvas is cleared first so only one cell outline is visible at a time.
        _canvcountrybox.ClearRect(0.0, 0.0, 481.0, 481.0);
        _canvcountrybox.DrawRect(_col * _cellwidth, _row * _cellheight, _cellwidth, _cellheight, JFX.Colors.White, false, 2.0);
        return "";
    }

    /**
     * Called when PDF writing ends: on success the written file is opened through a file URI made
     * from its parent folder and name; on failure a message is only logged.
     */
    public static String _pdfjetpdf1_closecomplete(boolean _success) throws Exception {
        if (_success) {
            _fx.ShowExternalDocument(File.GetUri(File.GetFileParent(_exportpath), File.GetName(_exportpath)));
        } else {
            Common.Log("An error has occurred and creation of the PDF document has failed");
        }
        return "";
    }

    /**
     * Toggles the selection of the tile that was clicked, which is the AnchorPane returned by
     * Sender. Only the primary button changes anything, and the styles match those of the
     * select-all and clear handlers.
     */
    public static String _photopanel_mouseclicked(NodeWrapper.MouseEventWrapper _evt) throws Exception {
        PaneWrapper.AnchorPaneWrapper _inputpane = new PaneWrapper.AnchorPaneWrapper();
        _inputpane.setObject((AnchorPane) Common.Sender(ba));
        _tagger _t = (_tagger) _inputpane.getTag();
        if (_evt.getPrimaryButtonPressed()) {
            if (_t.Selected) {
                // Deselect
                _t.Selected = false;
                _inputpane.setStyle("-fx-background-color: #dddddd;");
            } else {
                // Select
                _t.Selected = true;
                _inputpane.setStyle("-fx-background-color: #ccccff;");
            }
        }
        return "";
    }

    /**
     * Runs the process-globals setup of this class, graphics and tabviewtools, in that order, at
     * most once. The flag is set before the calls, so if one of them throws the setup is not tried
     * again, and the checked exception is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                _process_globals();
                graphics._process_globals();
                tabviewtools._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

/*
 * Holds the program's shared state as static fields. These are the SQL connections, the helpers
 * for dialogs, PDF output, zipping, drag-and-drop and maps, the application's forms, the controls
 * on them, and a set of working variables. _process_globals builds a fresh object for each field
 * and gives the working variables their starting values, so it has to run before anything reads
 * these fields. upgradeVersion moves the version string kept in the globals table forward one
 * release at a time. It writes through setGlobal, which updates or inserts a row of that table on
 * the _sqlglobals connection.
 */

	//================================================
	public static String _process_globals() throws Exception {
		// Every assignment only constructs an object. Nothing here opens a database, loads a
		// layout or shows a window, so those steps have to come after this method.
		_fx = new JFX();
		// These five SQL objects are created unconnected; the globals connection in particular
		// must be opened before setGlobal or upgradeVersion is called.
		_sqlcountry = new SQL();
		_sqldatalist = new SQL();
		_sqlglobals = new SQL();
		_sqlworld = new SQL();
		_sqllife = new SQL();
		_dragdrop = new DragDrop();
		_pdfconstants = new Constants();
		_pdf = new PDFWrapper();
		_msgboxes = new Msgboxes();
		_dialogresponses = new Msgboxes.DialogResponses();
		_zip = new ABZipUnzip();
		_googlemap = new GoogleMapWrapper();
		// Calling this method a second time replaces every form with a new Form, leaving any
		// window built on the previous object no longer reachable through these fields.
		_frmmain = new Form();
		_frmsightingedit = new Form();
		_frmchoosecountry = new Form();
		_frmcountryinfo = new Form();
		_frmsightchart = new Form();
		_frmaddbird = new Form();
		_frmaboutbox = new Form();
		_frmexportselect = new Form();
		_frmlifelist = new Form();
		_frmimportselect = new Form();
		_frmclassiclist = new Form();
		_frmhelpviewer = new Form();
		_frmmainsettings = new Form();
		_frmcsvselector = new Form();
		_frmquickstats = new Form();
		_frmimportmanually = new Form();
		_frmgooglemap = new Form();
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
		_filteractive = false;
		_searchtext = "";
		_searchactive = false;
		// -1 means that no bird is selected.
		_selectedbird = -1;
		_currentcountry = "";
		_countryname = "";
		_mapdir = "";
		// Maps are shown until _opencountry reads the mapping flag of the country it opens.
		_showmaps = true;
		// The thumbnail size is square, at 142 by 142.
		_photowidth = 142;
		_photoheight = 142;
		// _lastresize is a long starting at 0L, below any positive tick count.
		_lastresize = 0L;
		_exportpath = "";
		// The help folder starts as the assets folder; _appstart sets both folders.
		_helpdir = File.getDirAssets();
		_datadir = "";
		_csvpath = "";
		// The manual-import rows, the map markers and the grid's bird ids begin as new empty Lists,
		// and the manual-import count and index start at zero.
		_manualrows = new List();
		_manualcount = 0;
		_manualindex = 0;
		_markers = new List();
		_birdids = new List();
		// No grid cell is clicked, and the grid has no size until _drawspread runs.
		_quickbird = 0;
		_gridwidth = 0;
		_gridheight = 0;
		// _hovercell shares the -1 start used by _selectedbird.
		_hovercell = -1;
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
		// _datepicker is a program object constructed here alongside the control wrappers, so it is
		// replaced on every call as they are.
		_datepicker = new datepicker();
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
		if (_sqlglobals.ExecQuerySingleResult2("SELECT property FROM globals "
				+ "WHERE item=?", Common.ArrayToList(new Object[] {itemName})) != null) {
			// A non-null single result from the lookup means a row for this item exists, so it is
			// updated in place. If several rows share the item, all of them take the new property.
			// Both values are bound through ? placeholders rather than joined into the SQL text.
			_sqlglobals.ExecNonQuery2("UPDATE globals SET property=?"
					+ " WHERE  item=?", Common.ArrayToList(new Object[] {itemTo, itemName}));
		} else {
			// No row was found, so a new item and property pair is added. After the first call for
			// a given item, later calls take the update branch instead.
			_sqlglobals.ExecNonQuery2("INSERT INTO globals (item, property) "
					+ "VALUES (?,?)", Common.ArrayToList(new Object[] {itemName, itemTo}));
		}
		// Returns an empty string whichever branch ran; a failing statement surfaces as an
		// exception from the SQL call instead.
		return "";
	}

/*
 * Main JavaFX class of a desktop application built on the B4J wrapper libraries. All its state is
 * static and shared: one BA context, one SQL connection, one map wrapper, many Form windows and a
 * few controls that its methods read. _loadforms sets up every secondary window and the map pane,
 * using the shared _fx for icons. The drop handler turns a dropped URI list into Windows
 * paths, hands each .jpg path to _addphoto and then calls _loadphotos. The row-selection handler builds
 * a parameterised LIKE query from a bird name, runs it through _sqlcountry and lists the matches in
 * _tabmanualresults.
 */




// Turns the dropped file URIs into Windows paths and loads every JPEG among them.
public static String  _scrlmainphotos_dragdropped(DragDrop.DragEventWrapper _evt) throws Exception{
Object _obj = null;
String _uri = "";
String _files[] = null;
int _i = 0;
_obj = new Object();
_uri = "";
_files = new String[(int) (0)];
Arrays.fill(_files,"");
// Reads the dropped data in the standard text/uri-list form, one URI per line.
_obj = _evt.GetDataObjectForId("text/uri-list");
_uri = BA.ObjectToString(_obj);
// String.replace removes every "file:/" occurrence, so "file:/C:/Pics/a.jpg" becomes
// "C:/Pics/a.jpg".
// Away from Windows the URIs become plain paths such as "/home/me/a.jpg".
if (java.io.File.separatorChar == '/') _uri = _uri.replace("file://","").replace("file:","");
if (_uri.contains("file:/")) { 
_uri = _uri.replace("file:/","");};
// Turns forward slashes into backslashes, so the example becomes "C:\Pics\a.jpg".
if (java.io.File.separatorChar != '/') _uri = _uri.replace("/","\\");
// The pattern is the regex \r\n, so a list of two URIs separated by CRLF gives two paths.
_files = anywheresoftware.b4a.keywords.Common.Regex.Split("\\r\\n",_uri);
// Returns early without calling _loadphotos when the split gives no entries.
if (_files.length==0) { 
if (true) return "";};
{
final int step13 = 1;
// The loop bound is inclusive, so limit13 = length - 1 visits every index exactly once.
final int limit13 = (int) (_files.length-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
// The path is lowercased first, so ".JPG" matches. The test is "contains", so ".jpeg" does not
// match, and neither do other file types.
if (_files[_i].toLowerCase().contains(".jpg")) { 
_addphoto(_files[_i]);};
 }
};
// Runs once after the loop, even when no path matched.
_loadphotos();
return "";
}
public static String  _scrlmainphotos_dragover(DragDrop.DragEventWrapper _evt) throws Exception{
// JavaFX delivers a drop only if a transfer mode was accepted during drag-over; COPY is the mode
// accepted here.
_evt.AcceptTransferMode(BA.getEnumFromString(TransferMode.class,"COPY"));
return "";
}
// Loads the layouts of all application forms and sets their styles, sizes, icons and titles.
public static String  _loadforms() throws Exception{
_frmmain.getRootPane().LoadLayout(ba,"FrmMain");
_frmmain.SetFormStyle("UNIFIED");
// Main window limits are min 1100 x 680 and max 2000 x 2000.
_frmmain.SetWindowSizeLimits(1100.0,680.0,2000.0,2000.0);
_frmmain.setIcon((javafx.scene.image.Image)(main._fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_frmmain.setTitle("BirdLister");
// An empty event name is passed, so this form raises no named events.
_frmsightingedit.Initialize(ba,"",490.0,390.0);
_frmsightingedit.getRootPane().LoadLayout(ba,"SightingEdit");
_frmsightingedit.SetFormStyle("UNIFIED");
_frmsightingedit.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frmsightingedit.setTitle("BirdLister - CreateSighting");
_frmsightingedit.setIcon((javafx.scene.image.Image)(main._fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
// The third argument is passed as True.
_datepicker._initialize(ba,_datesighting,anywheresoftware.b4a.keywords.Common.True);
_frmchoosecountry.Initialize(ba,"",340.0,300.0);
_frmchoosecountry.getRootPane().LoadLayout(ba,"ChooseCountry");
_frmchoosecountry.SetFormStyle("UNIFIED");
_frmchoosecountry.setResizable(anywheresoftware.b4a.keywords.Common.True);
// Minimum and maximum width are both 340, so only the height can change, from 300 to 2000.
_frmchoosecountry.SetWindowSizeLimits(340.0,300.0,340.0,2000.0);
_frmchoosecountry.setTitle("BirdLister - Choose Country");
_frmchoosecountry.setIcon((javafx.scene.image.Image)(main._fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_frmcountryinfo.Initialize(ba,"",790.0,490.0);
_frmcountryinfo.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frmcountryinfo.getRootPane().LoadLayout(ba,"CountryInfo");
_frmcountryinfo.SetFormStyle("UNIFIED");
_frmcountryinfo.setTitle("BirdLister - Country Stats");
_frmcountryinfo.setIcon((javafx.scene.image.Image)(main._fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_frmsightchart.Initialize(ba,"",590.0,390.0);
_frmsightchart.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frmsightchart.getRootPane().LoadLayout(ba,"SightChart");
_frmsightchart.SetFormStyle("UNIFIED");
_frmsightchart.setTitle("BirdLister - Sighting Chart");
_frmsightchart.setIcon((javafx.scene.image.Image)(main._fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_frmaddbird.Initialize(ba,"",590.0,490.0);
_frmaddbird.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frmaddbird.getRootPane().LoadLayout(ba,"AddBird");
_frmaddbird.SetFormStyle("UNIFIED");
_frmaddbird.setTitle("Birdlister - Add Bird To country List");
_frmaddbird.setIcon((javafx.scene.image.Image)(main._fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_frmaboutbox.Initialize(ba,"",400.0,400.0);
_frmaboutbox.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frmaboutbox.getRootPane().LoadLayout(ba,"AboutBox");
// The about box is undecorated and gets no title or icon here.
_frmaboutbox.SetFormStyle("UNDECORATED");
_frmexportselect.Initialize(ba,"",310.0,420.0);
_frmexportselect.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frmexportselect.getRootPane().LoadLayout(ba,"ExportSelect");
_frmexportselect.SetFormStyle("UNIFIED");
_frmexportselect.setIcon((javafx.scene.image.Image)(main._fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_frmexportselect.setTitle("Birdlister - Select Export Option");
// Clearing first means a repeated call does not add the five entries twice; index 0 selects "7
// Days".
_cmbexportpagecount.getItems().Clear();
_cmbexportpagecount.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"7 Days","10 Days","14 Days","21 Days","28 Days"}));
_cmbexportpagecount.setSelectedIndex((int) (0));
_tablesightings.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.False);
_frmlifelist.Initialize(ba,"",590.0,590.0);
_frmlifelist.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frmlifelist.getRootPane().LoadLayout(ba,"LifeList");
_frmlifelist.SetFormStyle("UNIFIED");
_frmlifelist.setIcon((javafx.scene.image.Image)(main._fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_frmlifelist.setTitle("Birdlister - Life List");
_frmimportselect.Initialize(ba,"",310.0,390.0);
_frmimportselect.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frmimportselect.getRootPane().LoadLayout(ba,"ImportSelect");
_frmimportselect.SetFormStyle("UNIFIED");
_frmimportselect.setIcon((javafx.scene.image.Image)(main._fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_frmimportselect.setTitle("Birdlister - Select Import Option");
_frmclassiclist.Initialize(ba,"",590.0,490.0);
_frmclassiclist.setResizable(anywheresoftware.b4a.keywords.Common.True);
// This resizable list window stays between 590 x 490 and 900 x 1000.
_frmclassiclist.SetWindowSizeLimits(590.0,490.0,900.0,1000.0);
_frmclassiclist.setTitle("Classic Check List");
_frmclassiclist.getRootPane().LoadLayout(ba,"ClassicList");
_frmclassiclist.SetFormStyle("UNIFIED");
_frmclassiclist.setIcon((javafx.scene.image.Image)(main._fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_frmhelpviewer.Initialize(ba,"",990.0,590.0);
_frmhelpviewer.getRootPane().LoadLayout(ba,"HelpViewer");
_frmhelpviewer.SetFormStyle("UNIFIED");
_frmhelpviewer.setIcon((javafx.scene.image.Image)(main._fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_frmhelpviewer.setTitle("BirdLister - Help");
_frmhelpviewer.setResizable(anywheresoftware.b4a.keywords.Common.False);
// Unlike most forms, this one gets an event name, "FrmMainSettings", so its events go to handlers
// with that prefix.
_frmmainsettings.Initialize(ba,"FrmMainSettings",390.0,390.0);
_frmmainsettings.getRootPane().LoadLayout(ba,"MainSettings");
_frmmainsettings.SetFormStyle("UNIFIED");
_frmmainsettings.setIcon((javafx.scene.image.Image)(main._fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_frmmainsettings.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frmmainsettings.setTitle("BirdLister - Settings");
_frmcsvselector.Initialize(ba,"",590.0,290.0);
_frmcsvselector.getRootPane().LoadLayout(ba,"CsvSelector");
_frmcsvselector.SetFormStyle("UNIFIED");
_frmcsvselector.setIcon((javafx.scene.image.Image)(main._fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_frmcsvselector.setTitle("Birdlister - Import CSV");
_frmcsvselector.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frmquickstats.Initialize(ba,"",470.0,230.0);
_frmquickstats.getRootPane().LoadLayout(ba,"QuickStats");
_frmquickstats.SetFormStyle("UNIFIED");
_frmquickstats.setIcon((javafx.scene.image.Image)(main._fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_frmquickstats.setTitle("BirdLister - Statistics - Quick Info");
_frmquickstats.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frmimportmanually.Initialize(ba,"",590.0,590.0);
_frmimportmanually.getRootPane().LoadLayout(ba,"ImportManually");
_frmimportmanually.SetFormStyle("UNIFIED");
_frmimportmanually.setIcon((javafx.scene.image.Image)(main._fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_frmimportmanually.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frmimportmanually.setTitle("BirdLister - Manual List import");
// Named "FrmGoogleMap" for its events and resizable within 600 x 400 to 1600 x 1200.
_frmgooglemap.Initialize(ba,"FrmGoogleMap",790.0,590.0);
_frmgooglemap.getRootPane().LoadLayout(ba,"GoogleMap");
_frmgooglemap.SetFormStyle("UNIFIED");
_frmgooglemap.setIcon((javafx.scene.image.Image)(main._fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_frmgooglemap.setResizable(anywheresoftware.b4a.keywords.Common.True);
_frmgooglemap.setTitle("Birdlister - Distribution Results");
_frmgooglemap.SetWindowSizeLimits(600.0,400.0,1600.0,1200.0);
// The map is created with null options and the event name "GoogleMap".
_googlemap.Initialize(ba,"GoogleMap",(anywheresoftware.b4j.objects.GoogleMapWrapper.MapOptionsWrapper)(anywheresoftware.b4a.keywords.Common.Null));
// Fills the pane from 0,0, using the pane's width and height as read at this call.
_panemappane.AddNode((javafx.scene.Node)(_googlemap.getAsPane().getObject()),0.0,0.0,_panemappane.getWidth(),_panemappane.getHeight());
return "";
}
public static String  _datafolder() throws Exception{
// Returns the File.DirData folder for the name "BirdLister".
if (true) return anywheresoftware.b4a.keywords.Common.File.DirData("BirdLister");
return "";
}
// Fills the results table with the birds whose names match any word of the selected row's name.
public static String  _tabmanualincoming_selectedrowchanged(int _row,Object[] _data) throws Exception{
String _birdname = "";
String _search = "";
String[] _terms = null;
String _i = "";
String _s = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_birdname = "";
_search = "";
_terms = new String[(int) (0)];
{
int d0 = _terms.length;
for (int i0 = 0;i0 < d0;i0++) {
_terms[i0] = "";
}
}
;
_i = "";
_s = "";
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The search box and results table are reset before the row check, so a deselection leaves both
// empty.
_txtmanualsearch.setText("");
_tabmanualresults.getItems().Clear();
// Two columns: the visible match text and "Ident", which holds the row's _id; only the first gets
// a fixed width of 300.
_tabmanualresults.SetColumns(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Matching Results","Ident"}));
_tabmanualresults.SetColumnWidth((int) (0),300.0);
// A negative row means no row is selected.
if (_row<0) { 
if (true) return "";};
// Only the first cell of the selected row is used as the bird name.
_birdname = BA.ObjectToString(_data[(int) (0)]);
_txtmanualsearch.setText(_birdname);
_search = "SELECT * FROM t_birds WHERE (";
// Splits on single spaces, so "Common Blackbird" gives two terms. Two spaces in a row give an
// empty term, whose "%%" pattern matches every row.
_terms = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_birdname);
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
for (int index = 0;index < _terms.length;index++) {
_i = _terms[index];
// Each term adds three placeholders and three arguments, so the number of ? always equals the size
// of _args.
_search = _search+" common LIKE ? OR alternate LIKE ? OR scientific LIKE ? OR";
_args.Add((Object)("%"+_i+"%"));
_args.Add((Object)("%"+_i+"%"));
_args.Add((Object)("%"+_i+"%"));
 }
;
_search = _search+" )";
// Removes the dangling OR. For the term "Robin", the query ends "... scientific LIKE ? )" and
// _args holds "%Robin%" three times. Terms are joined by OR, so a bird matching any one term is
// listed.
_search = _search.replace(" OR )"," )");
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The terms are bound as parameters, so the text of the name is not inserted into the SQL string.
_rs = main._sqlcountry.ExecQuery2(_search,_args);
while (_rs.NextRow()) {
// Each row shows "common - scientific", and its _id goes into the Ident column.
_s = _rs.GetString("common")+" - "+_rs.GetString("scientific");
_tabmanualresults.getItems().Add(new Object[]{(Object)(_s),(Object)(_rs.GetInt("_id"))});
 }
;
_rs.Close();
return "";
}

}
