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
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CanvasWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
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
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.WebViewWrapper;

import com.AB.ABZipUnzip.ABZipUnzip;

import javafx.application.Application;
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
    public static BA ba = new FxBA("b4j.example", "b4j.example.main", null);
    /**
     * Starts null and is set to null again in the static block, so any call through __c depends on
     * another assignment happening first.
     */
    public static Common __c = null;
    /**
     * JFX reference that starts null; nothing in this class creates one.
     */
    public static JFX _vvvvvvvvvvv1 = null;
    /**
     * Five SQL handles, each null until assigned; this class opens no connection, so using any of
     * them before assignment throws a NullPointerException.
     */
    public static SQL _vvvvvvv6 = null;
    public static SQL _vvvvvvvvv3 = null;
    public static SQL _vvvvvvvvvv0 = null;
    public static SQL _vvvvvvvvvv1 = null;
    public static SQL _vvvvvvvv1 = null;
    /**
     * Library helpers for drag and drop, PDF constants and writer, message boxes with their
     * response value, and zip handling all start null, and this class constructs none of them.
     */
    public static DragDrop _vvvvvv5 = null;
    public static Constants _vvvvvvvv3 = null;
    public static PDFWrapper _vvvvvvvv2 = null;
    public static Msgboxes _vvvvvvvvvvvv3 = null;
    public static Msgboxes.DialogResponses _vvvvvvvvvvvv6 = null;
    public static ABZipUnzip _vvvvvvvvvvvv5 = null;
    /**
     * Map view wrapper, null until some other code assigns one.
     */
    public static GoogleMapWrapper _vvvvvv1 = null;
    /**
     * Seventeen Form references, all null at load, so no window object exists until code creates
     * one and stores it in one of these fields.
     */
    public static Form _vvvvvv2 = null;
    public static Form _vvvvvvvvvv6 = null;
    public static Form _vvvvvvvvvvvv4 = null;
    public static Form _vvvvvvvvv0 = null;
    public static Form _vvvvvvvvvv5 = null;
    public static Form _vvvvvvvvvv2 = null;
    public static Form _vvvvvvvvvvvv2 = null;
    public static Form _vvvvvvv7 = null;
    public static Form _vvvvvvvvv5 = null;
    public static Form _vvvvvvv4 = null;
    public static Form _vvvvvvvvv4 = null;
    public static Form _vvvvvvvv6 = null;
    public static Form _vvvvvvvvv7 = null;
    public static Form _vvvvvvv3 = null;
    public static Form _vvvvvvvvvv3 = null;
    public static Form _vvvvvvvvv2 = null;
    public static Form _vvvvvvvvvv4 = null;
    /**
     * Control references from here on start null and hold nothing until assigned; event code that
     * reads one earlier fails on the null.
     */
    public static ListViewWrapper _listmain = null;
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
    public static String _filter = "";
    /**
     * Scalar state starts with booleans false, ints 0, the long 0L and strings empty. Reading any
     * of them before assignment therefore yields these values instead of failing.
     */
    public static boolean _vvvvvvvvv6 = false;
    public static String _vvvvvvv2 = "";
    public static boolean _vvvvvvv1 = false;
    public static int _vvvvvvvv5 = 0;
    public static String _vvvvvv6 = "";
    public static String _vvvvvvvv4 = "";
    public static String _vvvvvvvvvvv2 = "";
    public static boolean _vvvvvvvvvvv5 = false;
    public static int _vvvvvvvvvvv6 = 0;
    public static int _vvvvvvvvvvv0 = 0;
    public static long _vvvvvvvvvvvv7 = 0L;
    public static String _vvvvvvv0 = "";
    public static String _vvvvvv4 = "";
    public static String _vvvvvv3 = "";
    public static String _vvvvvvv5 = "";
    /**
     * _vvvvvvvv7, _vvvvv0 and _vvvvvv7 are List wrappers that start null, unlike the empty strings
     * around them. Each must be given a List before any of its methods is called.
     */
    public static List _vvvvvvvv7 = null;
    public static int _vvvvvvvv0 = 0;
    public static int _vvvvvvvvv1 = 0;
    public static List _vvvvv0 = null;
    public static List _vvvvvv7 = null;
    public static int _vvvvvvvvvvvv1 = 0;
    public static int _vvvvvvvvvvv3 = 0;
    public static int _vvvvvvvvvvv4 = 0;
    public static int _vvvvvvvvvvvv0 = 0;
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
    public static datepicker _vvvvvvvvvv7 = null;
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
    public static ComboBoxWrapper _cmbexportpagecount = null;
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
    public static TableViewWrapper _tabcsvselect = null;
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
    public static graphics _vvvvvvvvvvv7 = null;
    public static tabviewtools _vvvvvv0 = null;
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
        _vvvvvvvvvvv1 = null;
        _vvvvvvv6 = null;
        _vvvvvvvvv3 = null;
        _vvvvvvvvvv0 = null;
        _vvvvvvvvvv1 = null;
        _vvvvvvvv1 = null;
        _vvvvvv5 = null;
        _vvvvvvvv3 = null;
        _vvvvvvvv2 = null;
        _vvvvvvvvvvvv3 = null;
        _vvvvvvvvvvvv6 = null;
        _vvvvvvvvvvvv5 = null;
        _vvvvvv1 = null;
        // The Form references go back to null, so no window object survives class initialisation.
        _vvvvvv2 = null;
        _vvvvvvvvvv6 = null;
        _vvvvvvvvvvvv4 = null;
        _vvvvvvvvv0 = null;
        _vvvvvvvvvv5 = null;
        _vvvvvvvvvv2 = null;
        _vvvvvvvvvvvv2 = null;
        _vvvvvvv7 = null;
        _vvvvvvvvv5 = null;
        _vvvvvvv4 = null;
        _vvvvvvvvv4 = null;
        _vvvvvvvv6 = null;
        _vvvvvvvvv7 = null;
        _vvvvvvv3 = null;
        _vvvvvvvvvv3 = null;
        _vvvvvvvvv2 = null;
        _vvvvvvvvvv4 = null;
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
        _vvvvvvvvv6 = false;
        _vvvvvvv2 = "";
        _vvvvvvv1 = false;
        _vvvvvvvv5 = 0;
        _vvvvvv6 = "";
        _vvvvvvvv4 = "";
        _vvvvvvvvvvv2 = "";
        _vvvvvvvvvvv5 = false;
        _vvvvvvvvvvv6 = 0;
        _vvvvvvvvvvv0 = 0;
        _vvvvvvvvvvvv7 = 0L;
        _vvvvvvv0 = "";
        _vvvvvv4 = "";
        _vvvvvv3 = "";
        _vvvvvvv5 = "";
        // The List fields are cleared to null again, leaving them unusable until something assigns
        // a List.
        _vvvvvvvv7 = null;
        _vvvvvvvv0 = 0;
        _vvvvvvvvv1 = 0;
        _vvvvv0 = null;
        _vvvvvv7 = null;
        _vvvvvvvvvvvv1 = 0;
        _vvvvvvvvvvv3 = 0;
        _vvvvvvvvvvv4 = 0;
        _vvvvvvvvvvvv0 = 0;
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
        _vvvvvvvvvv7 = null;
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
        _vvvvvvvvvvv7 = null;
        _vvvvvv0 = null;
    }
}
