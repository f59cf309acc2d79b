/*
 * Three user risk styles, each with a Chinese label.
 */
package com.quariren.mm.bean;

public enum E_USER_STYLE {
	RADICAL, 
	DOVISH, 
	CONSERVATIVE;

	public String getString() {
		String string = "";

		switch (this) {
		case RADICAL:
			string = "激进";
			break;
		case DOVISH:
			string = "稳健";
			break;
		case CONSERVATIVE:
			string = "保守";
			break;
		default:
		}
		return string;
	}

	public static String getString(int iEnum) {
		String string = "";
		// Every code other than 0 and 1, including negative codes, maps to the conservative label.
		// This matches getEnum.
		switch (iEnum) {
		case 0:
			string = "激进";
			break;
		case 1:
			string = "稳健";
			break;
		default:
			string = "保守";
			break;
		}

		return string;
	}

	/**
	 * Never returns null. Codes other than 0 and 1 give CONSERVATIVE, whose ordinal is 2.
	 */
	public static E_USER_STYLE getEnum(int iEnum) {
		switch (iEnum) {
		case 0:
			return RADICAL;
		case 1:
			return DOVISH;
		default:
			return CONSERVATIVE;
		}
	}
}
