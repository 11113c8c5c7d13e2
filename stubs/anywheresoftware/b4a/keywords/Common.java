/*
 * Small replacement for the missing runtime's Common keywords: constants, logging, lists, number
 * formatting and delayed sub calls on the JavaFX thread.
 */
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final File File = new File();
	public static final DateTime DateTime = new DateTime();
	public static final Regex Regex = new Regex();
	public static float Density = 1;

	public static void setDensity(double dpi) {
		Density = (float) (dpi / 96);
	}

	public static void Log(String s) {
		BA.Log(s);
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static int Asc(char c) {
		return c;
	}

	public static boolean IsNumber(String s) {
		if (s == null)
			return false;
		try {
			Double.parseDouble(s.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Copies into a growable list; B4X's ArrayToList wraps the array, so that list shares it and
	 * cannot grow.
	 */
	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.Initialize();
		for (Object o : array)
			l.Add(o);
		return l;
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		DecimalFormat f = new DecimalFormat("", DecimalFormatSymbols.getInstance(Locale.US));
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		f.setGroupingSize(3);
		return f.format(number);
	}

	public static Object Sender(BA ba) {
		return ba.sender;
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	/** Queues the component's sub with two arguments, to run after the current event. */
	public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		// For an object component this runs sub in the caller's module, with component as sender;
		// B4X runs it in that object.
		BA target = ba;
		try {
			if (component instanceof Class)
				target = (BA) ((Class<?>) component).getField("ba").get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		final BA b = target;
		javafx.application.Platform.runLater(() -> b.raiseEvent(component, sub, arg1, arg2));
	}
}
