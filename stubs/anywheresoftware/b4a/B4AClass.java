/*
 * Small replacement for the missing runtime's B4AClass: the base of class modules, holding their BA.
 */
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();

	abstract class ImplB4AClass implements B4AClass {
		public BA ba;

		public BA getBA() {
			return ba;
		}
	}
}
