package com.quariren.mm.task;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * 任务参数：按放入的顺序保存键值，值可以为null
 */
public class TaskParams {

	private LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();

	public void put(String key, Object value) {
		params.put(key, value);
	}

	public Object get(String key) {
		return params.get(key);
	}

	public boolean has(String key) {
		return params.containsKey(key);
	}

	/** 值的文本形式；没有值时为null */
	public String getString(String key) {
		Object value = params.get(key);
		return value == null ? null : value.toString();
	}

	public Set<String> getKeySet() {
		return params.keySet();
	}
}
