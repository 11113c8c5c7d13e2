/*
 * Lets B4J programs create JFXtras controls, read and set their properties in B4J-friendly types,
 * and receive their changes as events. The controls are a breadcrumb bar, a decimal field, date
 * and time pickers and text fields, a list spinner, an XY control and an internal window. Each
 * wrapper's static block registers its native class at the front of PaneWrapper's
 * native-to-wrapper list. Each innerInitialize builds the native control only when keepObject is
 * false, then calls the base with keepObject true so that object stays in place. It wires
 * listeners only for the event subs that exist at that moment. Values cross as doubles, epoch
 * milliseconds, upper-case strings or B4J Lists.
 */
package anywheresoftware.b4j.agraham.jfxtrascontrols;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javafx.animation.ScaleTransition;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.geometry.Point2D;
import javafx.scene.image.Image;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.util.Callback;
import javafx.util.Duration;
import javafx.util.converter.DefaultStringConverter;

import jfxtras.labs.scene.control.BigDecimalField;
import jfxtras.labs.scene.control.BreadcrumbBar;
import jfxtras.labs.scene.control.BreadcrumbItem;
import jfxtras.labs.scene.control.CalendarPicker;
import jfxtras.labs.scene.control.CalendarTextField;
import jfxtras.labs.scene.control.CalendarTimePicker;
import jfxtras.labs.scene.control.CalendarTimeTextField;
import jfxtras.labs.scene.control.ListSpinner;
import jfxtras.labs.scene.control.gauge.XYControl;
import jfxtras.labs.scene.control.window.CloseIcon;
import jfxtras.labs.scene.control.window.SelectableNode;
import jfxtras.labs.scene.control.window.Window;
import jfxtras.labs.scene.control.window.WindowIcon;
import jfxtras.labs.util.BreadcrumbBarEventHandler;
import jfxtras.labs.util.WindowUtil;

/**
 * Wraps a BreadcrumbBar. The version constant below is also used by the nested wrappers declared
 * inside this class.
 */
@BA.ShortName("JFXtrasBreadcrumbBar")
@BA.Version(1.4F)
@BA.Author("Example Author")
public class BreadcrumbBarWrapper extends NodeWrapper.ControlWrapper<BreadcrumbBar>{
  /**
   * Every getVersion in this class returns this value, including those of the nested static
   * wrappers, which can read this private static field of the enclosing class.
   */
  private static final double version = 1.4D;
    
   
    static {
        // Runs once, when the class is initialized. addFirst places this mapping ahead of entries
        // added earlier, so a front-to-back search of the list meets it first.
        PaneWrapper.nativeToWrapper.addFirst(new PaneWrapper.NativeAndWrapper(BreadcrumbBar.class, BreadcrumbBarWrapper.class));
    }

    public void LIBRARY_DOC() {}

    @Override
    @BA.Hide
    public void innerInitialize(final BA ba, final String eventName, boolean keepObject) {
        // A false keepObject means the wrapper holds no control yet, so it creates one. Otherwise
        // the object already set, such as one passed to setObject, is kept.
        if (!keepObject)
	    setObject(new BreadcrumbBar());
        // Passing true stops the base from replacing the object that was just set.
        super.innerInitialize(ba, eventName, true);
        // The sub is looked up only here. If it is missing, no item-action handler is installed at
        // all for this instance.
        if (ba.subExists(eventName + "_itemaction")) {
            getObject().setOnItemAction(new BreadcrumbBarEventHandler<BreadcrumbItem>() {
                @Override
                public void handle(MouseEvent event) {
                    // The sender is the mouse event's source, and the sub receives no arguments.
                    ba.raiseEvent(event.getSource(), eventName + "_itemaction", (Object[]) null);
                }
            });
        }
    }

    public void AddHome() {
        // The null argument is passed straight to addHome.
        getObject().addHome(null);
    }
    
    public BreadcrumbItemWrapper AddItem(BA ba, String text, Image icon) {
        // The bar builds and appends the item itself. The third argument is passed as null.
        BreadcrumbItem item = getObject().addItem(text, icon, null);
        BreadcrumbItemWrapper w = new BreadcrumbItemWrapper();
        // The item is wrapped with an empty event name and keepObject true, so the returned
        // wrapper reuses this item and raises no events.
        w.Initialize(ba, item);
        return w;
    }

    /**
     * Removes the given item object. RemoveItemAt below removes by zero-based position instead;
     * both go to the bar's removeItem overloads.
     */
    public void RemoveItem(BreadcrumbItem item) {
        getObject().removeItem(item);
    }

    public void RemoveItemAt(int index) {
        getObject().removeItem(index);
    }

    
    public double getVersion() { return version; }    

    /** A copy of the Calendar set to the moment, for the setters to hand to their control. */
    private static Calendar movedTo(Calendar calendar, long millis) {
        Calendar c = (Calendar) calendar.clone();
        c.setTimeInMillis(millis);
        return c;
    }

    /**
     * Returns a new list holding a copy of the bar's items.
     */
    public List getItems() {
        // l.Initialize must run before getObject hands back the backing java.util.List. addAll at
        // index 0 into that empty list keeps the bar's order, and later changes on either side do
        // not reach the other.
        List l = new List();
        l.Initialize();
        java.util.List lo = (java.util.List) l.getObject();        
        lo.addAll(0, getObject().itemsProperty());
        return l;
    }
    
    
    /**
     * Read-only wrapper for one breadcrumb item, normally produced by AddItem. It exposes the
     * item's first-item flag, text and icon.
     */
    @BA.ShortName("JFXtrasBreadcrumbItem")
    public static class BreadcrumbItemWrapper extends NodeWrapper.ControlWrapper<BreadcrumbItem> {
        static {
            // Registered at the front of the same native-to-wrapper list, so a BreadcrumbItem node
            // maps to this wrapper.
            PaneWrapper.nativeToWrapper.addFirst(new PaneWrapper.NativeAndWrapper(BreadcrumbItem.class, BreadcrumbItemWrapper.class));
        }
    
        /**
         * Wraps an existing item. keepObject true makes innerInitialize keep it rather than
         * replace it, and the empty event name means no event subs are wired.
         */
        public void Initialize(BA ba, BreadcrumbItem obj) {
            this.setObject(obj);
            innerInitialize(ba, "", true);
        }

        public boolean getIsFirst() {
            return getObject().isFirst();
        }
        public String getText() {
            return getObject().getText();
        }
        public Image getIcon() {
            return getObject().getIcon();
        }    

        public double getVersion() { return version; }    
    }
  
    
    
    

    
    
    
    /**
     * Exposes a BigDecimalField to B4J as doubles. Values are converted to BigDecimal on the way
     * in and back with doubleValue on the way out.
     */
    @BA.ShortName("JFXtrasNumberUpDown")
    public static class BigDecimalFieldWrapper extends NodeWrapper.ControlWrapper<BigDecimalField> {
        static {
            PaneWrapper.nativeToWrapper.addFirst(new PaneWrapper.NativeAndWrapper(BigDecimalField.class, BigDecimalFieldWrapper.class));
        }
    
        @Override
        @BA.Hide
        public void innerInitialize(final BA ba, final String eventName, boolean keepObject) {
            // The step width of 1 and the prompt text are applied only to a control created here.
            // A kept control keeps its own settings.
            if (!keepObject) {
                setObject(new BigDecimalField());
                getObject().setStepwidth(new BigDecimal(1));
                getObject().setPromptText("Enter");
            }
            super.innerInitialize(ba, eventName, true);
            // Wired only if the sub exists at initialization. The sub receives the old and new
            // numbers as doubles.
            if (ba.subExists(eventName + "_numberchanged")) {
                this.getObject().numberProperty().addListener(new ChangeListener<BigDecimal>() {
                    @Override
                    public void changed(ObservableValue<? extends BigDecimal> observable, BigDecimal oldValue, BigDecimal newValue) {
                        // A null value, such as after Clear, is reported as 0, so the sub cannot
                        // tell an empty field from zero. For example, Clear on a field holding 2.5
                        // raises old 2.5 and new 0.
                        if (oldValue == null) 
                            oldValue = new BigDecimal(0);
                        if (newValue == null)
                            newValue = new BigDecimal(0);
                        ba.raiseEventFromUI(getObject(), eventName + "_numberchanged", oldValue.doubleValue(), newValue.doubleValue());
                    }
                });
            }
        }

        public void Clear() {
            // Sets the number to null rather than to zero. If numberchanged is wired, this fires
            // it with a new value of 0.
            this.getObject().numberProperty().set(null);
        }

        public void Decrement() {
            getObject().decrement();
        }

        public void Increment() {
            getObject().increment();
        }
    
        public String getFormat() {
            // Assumes the control's format is a DecimalFormat, as setFormat installs. toPattern
            // turns it back into DecimalFormat's own pattern string.
            return ((DecimalFormat)getObject().getFormat()).toPattern();
        }
        public void setFormat(String pattern) {
            // A new DecimalFormat is built from the pattern on every call. An invalid pattern
            // makes the DecimalFormat constructor throw before the control is touched.
            getObject().setFormat(new DecimalFormat(pattern));
        }
    
        public double getMaxValue() {
            return getObject().getMaxValue().doubleValue();
        }
        /**
         * new BigDecimal(double) keeps the exact binary value of the double, so 0.1 becomes a long
         * decimal slightly above one tenth. setMinValue and setNumber convert the same way.
         */
        public void setMaxValue(double value) {
            getObject().setMaxValue(new BigDecimal(value));
        }
    
        public double getMinValue() {
            return getObject().getMinValue().doubleValue();
        }
        public void setMinValue(double value) {
            getObject().setMinValue(new BigDecimal(value));
        }
    
        public double getNumber() {
            // Converts the field's BigDecimal to the nearest double, so digits beyond double
            // precision are lost.
            // An empty field, as after Clear, reads as 0, as numberchanged reports it.
            if (getObject().getNumber() == null)
                return 0;
            return getObject().getNumber().doubleValue();
        }
        public void setNumber(double value) {
            getObject().setNumber(new BigDecimal(value));
        }
    
        public String getPromptText() {
            return getObject().getPromptText();
        }
        public void setPromptText(String promptText) {
            getObject().setPromptText(promptText);
        }

        
        public double getVersion() { return version; }    
    }

    

    
    /**
     * Exposes a CalendarPicker. The selected instant crosses into B4J as epoch milliseconds and
     * the selection mode as an upper-case string.
     */
    @BA.ShortName("JFXtrasDatePicker")
    public static class CalendarPickerWrapper extends NodeWrapper.ControlWrapper<CalendarPicker> {
        static {
            PaneWrapper.nativeToWrapper.addFirst(new PaneWrapper.NativeAndWrapper(CalendarPicker.class, CalendarPickerWrapper.class));
        }
    
        @Override
        @BA.Hide
        public void innerInitialize(final BA ba, final String eventName, boolean keepObject) {
            if (!keepObject) {
                setObject(new CalendarPicker());
                // A new picker starts on a Calendar for the current moment, created with the US
                // locale and the default time zone.
                getObject().setCalendar(Calendar.getInstance(Locale.US));
            }
            // No event subs are wired for this control; only the base initialization runs.
            super.innerInitialize(ba, eventName, true);
        }
        
        public long getDateTime() {
            // Milliseconds since the epoch do not depend on the calendar's time zone, so
            // setTimeZone does not change this value.
            return getObject().getCalendar().getTimeInMillis();
        }
        public void setDateTime(long dateTime) {
            // Gives the control a changed copy of the held Calendar, so the picker shows the new
            // date and its listeners fire.
            getObject().setCalendar(movedTo(getObject().getCalendar(), dateTime));
        }
        
        
        public String getMode() {        
            // Returns the enum constant's name, and "ERROR" for any mode outside the three cases.
            switch (getObject().getMode()) {
                case MULTIPLE:
                    return "MULTIPLE";
                case RANGE:
                    return "RANGE";
                case SINGLE:
                    return "SINGLE";
            }
            return "ERROR";
        }
        public void setMode(String mode) {
            // Matching ignores case, so "range" selects RANGE. Any other string leaves the mode
            // unchanged.
            switch (mode.toUpperCase()) {
                case "MULTIPLE":
                    getObject().setMode(CalendarPicker.Mode.MULTIPLE);
                    break;
                case "RANGE":
                    getObject().setMode(CalendarPicker.Mode.RANGE);
                    break;
                case "SINGLE":
                    getObject().setMode(CalendarPicker.Mode.SINGLE);
                    break;
            }
        }
        
        public Boolean getShowTime() {
            return getObject().getShowTime();
        }
        public void setShowTime(boolean showTime){
            getObject().setShowTime(showTime);
        }
        
        public void setTimeZone(int hours){
            // The offset is hours converted to milliseconds; for example, -5 gives -5 × 3,600,000
            // = -18,000,000 ms. SimpleTimeZone built this way has no daylight saving. Replacing
            // the calendar's zone changes how its fields read, but not its instant.
            SimpleTimeZone x = new SimpleTimeZone(hours * 60 * 60 * 1000, "");
            getObject().getCalendar().setTimeZone(x);
        }
        
        public double getVersion() { return version; }    
    }
    
    
    
    
    
    
    /**
     * Exposes a CalendarTextField. Its date is held as a Calendar that may be null, and null is
     * reported to B4J as 0 ms.
     */
    @BA.ShortName("JFXtrasDateTextField")
    public static class CalendarTextFieldWrapper extends NodeWrapper.ControlWrapper<CalendarTextField> {
        static {
            PaneWrapper.nativeToWrapper.addFirst(new PaneWrapper.NativeAndWrapper(CalendarTextField.class, CalendarTextFieldWrapper.class));
        }
    
        @Override
        @BA.Hide
        public void innerInitialize(final BA ba, final String eventName, boolean keepObject) {
            if (!keepObject) {
                setObject(new CalendarTextField());
                // A new field starts on the current moment with the US locale and a two-digit
                // month, two-digit day, four-digit year pattern. A kept field keeps its own value
                // and format.
                getObject().setValue(Calendar.getInstance(Locale.US));
                getObject().setLocale(Locale.US);
                getObject().setDateFormat(new SimpleDateFormat("MM/dd/yyyy"));
            }
            super.innerInitialize(ba, eventName, true);
            // A null old or new value is sent as 0 ms, so an emptied field is reported as the
            // epoch instant.
            if (ba.subExists(eventName + "_datechanged")) {
                this.getObject().valueProperty().addListener(new ChangeListener<Calendar>() {
                    @Override
                    public void changed(ObservableValue<? extends Calendar> val, Calendar OldValue, Calendar NewValue) {
                        ba.raiseEventFromUI(getObject(), eventName + "_datechanged",
                                OldValue == null ? 0L : OldValue.getTimeInMillis(),
                                NewValue == null ? 0L : NewValue.getTimeInMillis());
                    }
                });
            }            
        }
        
        /**
         * SimpleDateFormat(String) formats for the default locale, not the US locale set at
         * creation. An invalid pattern makes it throw.
         */
        public void setDateFormat(String format) {getObject().setDateFormat(new SimpleDateFormat(format));}
        
        public long getDateTime() {
            Calendar x = getObject().getValue();
            // An empty field reads as 0 instead of failing on the null Calendar.
            return x == null ? 0 : x.getTimeInMillis();
        }
        public void setDateTime(long dateTime) {
            // On an empty field a fresh Calendar is stored first, so there is always an object to
            // copy. A copy with the new moment is then stored, so the text and datechanged follow.
            if (getObject().getValue() == null)
                getObject().setValue(Calendar.getInstance(Locale.US));
            getObject().setValue(movedTo(getObject().getValue(), dateTime));
        }
        
        public void setTimeZone(int hours){
            SimpleTimeZone x = new SimpleTimeZone(hours * 60 * 60 * 1000, "");
            // Applies the same hours-to-milliseconds offset as the date picker, but only to the
            // Calendar the field holds right now.
            // An empty field holds none, and nothing changes.
            if (getObject().getValue() != null)
                getObject().getValue().setTimeZone(x);
        }
        
        public double getVersion() { return version; }    
    }
    
    
    
    /**
     * Exposes a CalendarTimePicker. Its time crosses as epoch milliseconds of the Calendar it
     * holds, and no event subs are wired.
     */
    @BA.ShortName("JFXtrasTimePicker")
    public static class CalendarTimePickerWrapper extends NodeWrapper.ControlWrapper<CalendarTimePicker> {
        static {
            PaneWrapper.nativeToWrapper.addFirst(new PaneWrapper.NativeAndWrapper(CalendarTimePicker.class, CalendarTimePickerWrapper.class));
        }
    
        @Override
        @BA.Hide
        public void innerInitialize(final BA ba, final String eventName, boolean keepObject) {
            if (!keepObject) {
                setObject(new CalendarTimePicker());
                // A new picker starts on the current moment, created with the US locale.
                getObject().setCalendar(Calendar.getInstance(Locale.US));
            }
            super.innerInitialize(ba, eventName, true);
        }

        /**
         * hours = The number of hours to offset from GMT.
         */
        public void SetTimeZone(int hours) {
            // Builds a fixed offset with no daylight saving, e.g. hours 2 gives 7,200,000 ms, then
            // hands it to setTimeZoneInternal.
            SimpleTimeZone x = new SimpleTimeZone(hours * 60 * 60 * 1000, "");
            setTimeZoneInternal(x);
        }
        private void setTimeZoneInternal(TimeZone timeZone){
            // Sets the zone on the control's held Calendar. The instant stays the same while the
            // calendar's hour and minute fields follow the new offset.
            getObject().getCalendar().setTimeZone(timeZone);
        }
        
        public long getTime() {
            return getObject().getCalendar().getTimeInMillis();
        }
        public void setTime(long time) {
            // Gives the control a changed copy of the held Calendar, as the date picker does.
            getObject().setCalendar(movedTo(getObject().getCalendar(), time));
        }
        
        public int getMinuteStep() {
            return getObject().getMinuteStep();
        }
        public void setMinuteStep(int minuteStep){
            getObject().setMinuteStep(minuteStep);
        }
        
        public Boolean getShowLabels() {
            return getObject().getShowLabels();
        }
        public void setShowLabels(boolean showLabels) {
            getObject().setShowLabels(showLabels);
        }
        
        public double getVersion() { return version; }    
    }
    
    
    
    
    
    /**
     * Exposes a CalendarTimeTextField with the same null-as-zero handling as the date text field,
     * plus a readable time pattern.
     */
    @BA.ShortName("JFXtrasTimeTextField")
    public static class CalendarTimeTextFieldWrapper extends NodeWrapper.ControlWrapper<CalendarTimeTextField> {
        static {
            PaneWrapper.nativeToWrapper.addFirst(new PaneWrapper.NativeAndWrapper(CalendarTimeTextField.class, CalendarTimeTextFieldWrapper.class));
        }
    
        @Override
        @BA.Hide
        public void innerInitialize(final BA ba, final String eventName, boolean keepObject) {
            if (!keepObject) {
                setObject(new CalendarTimeTextField());
                getObject().setValue(Calendar.getInstance(Locale.US));
                // The default pattern gives 24-hour hours, then minutes and seconds, separated by
                // colons.
                getObject().setDateFormat(new SimpleDateFormat("HH:mm:ss"));
            }
            super.innerInitialize(ba, eventName, true);
            // A null old or new value is sent as 0 ms. The sub receives both values as longs.
            if (ba.subExists(eventName + "_timechanged")) {
                this.getObject().valueProperty().addListener(new ChangeListener<Calendar>() {
                    @Override
                    public void changed(ObservableValue<? extends Calendar> val, Calendar OldValue, Calendar NewValue) {
                        ba.raiseEventFromUI(getObject(), eventName + "_timechanged",
                                OldValue == null ? 0L : OldValue.getTimeInMillis(),
                                NewValue == null ? 0L : NewValue.getTimeInMillis());
                    }
                });
            }            
        }
        
        public void setTimeFormat(String format) {getObject().setDateFormat(new SimpleDateFormat(format));}
        
        public String getTimeFormat() {
            // Assumes the stored format is a SimpleDateFormat, as setTimeFormat and creation
            // install, and returns its pattern string.
            return ((SimpleDateFormat)getObject().getDateFormat()).toPattern();
        }
        
        public long getDateTime() {
            Calendar x = getObject().getValue();
            // Returns 0 instead of failing when the field holds no Calendar.
            return x == null ? 0 : x.getTimeInMillis();
        }
        public void setDateTime(long dateTime) {
            // A fresh US-locale Calendar is stored first when the field is empty, then its
            // millisecond value is set on a copy that is stored, so the text and timechanged follow.
            if (getObject().getValue() == null)
                getObject().setValue(Calendar.getInstance(Locale.US));
            getObject().setValue(movedTo(getObject().getValue(), dateTime));
        }
        
        public Boolean getShowLabels() {
            return getObject().getShowLabels();
        }
        public void setShowLabels(boolean showLabels) {
            getObject().setShowLabels(showLabels);
        }
        
        public void setTimeZone(int hours){
            SimpleTimeZone x = new SimpleTimeZone(hours * 60 * 60 * 1000, "");
            // Acts on the Calendar currently held, with a fixed offset of hours × 3,600,000 ms and
            // no daylight saving.
            // An empty field holds none, and nothing changes.
            if (getObject().getValue() != null)
                getObject().getValue().setTimeZone(x);
        }
        
        public double getVersion() { return version; }    
    }


    
    
    
    
    
    /**
     * Exposes a string ListSpinner whose items live in an ObservableList. The list methods below
     * edit that list directly, so the spinner sees each change.
     */
    @BA.ShortName("JFXtrasListSpinner")
    public static class ListSpinnerWrapper extends NodeWrapper.ControlWrapper<ListSpinner<String>> {
        static {
            // Registered with the raw ListSpinner class, so any ListSpinner node maps to this
            // wrapper whatever its item type.
            PaneWrapper.nativeToWrapper.addFirst(new PaneWrapper.NativeAndWrapper(ListSpinner.class, ListSpinnerWrapper.class));
        }
    
        @Override
        @BA.Hide
        public void innerInitialize(final BA ba, final String eventName, boolean keepObject) {
            if (!keepObject) {
                setObject(new ListSpinner<String>());
                // A DefaultStringConverter passes strings through unchanged, matching the String
                // item type.
                getObject().setStringConverter(new DefaultStringConverter());
                // Starts with an empty observable list over a new ArrayList. The index is set to
                // -1 because the list has no item to point at.
                ObservableList<String> ol = FXCollections.observableList(new ArrayList<String>());
                getObject().setItems(ol);
                getObject().setIndex(-1);

                // The three event hooks sit inside the creation branch, so they are wired only
                // when this wrapper creates the spinner, and before the base initialization runs.
                if (ba.subExists(eventName + "_cycle")) {
                    getObject().setOnCycle(new EventHandler<ListSpinner.CycleEvent>() {
                        @Override
                        public void handle(ListSpinner.CycleEvent event) {
                            // The sender is the cycle event itself, and the sub receives no
                            // arguments.
                            ba.raiseEvent(event, eventName + "_cycle", (Object[]) null);
                        }
                    });
                }
                if (ba.subExists(eventName + "_addcallback")) {
                    getObject().setAddCallback(new Callback<String, Integer>() {
                        @Override
                        public Integer call(String param) {
                            // The text the user entered is both sender and argument. The sub's
                            // return value is cast to Integer and unboxed, so the sub has to
                            // return an Int.
                            return ((Integer) ba.raiseEvent(param, eventName + "_addcallback", param)).intValue();
                        }
                    });
                }
                if (ba.subExists(eventName + "_itemchanged")) {
                    getObject().valueProperty().addListener(new ChangeListener<Object>() {
                        @Override
                        public void changed(ObservableValue<? extends Object> observable, Object oldValue, Object newValue) {
                            // Old and new values are passed unconverted, so either can be null
                            // when no item is current.
                            ba.raiseEventFromUI(getObject(), eventName + "_itemchanged", oldValue, newValue);
                        }
                    });
                }
            }
            super.innerInitialize(ba, eventName, true);
        }
        
        
        public void Add(String o) {
            getObject().getItems().add(o);
        }
        
        public void AddAll(List l) {
            // The B4J list's backing object is used as a Collection and appended in its order.
            Collection o = (Collection) l.getObject();
            getObject().getItems().addAll(o);
        }
        
        public void AddAllAt(int position, List l) {
            Collection o = (Collection) l.getObject();
            // Inserts at position and shifts the items from there on. position must lie from 0 to
            // the current size, or List.addAll throws.
            getObject().getItems().addAll(position, o);
        };
        
        public void Clear() {
            getObject().getItems().clear();
        }
        
        public String Get(int index) {
            return (String) getObject().getItems().get(index);
        };
        
        public int IndexOf(String o) {
            // List.indexOf uses equals, so the match is case-sensitive. It returns -1 when the
            // string is absent.
            return getObject().getItems().indexOf(o);
        };
        
        public void InsertAt(int position, String o) {
            getObject().getItems().add(position, o);
        };
       
        public void RemoveAt(int index) {
            getObject().getItems().remove(index);
        };
               
        public void Set(int index, String o) {
            getObject().getItems().set(index, o);
        };
   
        /**
         * Ascending uses String natural order, which compares UTF-16 code units, so upper case
         * sorts before lower case: ["b","a","B"] becomes ["B","a","b"]. Descending swaps the
         * operands of compareTo to reverse that order.
         */
        public void Sort(boolean ascending) {
            if (ascending) { 
                java.util.List<String> l = getObject().getItems();
                Collections.sort(l);
            } else {
                java.util.List<String> l = getObject().getItems();
                Collections.sort(l, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        String s1 = (String) o1;
                        String s2 = (String) o2;
                        return s2.compareTo(s1);
                    }
                });
            }
        }
        
        /**
         * Compares toString forms ignoring case. Collections.sort is stable, so items equal apart
         * from case keep their order: ["b","A","a"] sorted ascending gives ["A","a","b"], and
         * descending gives ["b","A","a"].
         */
        public void SortCaseInsensitive(boolean ascending) {
            if (ascending) {
                java.util.List l = getObject().getItems();
                Collections.sort(l, new Comparator() {
                    @Override
                    public int compare(Object a, Object b) {
                        return a.toString().compareToIgnoreCase(b.toString()); 
                    }
                });
            } else {
                java.util.List l = getObject().getItems();
                Collections.sort(l, new Comparator() {
                    @Override
                    public int compare(Object a, Object b) {
                        return b.toString().compareToIgnoreCase(a.toString()); 
                    }
                });
            }
        }
        


        /**
         * Whether the arrows that a user interacts with are placed either LEADING, TRAILING or SPLIT.
         */
        public String getArrowsPosition() {
            // Returns the enum constant's name, and "ERROR" for any position outside the three
            // cases.
            switch (getObject().getArrowPosition()) {
              case LEADING:
                  return "LEADING";
              case TRAILING:
                  return "TRAILING";
              case SPLIT:
                  return "SPLIT";
              default:
                  return "ERROR";
            }
        }
        public void setArrowsPosition(String arrowPosition) {
            // Case-insensitive. An unknown string leaves the arrow position unchanged.
            switch (arrowPosition.toUpperCase()) {
                case "LEADING":
                    getObject().setArrowPosition(ListSpinner.ArrowPosition.LEADING);
                    break;
                case "TRAILING":
                    getObject().setArrowPosition(ListSpinner.ArrowPosition.TRAILING);
                    break;
                case "SPLIT":
                    getObject().setArrowPosition(ListSpinner.ArrowPosition.SPLIT);
                    break;
            }
        }

        /**
         * Whether the arrows that a user interacts with are placed either horisontally/left-right/increase-decrease or vertically/up-down.
         */
        public boolean getArrowsVertical() {
            // Any direction other than VERTICAL, such as HORIZONTAL, reads as false.
            return (getObject().getArrowDirection() == ListSpinner.ArrowDirection.VERTICAL);
        }
        public void setArrowsVertical(boolean v) {
            getObject().setArrowDirection(v ? ListSpinner.ArrowDirection.VERTICAL : ListSpinner.ArrowDirection.HORIZONTAL);
        }

        /**
         * Whether or not the spinner allows cycling. By cycling, we mean that when the end of the list is reached, if the
            selection is then incremented it will cycle around to the beginning. Similarly,
            if at the beginning and decrement is called, it will go to the end of the list.
         */
        public boolean getCyclic() {
            return getObject().isCyclic();
        }
        public void setCyclic(boolean c) {
            getObject().setCyclic(c);
        }

        /**
         * If true, the text part of the control is editable
         */
        public boolean getEditable() {
            return getObject().isEditable();
        }
        public void setEditable(boolean v) {
            getObject().setEditable(v);
        }
        
        /**
         * The list of items to utilize in the spinner. When the spinner increments or decrements, it
            iterates through this list.
         */
        public List getItems() {
            // Wraps the spinner's own ObservableList rather than a copy, so adding to or removing
            // from the returned B4J List changes the spinner's items. This differs from the
            // breadcrumb bar's getItems, which copies.
            ObservableList ol = getObject().getItems();
            List l = new List();
            l.setObject(ol);
            return l;
        }
        public void setItems(List lo) {
            // The B4J list's backing object has to be a java.util.ArrayList for the cast.
            // FXCollections.observableList wraps it without copying, so changes made directly to
            // that ArrayList afterwards are not reported to the spinner's listeners.
            ObservableList<String> ol = FXCollections.observableList((java.util.ArrayList)lo.getObject());
            getObject().setItems(ol);
        }
        
        /**
         * The current index in the list.
         */
        public int getIndex() {
            return getObject().getIndex();
        }
        public void setIndex(int index) {
            getObject().setIndex(index);
        }

        /**
         * The size of the list
         */
        public int getSize() {
            // Reads the size of the spinner's current item list, which may be one installed
            // through setItems.
            return getObject().getItems().size();
        }

        /**
         * The value of the current item in the list
         */
        public String getValue() {
            return getObject().getValue();
        }
        public void setValue(String v) {
            getObject().setValue(v);
        }
        
        public double getVersion() { return version; }    
        
    }   
    
    

    
    
    
    
    
    
    /**
     * Exposes an XYControl. Its x and y values cross as doubles, and its position crosses as a
     * two-element array.
     */
    @BA.ShortName("JFXtrasXYControl")
    public static class XYControlWrapper extends NodeWrapper.ControlWrapper<XYControl> {
        static {
            PaneWrapper.nativeToWrapper.addFirst(new PaneWrapper.NativeAndWrapper(XYControl.class, XYControlWrapper.class));
        }
    
        @Override
        @BA.Hide
        public void innerInitialize(final BA ba, final String eventName, boolean keepObject) {
            if (!keepObject)
                setObject(new XYControl());
            super.innerInitialize(ba, eventName, true);
            // Each axis has its own event. The Number old and new values are unboxed to doubles
            // before raising.
            if (ba.subExists(eventName + "_xchanged")) {
                getObject().xValueProperty().addListener(new ChangeListener<Number>() {
                    @Override
                    public void changed(ObservableValue<? extends Number> val, Number OldValue, Number NewValue) {
                        ba.raiseEventFromUI(getObject(), eventName + "_xchanged", OldValue.doubleValue(), NewValue.doubleValue());
                    }
                });
            }            
            if (ba.subExists(eventName + "_ychanged")) {
                getObject().yValueProperty().addListener(new ChangeListener<Number>() {
                    @Override
                    public void changed(ObservableValue<? extends Number> val, Number OldValue, Number NewValue) {
                        ba.raiseEventFromUI(getObject(), eventName + "_ychanged", OldValue.doubleValue(), NewValue.doubleValue());
                    }
                });
            }            
        }
     
        public double[] getPosition() {
            Point2D pos = getObject().getPosition();
            // The array holds x at index 0 and y at index 1, matching what setPosition reads.
            return new double[]{pos.getX(), pos.getY()};
        }
        public void setPosition(double[] pos) {
            // Reads only the first two elements. An array shorter than two throws
            // ArrayIndexOutOfBoundsException, and extra elements are ignored.
            Point2D p = new Point2D(pos[0], pos[1]);
            getObject().setPosition(p);
        }
        /**
         * Property representing the current position on the X-axis.
         */
        public double getX() {
            return getObject().getXValue();
        }
        public void setX(double x) {
            getObject().setXValue(x);
        }
        
        /**
         * Property to set the label for the X axis
         */
        public String getXAxisLabel() {
            return getObject().getXAxisLabel();
        }
        public void setXAxisLabel(String label) {
            getObject().setXAxisLabel(label);
        }
        
        
        /**
         * Property to set if the label on the X axis should be visible or not
         */
        public boolean getXAxisLabelVisible() {
            return getObject().isXAxisLabelVisible();
        }
        public void setXAxisLabelVisible(boolean visible) {
            getObject().setXAxisLabelVisible(visible);
        }


        /**
         * Property representing the current position on the Y-axis.
         */
        public double getY() {
            return getObject().getYValue();
        }
        public void setY(double x) {
            getObject().setYValue(x);
        }
        
        /**
         * Property to set the label for the Y axis
         */
        public String getYAxisLabel() {
            return getObject().getYAxisLabel();
        }
        public void setYAxisLabel(String label) {
            getObject().setYAxisLabel(label);
        }
        
        
        /**
         * Property to set if the label on the Y axis should be visible or not
         */
        public boolean getYAxisLabelVisible() {
            return getObject().isYAxisLabelVisible();
        }
        public void setYAxisLabelVisible(boolean visible) {
            getObject().setYAxisLabelVisible(visible);
        }
        

        
        public double getVersion() { return version; }    
    }
    
    
    
    
     /**
      * Wraps a JFXtras Window. Its title-bar icons can raise B4J events, and an option swaps the
      * close animation for one that ends almost at once.
      */
     @BA.ShortName("JFXtrasWindow")
    public static class WindowWrapper extends NodeWrapper.ControlWrapper<Window> {
        static {
            PaneWrapper.nativeToWrapper.addFirst(new PaneWrapper.NativeAndWrapper(Window.class, WindowWrapper.class));
        }
    
        /**
         * Set by the three-argument Initialize and read in innerInitialize. It is false unless
         * set, which keeps the window's own close transition.
         */
        private boolean nocloseanim;
        
        public void Initialize(BA ba, String eventName, boolean eliminateCloseAnimation) {
            // Stored before the base Initialize is called, because innerInitialize reads this
            // flag.
            this.nocloseanim = eliminateCloseAnimation;
            super.Initialize(ba, eventName);
        }
                
        @Override
        @BA.Hide
        public void innerInitialize(final BA ba, final String eventName, boolean keepObject) {
            if (!keepObject)
                setObject(new Window());
            super.innerInitialize(ba, eventName, true);
            if (nocloseanim) {
                // The replacement shrinks the window's vertical scale to 0 over one millisecond,
                // so closing looks immediate.
                ScaleTransition st = new ScaleTransition();
                st.setNode(getObject());
                st.setToY(0);
                st.setDuration(Duration.seconds(0.001));
                getObject().setCloseTransition(st);
            }
            // The sub is looked up once here. The sender is the window, and the sub receives no
            // arguments.
            if (ba.subExists(eventName + "_closing")) {
                getObject().setOnCloseAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event) {
                        ba.raiseEventFromUI(getObject(), eventName + "_closing", (Object[]) null);
                    }
                });
            }
        }

        public void AddCloseIcon(boolean left) {
            // The close icon is built around this window. The flag chooses the left or the right
            // icon list.
            if (left)
                getObject().getLeftIcons().add(new CloseIcon(getObject()));
            else
                getObject().getRightIcons().add(new CloseIcon(getObject()));
        }
        public void AddMinimizeIcon(boolean left, String eventName) {
            // The icon lower-cases the name and looks for its minimizing sub on each click, not at
            // the moment it is added.
            if (left)
                getObject().getLeftIcons().add(new MyMinimizeIcon(getObject(), eventName));
            else
                getObject().getRightIcons().add(new MyMinimizeIcon(getObject(), eventName));
        }
        
        public void AddIcon1(final BA ba, boolean left, String eventName) {
            final MyIcon1 x = new MyIcon1();
            // Lower-cased before the sub lookup and the raise. The sub is checked only once, here.
            // The sender is the window, not the icon, so icons sharing an event name cannot be
            // told apart by Sender.
            final String lceventname = eventName.toLowerCase();
            if (ba.subExists(lceventname + "_iconaction")) {
                x.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event) {
                        ba.raiseEventFromUI(getObject(), lceventname + "_iconaction", (Object[]) null);
                    }
                });
            }
            if (left)
                getObject().getLeftIcons().add(x);
            else
                getObject().getRightIcons().add(x);
        }
        
        public void AddIcon2(final BA ba, boolean left, String eventName) {
            final MyIcon2 x = new MyIcon2();
            final String lceventname = eventName.toLowerCase();
            // Clears any action handler first, so with no iconaction sub the icon has no action.
            x.setOnAction(null);
            if (ba.subExists(lceventname + "_iconaction")) {
                x.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event) {
                        ba.raiseEventFromUI(getObject(), lceventname + "_iconaction", (Object[]) null);
                    }
                });
            }
            if (left)
                getObject().getLeftIcons().add(x);
            else
                getObject().getRightIcons().add(x);
        }

        
        
        
        /**
         * Closes this window.
         */
        public void Close() {
            getObject().close();
        }

        /**
         * The content pane of this window.
         */
        public PaneWrapper.ConcretePaneWrapper getContentPane() {
            // Each call wraps the window's current content pane in a new wrapper. After
            // setContentPane, an earlier wrapper still points at the old pane.
            PaneWrapper.ConcretePaneWrapper p = new PaneWrapper.ConcretePaneWrapper();
            p.setObject(getObject().getContentPane());
            return p;
        }
        public void setContentPane(Pane cp) {
            getObject().setContentPane(cp);
        }
        
        /**
         * Returns whether this window is currently minimized.
         */
        public boolean getMinimized() {
            return getObject().isMinimized();
        }
        /**
         * Sets whether this window is currently minimized.
         */
        public void setMinimized(boolean m) {
            getObject().setMinimized(m);
        }
        
        /**
         * True if this window is currently movable by clicking and dragging it.
         */
        public boolean getMovable() {
            return getObject().isMovable();
        }        
        public void setMovable(boolean m) {
            getObject().setMovable(m);
        }

        /**
         * The set resizable border width for the window
         */
        public double getResizableBorderWidth() {
            return getObject().getResizableBorderWidth();
        }
        
        /**
         * Border width of window used for resizable area.
         */
        public void setResizableBorderWidth(double w) {
            getObject().setResizableBorderWidth(w);
        }
        /**
         * True if this window is currently resizable by clicking and dragging it’s edges.
         */
        public boolean getResizable() {
            return getObject().isResizableWindow();
        }
        public void setResizable(boolean r) {
            getObject().setResizableWindow(r);
        }
        
        /**
         * True if this window is user-selectable.
         */
        public boolean getSelectable() {
            return getObject().isSelectable();
        }
        public void setSelectable(boolean s) {
            getObject().setSelectable(s);
        }
        /**
         * Returns if this window is currently selected.
         */
        public boolean getSelected() {
            return getObject().isSelected();
        }
        /**
         * Marks this window as selected.
         */
        public void setSelected(boolean s) {
            // Selection goes through requestSelection, with the flag passed as given.
            getObject().requestSelection(s);
        }
        
        /**
         * The title of the window, which is displayed in it’s title bar.
         */
        public String getTitle() {
            return getObject().getTitle();
        }
        /**
         * The title of the window, which is displayed in it’s title bar.
         */
        public void setTitle(String s) {
            getObject().setTitle(s);
        }
        
        /**
         * The CSS style class to be added to the titleBar.
         */
        public String getTitleBarStyleClass() {
            return getObject().getTitleBarStyleClass();
        }
        public void setTitleBarStyleClass(String c) {
            getObject().setTitleBarStyleClass(c);
        }
        

        
        public double getVersion() { return version; }    


        
        

    /**
     * Inner, non-static class, so it reads the enclosing wrapper's ba and getObject(). Each click
     * raises the minimizing event, toggles this window and, when the window is selected, toggles
     * the other selected windows that share its parent.
     */
    private class MyMinimizeIcon extends WindowIcon {
        private String eventname;
        private Window w;
        public MyMinimizeIcon(final Window w, String eventname) {
            this.eventname = eventname.toLowerCase();
            this.w = w;
            // setAll replaces any existing style classes, so the stylesheet rule for
            // window-minimize-icon alone gives the icon its look.
            getStyleClass().setAll("window-minimize-icon");
            setOnAction(new EventHandler() {
                @Override
                public void handle(Event t) {
                    // The sub is checked on every click rather than when the icon is made, and the
                    // event is raised before the toggle below.
                    if (ba.subExists(MyMinimizeIcon.this.eventname + "_minimizing")) {
                        ba.raiseEventFromUI(getObject(), MyMinimizeIcon.this.eventname + "_minimizing", (Object[]) null);
                    }
                    // Toggles rather than sets, so the same click that minimized the window
                    // restores it.
                    w.setMinimized(!w.isMinimized());
                    // Only a selected window passes the toggle on to the other selected windows.
                    if (w.isSelected()) {
                        minimizeSelectedWindows();
                    }
                }
                
            });
        }
        
        // Toggles the other selected windows that share this window's parent.
        private void minimizeSelectedWindows() {
            // Each matching window flips its own state, so windows that differed still differ
            // afterwards. For example, one minimized and one open sibling swap states.
            Collection<SelectableNode> selectedItems = WindowUtil.getDefaultClipboard().getSelectedItems();
            for (SelectableNode selectedItem : selectedItems) {
                // Skips this window, whose state was already flipped, and anything selected that
                // is not a Window.
                if (!(selectedItem == w) && selectedItem instanceof Window) {
                    Window selectedWindow = (Window) selectedItem;
                    if (w.getParent().equals(selectedWindow.getParent())) {
                        selectedWindow.setMinimized(!selectedWindow.isMinimized());
                    }
                }
            }
        }

    }

    private class MyIcon1 extends WindowIcon {
        /**
         * Differs from MyIcon2 only in its style class. It has no action until AddIcon1 sets one.
         */
        public MyIcon1() {
            getStyleClass().setAll("window-icon");
        }
    }

    private class MyIcon2 extends WindowIcon {
        public MyIcon2() {
            // The style class window-rotate-icon selects the stylesheet rule that draws this icon.
            // Any action comes from AddIcon2.
            getStyleClass().setAll("window-rotate-icon");
        }
    }
        
    }
   

}
