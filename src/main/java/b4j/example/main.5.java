/*
 * Runs the screens of a JavaFX bird-checklist app on the B4J runtime. Static fields hold the open
 * sightings and countries databases, the UI controls and state shared between calls, and the
 * methods read or write those databases to fill tables, lists and canvases. _loadclassiclist
 * builds checklist rows whose checkbox carries a _tagger tag; toggling a box runs
 * _checklistcheck_checkedchange, which inserts or deletes sightings and refreshes the seen count.
 * _drawmap and _drawspread paint canvases from image files and per-bird counts, and _drawspread
 * also refills birdIds and sets gridWidth and gridHeight. The databases, lists, pdf and control
 * fields must be set before these methods run, as each method uses them without checks.
 */
package b4j.example;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.CanvasWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.GoogleMapWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;

import javafx.application.Application;
import uk.co.jalmevik.b4j.pdfjet.PDFWrapper;

public class main extends Application {
    /**
     * Runtime context for this class; CheckboxWrapper.Initialize and LoadLayout take it so events
     * with prefixes such as ChecklistCheck and CountryPanel reach methods here.
     */
    public static BA ba = new FxBA("b4j.example", "b4j.example.main", null);
	public static JFX jfxHelper;
	
	public static SQL db;
	public static SQL countriesDb;
	
	public static PDFWrapper pdf;
	
	public static CanvasWrapper _canvmainmap;
	
	public static String searchText;
	public static boolean searchActive;
	
	public static String countryCode;
	
	public static String mapDir;
	
	public static String pdfPath;
	
	public static String flagDir;
	
	/**
	 * Holds map Marker objects; _clearmarkers removes each one from the map and then empties the
	 * list.
	 */
	public static List markers;
	/**
	 * Refilled by _drawspread in the order the squares are drawn, so entry i belongs to the square
	 * at row i / gridWidth and column i % gridWidth.
	 */
	public static List birdIds;
	
	/**
	 * gridWidth is squares per row; gridHeight is species count divided by that and truncated,
	 * e.g. 450 species at 20 per row gives 22 while squares fill rows 0 to 22.
	 */
	public static int gridWidth;
	public static int gridHeight;
	
	/**
	 * Tag on each checklist checkbox: Item is the bird's t_birds _id, Selected the checked state
	 * last written to the database.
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
        }
	}
	
	public static anywheresoftware.b4j.objects.ListViewWrapper _lstchoosecountry = null;
	public static anywheresoftware.b4j.objects.ImageViewWrapper _imgchoosecountry = null;
	public static anywheresoftware.b4j.objects.CanvasWrapper _canvcountryspread = null;
	public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtinfosize = null;
	public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtinfoseen = null;
	public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtinfosightings = null;
	public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtinfobirds = null;
	public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtinfophotospec = null;
	public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtinfophotos = null;
	public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtinfobirdname = null;
	public static anywheresoftware.b4j.objects.TableViewWrapper _tableaddlist = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _labcheckcount = null;
	public static anywheresoftware.b4j.objects.TableViewWrapper _tableclassiclist = null;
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
main.db.ExecNonQuery2("INSERT INTO sightings (_bird,viewtype,date,time,counted,latitude,longitude,note) VALUES (?,?,?,?,?,?,?,?)",(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(tagger.Item),BA.NumberToString(5),anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),BA.NumberToString(1),"","",""})));
Sender.setText(" Seen on "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 }else {
// Unchecking deletes every sighting of that bird, including ones not added through this checkbox.
main.db.ExecNonQuery("DELETE FROM sightings WHERE _bird='"+BA.NumberToString(tagger.Item)+"'");
Sender.setText("");
 };
// Label shows how many distinct birds have at least one sighting.
_labcheckcount.setText(main.db.ExecQuerySingleResult("SELECT COUNT( DISTINCT _bird) FROM sightings"));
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
final int limit3 = (int) (main.markers.getSize()-1);
i = (int) (0) ;
for (;i <= limit3 ;i = i + step3 ) {
m.setObject((com.lynden.gmapsfx.javascript.object.Marker)(main.markers.Get(i)));
m.Remove();
 }
};
main.markers.Clear();
return "";
}
public static String  _initaddlist() throws Exception{
_tableaddlist.getItems().Clear();
// Setting value "0" puts the scientific name before the common name; any other value puts the
// common name first.
if ((_getsetting("Species Name")).equals("0")) { 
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
fostream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.GetFileParent(main.pdfPath),anywheresoftware.b4a.keywords.Common.File.GetName(main.pdfPath),anywheresoftware.b4a.keywords.Common.False);
main.pdf.Initialize("PDFjetPDF1",(java.io.OutputStream)(fostream.getObject()));
main.pdf.SetAuthor("Alex Sample");
main.pdf.SetSubject("BirdLister Forms");
main.pdf.SetTitle(anywheresoftware.b4a.keywords.Common.File.GetName(main.pdfPath));
// Returns the shared pdf field itself, now bound to the new output stream.
return main.pdf;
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
main._canvmainmap.DrawImage((javafx.scene.image.Image)(main.jfxHelper.LoadImage(main.mapDir,"map_"+main.countryCode+".png").getObject()),(double) (0),(double) (0),w,w);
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
main._canvmainmap.DrawImage((javafx.scene.image.Image)(main.jfxHelper.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"map_"+anywheresoftware.b4a.keywords.Common.NumberFormat(sq,(int) (2),(int) (0))+".png").getObject()),(double) (x*wi),(double) (y*wi),(double) (wi),(double) (wi));
 };
i = (int) (i+1);
 }
};
 }
};
// Style 1 lays the _mar image over the tiles; any other style uses the _ovl image.
if (style==1) { 
main._canvmainmap.DrawImage((javafx.scene.image.Image)(main.jfxHelper.LoadImage(main.mapDir,"map_"+main.countryCode+"_mar.png").getObject()),(double) (0),(double) (0),w,w);
 }else {
main._canvmainmap.DrawImage((javafx.scene.image.Image)(main.jfxHelper.LoadImage(main.mapDir,"map_"+main.countryCode+"_ovl.png").getObject()),(double) (0),(double) (0),w,w);
 };
 };
return "";
}
public static String  _loadclassiclist() throws Exception{
SQL.ResultSetWrapper rs = null;
CheckboxWrapper c = null;
_tagger tagger = null;
_tableclassiclist.getItems().Clear();
if ((_getsetting("Species Name")).equals("0")) { 
_tableclassiclist.SetColumns((anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Scientific","Common","Bird Seen"})));
 }else {
_tableclassiclist.SetColumns((anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Common","Scientific","Bird Seen"})));
 };
// The search matches the common or alternate name containing searchText anywhere, via the %
// wildcards; the scientific name is not searched.
if (main.searchActive) { 
rs = main.db.ExecQuery2("SELECT * FROM t_birds WHERE common LIKE ? OR alternate LIKE ? ORDER BY _id",(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"%"+main.searchText+"%","%"+main.searchText+"%"})));
 }else {
rs = main.db.ExecQuery("SELECT * FROM t_birds ORDER BY _id");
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
switch ((int) Double.parseDouble(main.db.ExecQuerySingleResult("SELECT COUNT(*) FROM sightings WHERE _bird='"+BA.NumberToString(rs.GetInt("_id"))+"'"))) {
case 0: {
c.setChecked(anywheresoftware.b4a.keywords.Common.False);
tagger.Selected = anywheresoftware.b4a.keywords.Common.False;
c.setText("");
 break; }
case 1: {
c.setChecked(anywheresoftware.b4a.keywords.Common.True);
tagger.Selected = anywheresoftware.b4a.keywords.Common.True;
// With exactly one sighting its stored date is shown.
c.setText(" Seen on "+main.db.ExecQuerySingleResult("SELECT date FROM sightings WHERE _bird='"+BA.NumberToString(rs.GetInt("_id"))+"'"));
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
if ((_getsetting("Species Name")).equals("0")) { 
// The row order follows the same setting as the column headers, with the checkbox control in the
// third column.
_tableclassiclist.getItems().Add(new Object[]{rs.GetString("scientific"),rs.GetString("common"),(Object)(c.getObject())});
 }else {
_tableclassiclist.getItems().Add(new Object[]{rs.GetString("common"),rs.GetString("scientific"),(Object)(c.getObject())});
 };
 }
;
_labcheckcount.setText(main.db.ExecQuerySingleResult("SELECT COUNT( DISTINCT _bird) FROM sightings"));
return "";
}
public static String  _loadcountries() throws Exception{
SQL.ResultSetWrapper rs = null;
PaneWrapper.AnchorPaneWrapper ap = null;
_lstchoosecountry.getItems().Clear();
// Countries are listed alphabetically; each row is a CountryPanel layout tagged with the country's
// filename.
rs = main.countriesDb.ExecQuery("SELECT * FROM countries ORDER BY country");
while (rs.NextRow()) {
ap = new PaneWrapper.AnchorPaneWrapper();
ap.Initialize(ba,"CountryPanel");
ap.LoadLayout(ba,"CountryPanel");
ap.setTag((Object)(rs.GetString("filename")));
// internal = 1 loads the top_<filename>.png image from the assets; any other value loads it from
// flagDir.
if (rs.GetInt("internal")==1) { 
_imgchoosecountry.SetImage((javafx.scene.image.Image)(main.jfxHelper.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"top_"+BA.ObjectToString(ap.getTag())+".png").getObject()));
 }else {
_imgchoosecountry.SetImage((javafx.scene.image.Image)(main.jfxHelper.LoadImage(main.flagDir,"top_"+BA.ObjectToString(ap.getTag())+".png").getObject()));
 };
_lstchoosecountry.getItems().Add((Object)(ap.getObject()));
 }
;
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
int specs = (int)(Double.parseDouble(main.db.ExecQuerySingleResult("SELECT COUNT(*) FROM t_birds")));
int spsr = (int)(Double.parseDouble(main.db.ExecQuerySingleResult("SELECT COUNT( DISTINCT _bird) FROM sightings")));
int sigs = (int)(Double.parseDouble(main.db.ExecQuerySingleResult("SELECT COUNT(*) FROM sightings")));
int indc = (int)(Double.parseDouble(main.db.ExecQuerySingleResult("SELECT TOTAL(counted) FROM sightings")));
int photx = (int)(Double.parseDouble(main.db.ExecQuerySingleResult("SELECT COUNT( DISTINCT _bird) FROM photos")));
int phots = (int)(Double.parseDouble(main.db.ExecQuerySingleResult("SELECT COUNT(*) FROM photos")));
_txtinfosize.setText(BA.NumberToString(specs));
_txtinfoseen.setText(BA.NumberToString(spsr));
_txtinfosightings.setText(BA.NumberToString(sigs));
_txtinfobirds.setText(BA.NumberToString(indc));
_txtinfophotospec.setText(BA.NumberToString(photx));
_txtinfophotos.setText(BA.NumberToString(phots));
// Number of squares per row grows with the size of the list
if (specs<500) { 
w = (int) (20);
 }else {
if (specs>1000) { 
w = (int) (40);
 }else {
w = (int) (30);
 }}
;
// Example: 750 species gives w 30, wc = 480/30 = 16, hr = 750/30 = 25 and h = 480/26 = 18, so 26
// rows of 16 by 18 pixel cells.
wc = (int) (480/(double)w);
hr = (int) (specs/(double)w);
h = (int) (480/(double)(hr+1));
rs = main.db.ExecQuery("SELECT _id FROM t_birds");
// Cleared here so the list holds only this run's ids, in square order.
main.birdIds.Clear();
while (rs.NextRow()) {
main.birdIds.Add((Object)(rs.GetInt("_id")));
// Square colour: gray = not seen, green = seen once, yellow = seen more than once
switch ((int) Double.parseDouble(main.db.ExecQuerySingleResult("SELECT COUNT(*) FROM sightings WHERE _bird='"+BA.NumberToString(rs.GetInt("_id"))+"'"))) {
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
switch ((int) Double.parseDouble(main.db.ExecQuerySingleResult("SELECT COUNT(*) FROM photos WHERE _bird='"+BA.NumberToString(rs.GetInt("_id"))+"'"))) {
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
main.gridWidth = w;
main.gridHeight = hr;
// Empties the bird name field.
_txtinfobirdname.setText("");
return "";
}
}
