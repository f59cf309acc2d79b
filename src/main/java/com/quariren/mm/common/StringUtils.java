/*
 * Static string helper; isEmpty trims before measuring, so spaces or tabs alone count as empty.
 */
package com.quariren.mm.common;

public class StringUtils {

	/** null、空串或只含空白时为true */
	public static boolean isEmpty(String input) {
		return input == null || input.trim().length() == 0;
	}
}
