/*
 * Small replacement for the missing runtime's JavaObject: reflection calls on an object or class.
 */
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	public void InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
	}

	public void InitializeNewInstance(String className, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Constructor<?> c : Class.forName(className).getConstructors())
			if (fits(c, a)) {
				setObject(c.newInstance(a));
				return;
			}
		throw new NoSuchMethodException(className + " constructor");
	}

	/** Calls the public method with that name whose parameters take the arguments. */
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		Object o = getObject();
		Class<?> c = o instanceof Class<?> k ? k : o.getClass();
		for (Method m : c.getMethods())
			if (m.getName().equals(name) && fits(m, a))
				return m.invoke(o instanceof Class<?> ? null : o, a);
		throw new NoSuchMethodException(c.getName() + "." + name);
	}

	private static boolean fits(Executable e, Object[] args) {
		Class<?>[] p = e.getParameterTypes();
		if (p.length != args.length)
			return false;
		for (int i = 0; i < p.length; i++)
			if (args[i] != null && !box(p[i]).isInstance(args[i]))
				return false;
		return true;
	}

	private static Class<?> box(Class<?> c) {
		if (!c.isPrimitive())
			return c;
		return java.lang.invoke.MethodType.methodType(c).wrap().returnType();
	}
}
