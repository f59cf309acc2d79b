/*
 * Collects Investors parsed from either a paged response or a bare JSON array. Both paths append
 * to the same list, so reusing one instance adds to the earlier results.
 */
package com.quariren.mm.bean;

import com.quariren.mm.app.AppException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一页用户：{"pageNumber":当前页,"totalPage":总页数,"list":[用户...]}
 */
public class InvestorList {
	private ArrayList<Investor> arrayList = new ArrayList<Investor>();
	private int pageNumber, totalPage;

	public InvestorList parse(String jsonData) throws AppException {
		try {
			JSONObject json = new JSONObject(jsonData);
			// A missing pageNumber or totalPage reads as 0; a missing list leaves the list empty
			// without error.
			pageNumber = json.optInt("pageNumber");
			totalPage = json.optInt("totalPage");
			if (json.has("list")) {
				addAll(json.getJSONArray("list"));
			}
		} catch (AppException e) {
			// Element failures are already AppExceptions from Investor.parse and pass through
			// unchanged.
			throw e;
		} catch (Exception e) {
			throw AppException.json(e);
		}
		return this;
	}

	/** 不分页的用户数组 */
	public InvestorList arrayParse(String jsonData) throws AppException {
		try {
			addAll(new JSONArray(jsonData));
		} catch (AppException e) {
			throw e;
		} catch (Exception e) {
			throw AppException.json(e);
		}
		return this;
	}

	private void addAll(JSONArray array) throws Exception {
		for (int i = 0; i < array.length(); i++) {
			arrayList.add(new Investor().parse(array.getJSONObject(i)));
		}
	}

	public ArrayList<Investor> getArrayList() {
		return arrayList;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public int getTotalPage() {
		return totalPage;
	}
}
