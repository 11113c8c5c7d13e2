/*
 * Empty holder for the library-level annotations; the private constructor blocks instantiation.
 */
package uk.co.jalmevik.b4j.jcoreextras;

import anywheresoftware.b4a.BA;

@BA.ShortName("Stub")
@BA.Author("Sample Author")
@BA.Version(0.01f)
public class Stub {
	
	public static void LIBRARY_DOC() {
		
	}

	private Stub() {
		
	}
	
}
