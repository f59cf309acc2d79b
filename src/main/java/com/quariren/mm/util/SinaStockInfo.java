package com.quariren.mm.util;

/**
 * 新浪行情数据
 */
public class SinaStockInfo {

	/** 行情文本无法解析为一只股票时抛出 */
	public static class ParseStockInfoException extends Exception {

		private static final long serialVersionUID = 1L;

		public ParseStockInfoException(String message) {
			super(message);
		}
	}
}
