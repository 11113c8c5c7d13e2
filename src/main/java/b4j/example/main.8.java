/*
 * Handles the menus and mouse events of a JavaFX bird-sighting window, reading and writing
 * sightings and photos in a per-country SQLite database and refreshing the views afterwards. Every
 * handler works on static fields, so the forms, the open databases, the current bird id, the grid
 * layout and the last pointer and resize state are shared by all of them. Photo tiles in the
 * scroll pane are AnchorPanes tagged with a _tagger holding a photo id and a selection flag, and
 * the select, delete, locate and show handlers each find their tiles by scanning the pane for that
 * tag. _vvvvv3 switches which country database and image folder are in use. The statistics grid
 * handlers turn pointer positions into indexes into the bird id list _vvvvvv7.
 */
package b4j.example;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CanvasWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.GoogleMapWrapper;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.ScrollPaneWrapper;
import anywheresoftware.b4j.objects.Shell;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import javafx.application.Application;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

public class main extends Application {
    /**
     * Process-level BA context, built from this package and class name; it is handed to Shell.Run
     * and to Common.Sender.
     */
    public static BA ba = new FxBA("b4j.example", "b4j.example.main", null);
    public static JFX _vvvvvvvvvvv1;
    /**
     * Database of the current country, reopened by _vvvvv3 and queried by every sighting and photo
     * handler.
     */
    public static SQL _vvvvvvv6;
    /**
     * Database holding the countries table, which _vvvvv3 reads for each country's internal,
     * mapping and name values.
     */
    public static SQL _vvvvvvvvv3;
    public static GoogleMapWrapper _vvvvvv1;
    public static Form _vvvvvvvvvv6;
    public static Form _vvvvvvvvv0;
    public static Form _vvvvvvvvv5;
    public static Form _vvvvvvvvvv3;
    public static Form _vvvvvvvvvv4;
    public static TableViewWrapper _tablesightings;
    public static ScrollPaneWrapper _scrlmainphotos;
    public static ImageViewWrapper _imgmaincountry;
    /**
     * Bird id used by the sighting clear and log handlers as the _bird value.
     */
    public static int _vvvvvvvv5;
    /**
     * Country name read from the countries table; it is appended to the sightings map window
     * title.
     */
    public static String _vvvvvvvv4;
    public static String _vvvvvvvvvvv2;
    /**
     * Set from the country's mapping column: true only when that value parses to 1.
     */
    public static boolean _vvvvvvvvvvv5;
    /**
     * Time in milliseconds of the last resize-driven redraw, used to throttle
     * _panemainscroll_resize.
     */
    public static long _vvvvvvvvvvvv7;
    /**
     * File path checked by the PDF completion handler; its parent and name form the URI that is
     * opened.
     */
    public static String _vvvvvvv0;
    /**
     * Directory holding the per-country .sqlite files.
     */
    public static String _vvvvvv3;
    /**
     * Bird ids in grid order: cell index row * columns + column selects the entry.
     */
    public static List _vvvvvv7;
    /**
     * Bird id of the grid cell last clicked, used in the quick-info queries.
     */
    public static int _vvvvvvvvvvvv1;
    /**
     * Number of grid columns; the 480-pixel width is divided by it to give the cell width.
     */
    public static int _vvvvvvvvvvv3;
    /**
     * Number of grid rows; the 480-pixel height is divided by it to give the cell height.
     */
    public static int _vvvvvvvvvvv4;
    /**
     * Cell index last seen by the mouse-move handler, so repeated moves inside one cell do
     * nothing.
     */
    public static int _vvvvvvvvvvvv0;
    public static ButtonWrapper.RadioButtonWrapper _radsighttype1;
    public static TextInputControlWrapper.TextFieldWrapper _txtsightcount;
    public static TextInputControlWrapper.TextFieldWrapper _txtsightlat;
    public static TextInputControlWrapper.TextFieldWrapper _txtsightlong;
    public static TextInputControlWrapper.TextAreaWrapper _txtsightnotes;
    public static CanvasWrapper _canvcountrybox;
    public static TextInputControlWrapper.TextFieldWrapper _txtinfobirdname;
    public static LabelWrapper _txtquickfamily;
    public static LabelWrapper _txtquickspecies;
    public static LabelWrapper _txtquickscientific;
    public static LabelWrapper _txtquicksightings;
    public static LabelWrapper _txtquickseen;
    public static LabelWrapper _txtquickphotos;
    private static boolean processGlobalsRun;

    /**
     * Tag attached to each photo tile: Item holds the photo's _id in the photos table and Selected
     * holds whether the tile is currently highlighted.
     */
    public static class _tagger {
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
     * Deletes the photo rows of all selected tiles, then calls _vvvv5. Ids are gathered first and
     * the deletes run only after the scan has finished; with nothing selected no delete runs but
     * _vvvv5 is still called.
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
            _vvvvvvv6.ExecNonQuery("DELETE FROM photos WHERE _id='" + BA.NumberToString(_id) + "'");
        }
        _vvvv5();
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
        String _mypath = _vvvvvvv6.ExecQuerySingleResult("SELECT source FROM photos WHERE _id='"
                + BA.NumberToString(_focusid) + "'");
        Shell _myshell = new Shell();
        _myshell.Initialize("jshell", "explorer.exe", Common.ArrayToList(new String[]{"/select,", _mypath}));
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
        String _mypath = _vvvvvvv6.ExecQuerySingleResult("SELECT source FROM photos WHERE _id='"
                + BA.NumberToString(_focusid) + "'");
        _vvvvvvvvvvv1.ShowExternalDocument(_mypath);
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
        _vvvvvvvvvv6.ShowAndWait();
        return "";
    }

    /**
     * Removes every sighting of the bird in _vvvvvvvv5, then calls _vvvv0.
     */
    public static String _mnusightclear_action() throws Exception {
        _vvvvvvv6.ExecNonQuery("DELETE FROM sightings WHERE _bird='" + BA.NumberToString(_vvvvvvvv5) + "'");
        _vvvv0();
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
        _vvvvvvv6.ExecNonQuery2("DELETE FROM sightings WHERE date=? AND time=?",
                Common.ArrayToList(new Object[]{BA.ObjectToString(_rowobj[0]), BA.ObjectToString(_rowobj[1])}));
        _vvvv0();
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
        _values[0] = BA.NumberToString(_vvvvvvvv5);
        _values[1] = BA.NumberToString(1);
        _values[2] = DateTime.Date(DateTime.getNow());
        _values[3] = DateTime.Time(DateTime.getNow());
        _values[4] = BA.NumberToString(1);
        _values[5] = "";
        _values[6] = "";
        _values[7] = "";
        _vvvvvvv6.ExecNonQuery2("INSERT INTO sightings (_bird,viewtype,date,time,counted,latitude,longitude,note) VALUES (?,?,?,?,?,?,?,?)",
                Common.ArrayToList(_values));
        _vvvv0();
        return "";
    }

    public static String _mnuviewlife_action() throws Exception {
        _vvvv1();
        _vvvvvvvvv5.ShowAndWait();
        return "";
    }

    /**
     * Calls _vvv1, then passes each sighting whose latitude and longitude both pass IsNumber to
     * _vv7 together with the bird's common name, and shows the map window modally.
     */
    public static String _mnuviewmap_action() throws Exception {
        // Start at 0.0 so that with no sightings the camera is placed at latitude 0, longitude 0.
        double _lastlat = 0.0;
        double _lastlng = 0.0;
        _vvv1();
        SQL.ResultSetWrapper _rs = _vvvvvvv6.ExecQuery("SELECT * FROM sightings");
        while (_rs.NextRow()) {
            _lastlat = _rs.GetDouble("latitude");
            _lastlng = _rs.GetDouble("longitude");
            if (Common.IsNumber(BA.NumberToString(_lastlat)) && Common.IsNumber(BA.NumberToString(_lastlng))) {
                _vv7(_vvvvvvv6.ExecQuerySingleResult("SELECT common FROM t_birds WHERE _id='"
                        + BA.NumberToString(_rs.GetInt("_bird")) + "'"), _lastlat, _lastlng);
            }
        }
        // The camera is centred on the last sighting read
        GoogleMapWrapper.CameraPositionWrapper _camera = new GoogleMapWrapper.CameraPositionWrapper();
        // 7 is the zoom level handed to the camera.
        _camera.Initialize(_lastlat, _lastlng, 7);
        _vvvvvv1.MoveCamera(_camera);
        _vvvvvvvvvv4.setTitle("Birdlister - Sightings Log - " + _vvvvvvvv4);
        _vvvvvvvvvv4.ShowAndWait();
        return "";
    }

    public static String _mnuviewstats_action() throws Exception {
        _vvv7();
        _vvvvvvvvv0.ShowAndWait();
        return "";
    }

    /**
     * Switches to the country whose files share the base name _inputfile: closes the open
     * database, opens <_inputfile>.sqlite in _vvvvvv3, and makes sure the photos table exists
     * before any query touches it. The countries row for that filename then sets the image
     * directory, the mapping flag, the header image and the country name. The view is refreshed
     * through _vvv0 only when _refreshview is true.
     */
    public static String _vvvvv3(String _inputfile, boolean _refreshview) throws Exception {
        _vvvvvvv6.Close();
        _vvvvvvv6.InitializeSQLite(_vvvvvv3, _inputfile + ".sqlite", false);
        _vvvvvvv6.ExecNonQuery("CREATE TABLE IF NOT EXISTS photos (_id INTEGER PRIMARY KEY, _bird INTEGER, source TEXT, title TEXT, thumb BLOB)");
        // The value is parsed as a double and then cast, so a stored "1" or "1.0" both give 1.
        int _thisinternal = (int) Double.parseDouble(_vvvvvvvvv3.ExecQuerySingleResult2(
                "SELECT internal FROM countries WHERE filename=?", Common.ArrayToList(new Object[]{_inputfile})));
        if (_thisinternal == 1) {
            _vvvvvvvvvvv2 = File.getDirAssets();
        } else {
            _vvvvvvvvvvv2 = _vvvvvv3;
        }
        int _thismapping = (int) Double.parseDouble(_vvvvvvvvv3.ExecQuerySingleResult2(
                "SELECT mapping FROM countries WHERE filename=?", Common.ArrayToList(new Object[]{_inputfile})));
        if (_thismapping == 1) {
            _vvvvvvvvvvv5 = true;
        } else {
            _vvvvvvvvvvv5 = false;
        }
        _imgmaincountry.SetImage(JFX.LoadImage(_vvvvvvvvvvv2, "top_" + _inputfile + ".png").getObject());
        _vvvvvvvv4 = _vvvvvvvvv3.ExecQuerySingleResult2("SELECT country FROM countries WHERE filename=?",
                Common.ArrayToList(new Object[]{_inputfile}));
        if (_refreshview) {
            _vvv0();
        }
        return "";
    }

    public static String _panemainscroll_resize(double _width, double _height) throws Exception {
        // Redraw at most once every 500 ms while resizing
        if (DateTime.getNow() > _vvvvvvvvvvvv7 + 500L) {
            _vvvvvvvvvvvv7 = DateTime.getNow();
            _vvvv5();
        }
        return "";
    }

    /**
     * Keeps the map the same size as the pane that holds it.
     */
    public static String _panemappane_resize(double _width, double _height) throws Exception {
        _vvvvvv1.getAsPane().SetSize(_width, _height);
        return "";
    }

    /**
     * On a single click, looks up the bird under the pointer and fills the quick-info form with
     * its family, names, number of sightings, total birds counted and number of photos, then shows
     * that form modally. Double clicks and clicks past the end of _vvvvvv7 do nothing.
     */
    public static String _panstatlocator_mouseclicked(NodeWrapper.MouseEventWrapper _evt) throws Exception {
        if (_evt.getClickCount() == 1) {
            int _x = (int) _evt.getX();
            int _y = (int) _evt.getY();
            // Map the pointer position to a cell of the 480x480 bird grid
            int _cellwidth = (int) (480.0 / _vvvvvvvvvvv3);
            int _cellheight = (int) (480.0 / _vvvvvvvvvvv4);
            // With 10 columns and 8 rows the cells are 48 by 60 pixels, so a click at x 100, y 130
            // lands in row 2, column 2 and index 2 * 10 + 2 = 22.
            int _dataloc = (int) ((double) _y / _cellheight) * _vvvvvvvvvvv3 + (int) ((double) _x / _cellwidth);
            if (_dataloc > _vvvvvv7.getSize() - 1) {
                return "";
            }
            _vvvvvvvvvvvv1 = (int) BA.ObjectToNumber(_vvvvvv7.Get(_dataloc));
            SQL.ResultSetWrapper _rs = _vvvvvvv6.ExecQuery("SELECT * FROM t_birds WHERE _id='"
                    + BA.NumberToString(_vvvvvvvvvvvv1) + "'");
            if (_rs.NextRow()) {
                String _family = _rs.GetString("family");
                // When _vvvvv1("Family Name") is "0" the family is shown as stored; otherwise the
                // two parts around " - " are swapped, so "A - B" becomes "B - A". The stored text
                // must contain " - " for the swap to have a second part.
                if (_vvvvv1("Family Name").equals("0")) {
                    _txtquickfamily.setText(_family);
                } else {
                    String[] _parts = Regex.Split(" - ", _family);
                    _txtquickfamily.setText(_parts[1] + " - " + _parts[0]);
                }
                _txtquickspecies.setText(_rs.GetString("common"));
                _txtquickscientific.setText(_rs.GetString("scientific"));
                _txtquicksightings.setText(_vvvvvvv6.ExecQuerySingleResult("SELECT COUNT(*) FROM sightings WHERE _bird='"
                        + BA.NumberToString(_vvvvvvvvvvvv1) + "'"));
                // TOTAL returns a floating value such as "12.0"; NumberFormat2 with at least 1
                // integer digit, no fraction digits and no grouping shows it as "12".
                _txtquickseen.setText(Common.NumberFormat2(Double.parseDouble(_vvvvvvv6.ExecQuerySingleResult("SELECT TOTAL(counted) FROM sightings WHERE _bird='"
                        + BA.NumberToString(_vvvvvvvvvvvv1) + "'")), 1, 0, 0, false));
                _txtquickphotos.setText(_vvvvvvv6.ExecQuerySingleResult("SELECT COUNT(*) FROM photos WHERE _bird='"
                        + BA.NumberToString(_vvvvvvvvvvvv1) + "'"));
                _vvvvvvvvvv3.ShowAndWait();
            }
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
        int _cellwidth = (int) (480.0 / _vvvvvvvvvvv3);
        int _cellheight = (int) (480.0 / _vvvvvvvvvvv4);
        int _col = (int) ((double) _x / _cellwidth);
        int _row = (int) ((double) _y / _cellheight);
        // Integer division keeps cell edges inside their cell: with 48-pixel cells, x values 0 to
        // 47 are column 0 and 48 is column 1.
        int _dataloc = _row * _vvvvvvvvvvv3 + _col;
        if (_vvvvvvvvvvvv0 == _dataloc) {
            return "";
        }
        // The cache is updated before the range check, so moving within a cell past the end of the
        // list also stays quiet.
        _vvvvvvvvvvvv0 = _dataloc;
        if (_dataloc > _vvvvvv7.getSize() - 1) {
            return "";
        }
        _txtinfobirdname.setText(_vvvvvvv6.ExecQuerySingleResult("SELECT common FROM t_birds WHERE _id='"
                + BA.ObjectToString(_vvvvvv7.Get(_dataloc)) + "'"));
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
            _vvvvvvvvvvv1.ShowExternalDocument(File.GetUri(File.GetFileParent(_vvvvvvv0), File.GetName(_vvvvvvv0)));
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
}
