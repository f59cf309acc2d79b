/*
 * Parses a JSON response into two lists of Investment summaries: items under "nets" go to
 * arrayInvestmentNew, and items under "complete" go to arrayInvestmentDown. Each item gets only
 * its id, amount, investment, yield and name. parse returns this object on success and null if any
 * step throws.
 */
package com.quariren.mm.bean;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InvestmentList implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both lists start empty. Each call to parse appends to them, so reusing an instance
	 * accumulates items from several responses.
	 */
	private ArrayList<Investment> arrayInvestmentNew = new ArrayList<Investment>();
	private ArrayList<Investment> arrayInvestmentDown = new ArrayList<Investment>();

	
	public InvestmentList parse(String jsonData) {
		
		InvestmentList investmentList = this;
		
		try {			
			// Everything before the first "{" is dropped. For example, "ab{\"nets\":[]}" gives
			// index 2, and parsing starts at the brace. With no brace the index is -1, substring
			// throws, and the method returns null. A null input also ends in null.
			int index = jsonData.indexOf("{");
			String jsonData2 = jsonData.substring(index, jsonData.length());			
					
			JSONObject jsonObject = new JSONObject(jsonData2);
			JSONArray jsonArray;
			JSONObject tmpObject;
			
			//解析出新投资
			if (jsonObject.has("nets")){
				Log.e("", "2");
				jsonArray = jsonObject.getJSONArray("nets");
				Log.e("", "3");
				for (int i = 0; i < jsonArray.length(); i++)
				{
					Log.e("", "4");
					// Each array element is cast to JSONObject. A non-object element throws, which
					// makes the whole method return null.
					tmpObject = (JSONObject)jsonArray.get(i);
					Investment investment = new Investment();					
					// Missing keys leave the field at its default, 0 for numbers and null for the
					// name. Numeric values are read as text and parsed as int.
					if (tmpObject.has("OID")) {					
						investment.setId(Integer.parseInt(tmpObject.getString("OID")));
					}
					Log.e("", "jsonObject2.getString()"+tmpObject.optString("OID"));
					if (tmpObject.has("AMOUNT")) {	
						investment.setAmount(Integer.parseInt(tmpObject.getString("AMOUNT")));
					}
					if (tmpObject.has("FINANCING")) {	
						investment.setInvestment(Integer.parseInt(tmpObject.getString("FINANCING")));
					}
					if (tmpObject.has("SHARE")) {	
						investment.setYield(Integer.parseInt(tmpObject.getString("SHARE")));
					}
					if (tmpObject.has("PROJECTNAME")) {	
						investment.setName(tmpObject.getString("PROJECTNAME"));
					}
					arrayInvestmentNew.add(investment);
				}					
			}
			Log.e("", "5");
			
			//解析出已完成投资
			if (jsonObject.has("complete")){
				Log.e("", "6");
				jsonArray = jsonObject.getJSONArray("complete");
				Log.e("", "7");
				for (int i = 0; i < jsonArray.length(); i++)
				{
					Log.e("", "8");
					tmpObject = (JSONObject)jsonArray.get(i);
					Investment investment = new Investment();					
					if (tmpObject.has("OID")) {					
						investment.setId(Integer.parseInt(tmpObject.getString("OID")));
					}
					if (tmpObject.has("AMOUNT")) {	
						investment.setAmount(Integer.parseInt(tmpObject.getString("AMOUNT")));
					}
					if (tmpObject.has("FINANCING")) {	
						investment.setInvestment(Integer.parseInt(tmpObject.getString("FINANCING")));
					}
					if (tmpObject.has("SHARE")) {	
						investment.setYield(Integer.parseInt(tmpObject.getString("SHARE")));
					}
					if (tmpObject.has("PROJECTNAME")) {	
						investment.setName(tmpObject.getString("PROJECTNAME"));
					}
					arrayInvestmentDown.add(investment);
				}					
				
				return investmentList;
			}
			
			
	 
		} catch (Exception e) {
			// Items added to the lists before the failure remain there even though the caller
			// receives null.
			investmentList = null;
		}
		
	    return investmentList;
	}

	public ArrayList<Investment> getArrayInvestmentNew() {
		return arrayInvestmentNew;
	}

	public void setArrayInvestmentNew(ArrayList<Investment> arrayInvestmentNew) {
		this.arrayInvestmentNew = arrayInvestmentNew;
	}

	public ArrayList<Investment> getArrayInvestmentDown() {
		return arrayInvestmentDown;
	}

	public void setArrayInvestmentDown(ArrayList<Investment> arrayInvestmentDown) {
		this.arrayInvestmentDown = arrayInvestmentDown;
	}
}
