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
package b4j.example;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import javafx.application.Application;

/**
 * Every member is static, so each event handler reads and writes the same state.
 */
public class main extends Application{
	/**
	 * Runtime context passed to panel initialisation and layout loading.
	 */
	public static BA ba = new FxBA("b4j.example", "b4j.example.main", null);
    
	public static anywheresoftware.b4j.objects.JFX _vvvvvvvvvvv1;
	// birds database (t_birds, sightings, photos)
	public static anywheresoftware.b4j.objects.SQL _vvvvvvv6;
	// settings database (globals)
	public static anywheresoftware.b4j.objects.SQL _vvvvvvvvvv0;
	// life list database (lifers)
	public static anywheresoftware.b4j.objects.SQL _vvvvvvvv1;
	public static anywheresoftware.b4j.objects.GoogleMapWrapper _vvvvvv1;
	public static anywheresoftware.b4j.objects.Form _vvvvvvvvvvvv2;
	/**
	 * Holds one BirdPanel per species, each tagged with that bird's integer id.
	 */
	public static anywheresoftware.b4j.objects.ListViewWrapper _listmain;
	/**
	 * Holds one ListPanel per family, each tagged with the stored family string.
	 */
	public static anywheresoftware.b4j.objects.ListViewWrapper _listfamily;
	public static anywheresoftware.b4j.objects.LabelWrapper _labmainspecies;
	public static anywheresoftware.b4j.objects.LabelWrapper _labmainfamilylist;
	public static anywheresoftware.b4j.objects.LabelWrapper _labmainfamily;
	public static anywheresoftware.b4j.objects.LabelWrapper _labmaincommon;
	public static anywheresoftware.b4j.objects.LabelWrapper _labmainscientific;
	public static anywheresoftware.b4j.objects.LabelWrapper _labmaindescript;
	public static anywheresoftware.b4j.objects.LabelWrapper _labsightingcount;
	public static anywheresoftware.b4j.objects.LabelWrapper _labsightingbirds;
	public static anywheresoftware.b4j.objects.CanvasWrapper _canvmainmap;
	public static anywheresoftware.b4j.objects.TableViewWrapper _tablesightings;
	public static anywheresoftware.b4j.objects.ScrollPaneWrapper _scrlmainphotos;
	public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _txtsysnotes;
	public static anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _panemainscroll;
	public static anywheresoftware.b4j.objects.LabelWrapper _labcommon;
	public static anywheresoftware.b4j.objects.LabelWrapper _labscientific;
	public static anywheresoftware.b4j.objects.LabelWrapper _labfamily;
	/**
	 * Raw search text, used in LIKE patterns only while the filter flag is true.
	 */
	public static String _filter;
	// search filter active
	public static boolean _vvvvvvvvv6;
	// id of the selected bird
	public static int _vvvvvvvv5;
	// map code, part of the map image file name
	public static String _vvvvvv6;
	// folder of the map images
	public static String _vvvvvvvvvvv2;
	// map image available
	public static boolean _vvvvvvvvvvv5;
	// photo cell width and height
	public static int _vvvvvvvvvvv6;
	/**
	 * Photo cell height; the grid steps rows by this value.
	 */
	public static int _vvvvvvvvvvv0;
	// incoming records, each a String array
	public static anywheresoftware.b4a.objects.collections.List _vvvvvvvv7;
	// record count and current record index
	public static int _vvvvvvvv0;
	public static int _vvvvvvvvv1;
	// id of the bird selected in the life list
	public static int _vvvvvvvvvvvv1;
	public static anywheresoftware.b4j.objects.ImageViewWrapper _imgphotothumb;
	public static anywheresoftware.b4j.objects.LabelWrapper _labphototitle;
	public static anywheresoftware.b4j.objects.CanvasWrapper _canvsightgraph;
	public static anywheresoftware.b4j.objects.LabelWrapper _lablifecount;
	public static anywheresoftware.b4j.objects.TableViewWrapper _tablelifelist;
	public static anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _radsetfamily1;
	public static anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _radsetspecies1;
	public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtmanualposition;
	public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtmanualoutof;
	public static anywheresoftware.b4j.objects.TableViewWrapper _tabmanualincoming;
	public static anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _radsetfilter1;
	public static graphics _vvvvvvvvvvv7;



/**
 * Tag placed on each photo panel: Item is the photo row id and Selected starts false.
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
/**
 * Rebuilds the family list under the current filter and then resets the species list, the detail
 * labels and the map, because no species is selected any more.
 */
public static String  _vvv0() throws Exception{
String _sql = "";
String _tmp = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _args = null;
String[] _tmpsplit = null;
anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _panellbl = null;
_listfamily.getItems().Clear();
if (_vvvvvvvvv6) {
// A setting of "0" matches the whole filter as one substring. Any other value, including "" for a
// missing setting, matches each space-separated word.
if ((_vvvvv1("Search Rule")).equals("0")) {
_sql = "SELECT DISTINCT family FROM t_birds WHERE common LIKE ? OR alternate LIKE ? ORDER BY _id";
_rs = _vvvvvvv6.ExecQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"%"+_filter+"%","%"+_filter+"%"}));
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
_rs = _vvvvvvv6.ExecQuery2(_sql,_args);
 };
 }else {
_rs = _vvvvvvv6.ExecQuery("SELECT DISTINCT family FROM t_birds ORDER BY _id");
 };
while (_rs.NextRow()) {
_panellbl = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_panellbl.Initialize(ba,"PanFamily");
// LoadLayout binds _labfamily to the label inside the panel just loaded, so the setText below
// fills this row only.
_panellbl.LoadLayout(ba,"ListPanel");
_tmp = _rs.GetString("family");
_panellbl.setTag((Object)(_tmp));
if ((_vvvvv1("Family Name")).equals("0")) {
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
_listmain.getItems().Clear();
_labmainfamily.setText("Please Select A Species");
_labmaincommon.setText("");
_labmainscientific.setText("");
_labmaindescript.setText("");
_txtsysnotes.setText("");
// The map image is drawn at a fixed 480 by 480 on the canvas. When no map is available, the asset
// placeholder is drawn instead.
if (_vvvvvvvvvvv5) {
_canvmainmap.DrawImage((javafx.scene.image.Image)(anywheresoftware.b4j.objects.JFX.LoadImage(_vvvvvvvvvvv2,"map_"+_vvvvvv6+".png").getObject()),(double) (0),(double) (0),(double) (480),(double) (480));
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
public static String  _vvvv1() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _nlifers = 0;
_tablelifelist.getItems().Clear();
if ((_vvvvv1("Species Name")).equals("0")) {
_tablelifelist.SetColumns(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Family","Scientific","Common"}));
 }else {
_tablelifelist.SetColumns(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Family","Common","Scientific"}));
 };
_rs = _vvvvvvvv1.ExecQuery("SELECT * FROM lifers");
while (_rs.NextRow()) {
if ((_vvvvv1("Species Name")).equals("0")) {
_tablelifelist.getItems().Add(new String[]{_rs.GetString("family"),_rs.GetString("scientific"),_rs.GetString("common")});
 }else {
_tablelifelist.getItems().Add(new String[]{_rs.GetString("family"),_rs.GetString("common"),_rs.GetString("scientific")});
 };
 }
;
// COUNT(*) comes back as text, so it is parsed as a double and then truncated to int.
_nlifers = (int)(Double.parseDouble(_vvvvvvvv1.ExecQuerySingleResult("SELECT COUNT(*) FROM lifers")));
_lablifecount.setText(BA.NumberToString(_nlifers));
return "";
}
/**
 * Lists the species of one family, applying the same filter rules as the family list. The family
 * parameter must be the stored tag value, not the swapped display text.
 */
public static String  _vvvv2(String _family) throws Exception{
String _sql = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _panellbl = null;
String[] _tmpsplit = null;
_listmain.getItems().Clear();
if (_vvvvvvvvv6) {
if ((_vvvvv1("Search Rule")).equals("0")) {
_sql = "SELECT * FROM t_birds WHERE family=? AND ( common LIKE ? OR alternate LIKE ? )";
_rs = _vvvvvvv6.ExecQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_family,"%"+_filter+"%","%"+_filter+"%"}));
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
_rs = _vvvvvvv6.ExecQuery2(_sql,_args);
 };
 }else {
_rs = _vvvvvvv6.ExecQuery2("SELECT * FROM t_birds WHERE family=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_family}));
 };
while (_rs.NextRow()) {
_panellbl = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_panellbl.Initialize(ba,"BirdPanel");
_panellbl.LoadLayout(ba,"BirdPanel");
// the tag holds the bird id
_panellbl.setTag((Object)(_rs.GetInt("_id")));
// With setting "0", the first label shows the scientific name and the second shows the common
// name. With any other setting, the two are reversed.
if ((_vvvvv1("Species Name")).equals("0")) {
_labcommon.setText(_rs.GetString("scientific"));
_labscientific.setText(_rs.GetString("common"));
 }else {
_labcommon.setText(_rs.GetString("common"));
_labscientific.setText(_rs.GetString("scientific"));
 };
_listmain.getItems().Add((java.lang.Object)(_panellbl.getObject()));
 }
;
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
public static String  _vvvv3() throws Exception{
int _i = 0;
String[] _tmp = null;
// The cursor is zero-based but shown one-based: index 0 appears as record 1 of the total.
_txtmanualposition.setText(BA.NumberToString(_vvvvvvvvv1+1));
_txtmanualoutof.setText(BA.NumberToString(_vvvvvvvv0));
_tabmanualincoming.getItems().Clear();
// The column header uses the zero-based index with no space, for example "Current Record0".
_tabmanualincoming.SetColumns(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Current Record"+BA.NumberToString(_vvvvvvvvv1)}));
_tmp = (String[])(_vvvvvvvv7.Get(_vvvvvvvvv1));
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
public static String  _vvvv4() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
double _lat = 0;
double _lon = 0;
anywheresoftware.b4j.objects.GoogleMapWrapper.CameraPositionWrapper _cam = null;
_vvv1();
_rs = _vvvvvvv6.ExecQuery("SELECT * FROM sightings WHERE _bird='"+BA.NumberToString(_vvvvvvvv5)+"'");
while (_rs.NextRow()) {
_lat = _rs.GetDouble("latitude");
_lon = _rs.GetDouble("longitude");
// A marker is added only if both coordinates, turned into text, pass IsNumber.
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_lat)) && anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_lon))) {
_vv7(_rs.GetString("counted")+" Birds",_lat,_lon);
 };
 }
;
// camera goes to the last sighting read
_cam = new anywheresoftware.b4j.objects.GoogleMapWrapper.CameraPositionWrapper();
// With no sightings, the coordinates keep their initial 0, 0, and the camera goes there at zoom
// 10.
_cam.Initialize(_lat,_lon,10);
_vvvvvv1.MoveCamera(_cam);
return "";
}
/**
 * Clears the photo pane and lays out one panel per photo of the selected bird, filling the pane
 * row by row.
 */
public static String  _vvvv5() throws Exception{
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
_ncols = (int) ((double) (int) (_panemainscroll.getWidth()-12)/_vvvvvvvvvvv6);
_nc = (int) (0);
_nr = (int) (0);
_rs = _vvvvvvv6.ExecQuery("SELECT * FROM photos WHERE _bird='"+BA.NumberToString(_vvvvvvvv5)+"'");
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
_img = graphics._v0(_rs.GetBlob("thumb"));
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
_cpane.AddNode((javafx.scene.Node)(_panelphoto.getObject()),(_nc*_vvvvvvvvvvv6),(_nr*_vvvvvvvvvvv0),_vvvvvvvvvvv6-1,_vvvvvvvvvvv0-1);
_nc = (int) (_nc+1);
 }
;
// The pane is sized to the rows used. With no photos it is still one cell high.
_cpane.setPrefHeight((_nr+1)*_vvvvvvvvvvv0);
return "";
}
/**
 * Same marker and camera steps as the selected-bird map, but keyed by the bird chosen in the life
 * list.
 */
public static String  _vvvv6() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
double _lat = 0;
double _lon = 0;
anywheresoftware.b4j.objects.GoogleMapWrapper.CameraPositionWrapper _cam = null;
_vvv1();
_rs = _vvvvvvv6.ExecQuery("SELECT * FROM sightings WHERE _bird='"+BA.NumberToString(_vvvvvvvvvvvv1)+"'");
while (_rs.NextRow()) {
_lat = _rs.GetDouble("latitude");
_lon = _rs.GetDouble("longitude");
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_lat)) && anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_lon))) {
_vv7(_rs.GetString("counted")+" Birds",_lat,_lon);
 };
 }
;
_cam = new anywheresoftware.b4j.objects.GoogleMapWrapper.CameraPositionWrapper();
_cam.Initialize(_lat,_lon,10);
_vvvvvv1.MoveCamera(_cam);
return "";
}
public static String  _vvvv7() throws Exception{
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
_maxcount = (int)(Double.parseDouble(_vvvvvvv6.ExecQuerySingleResult("SELECT MAX(counted) FROM sightings WHERE _bird='"+BA.NumberToString(_vvvvvvvv5)+"'")));
_ncounts = (int)(Double.parseDouble(_vvvvvvv6.ExecQuerySingleResult("SELECT COUNT(counted) FROM sightings WHERE _bird='"+BA.NumberToString(_vvvvvvvv5)+"'")));
if (_ncounts>0) {
// Sizes are truncated to whole pixels. With 3 sightings and a maximum count of 7, bars are 193
// wide and each unit is 54 high.
_barwidth = (int) (580.0/_ncounts);
_unitheight = (int) (380.0/_maxcount);
_rs = _vvvvvvv6.ExecQuery("SELECT counted FROM sightings WHERE _bird='"+BA.NumberToString(_vvvvvvvv5)+"'");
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
public static String  _vvvv0() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _nsightings = 0;
int _nbirds = 0;
String _type = "";
_rs = _vvvvvvv6.ExecQuery("SELECT * FROM sightings WHERE _bird='"+BA.NumberToString(_vvvvvvvv5)+"'");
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
_vvvvv5("Family Name","0");
 }else {
_vvvvv5("Family Name","1");
 };
if (_radsetspecies1.getSelected()) {
_vvvvv5("Species Name","0");
 }else {
_vvvvv5("Species Name","1");
 };
if (_radsetfilter1.getSelected()) {
_vvvvv5("Search Rule","0");
 }else {
_vvvvv5("Search Rule","1");
 };
_vvv0();
return "";
}
/**
 * Callers test only for "0", so a missing item, returned as "", behaves like the "1" choice.
 */
public static String  _vvvvv1(String _item) throws Exception{
String _property = "";
// reads a setting from the globals table, "" when it is missing
_property = _vvvvvvvvvv0.ExecQuerySingleResult("SELECT property FROM globals WHERE item='"+_item+"'");
if (_property==null) {
return "";
 };
return _property;
}
public static String  _imgabout_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
// Closes the form held in _vvvvvvvvvvvv2.
_vvvvvvvvvvvv2.Close();
return "";
}
public static String  _imgmaincountry_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
// Only a single click opens the country action. Double clicks are ignored here.
if (_event.getClickCount()==1) {
_mnufilecountry_action();
 };
return "";
}
}
