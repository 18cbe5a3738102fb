package com.symevan.toolboxlibrary;

/**
 * Finds a resource id by name through the R class of a package, without a Context.
 */
public class ResUtils {

	/**
	 * getIdByName("com.symevan.benefit", "mipmap", "bank_icbc") reads R.mipmap.bank_icbc of that
	 * package. A missing class or field gives 0, the same "no resource" value the callers test for.
	 */
	public static int getIdByName(String packageName, String className, String name) {
		try {
			Class<?> r = Class.forName(packageName + ".R$" + className);
			return r.getField(name).getInt(null);
		} catch (Exception e) {
			return 0;
		}
	}
}
