/*
 * A serializable record of one investment project. parse fills it from a JSON object string, and
 * getComplete derives the funded percentage from amount and investment. Fields whose JSON key is
 * absent keep their current values. id, ratio and personNumber are never set by parse and must be
 * set by the caller.
 */
package com.quariren.mm.bean;

import com.quariren.mm.app.AppException;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class Investment implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final int TYPE_NEW = 0;
	public static final int TYPE_DOWN = 1;

	/**
	 * parse does not set this. InvestmentList sets it from each item's OID.
	 */
	private int id;

	private String type;

	private String name;
	
	private int amount;

	private int investment;
	
	private int yield;

	private int complete;
	
	private int ratio;
	
	private int personNumber;

	private String avatarURL;

	private String yeildURL;

	private String introduction;

	private String team;

	private String riskdes;

	private String profitModel;
	
	private String fituser;

	private String superiority;

	private String des;

	private String createTime;

	private String modifyTime;

	/**
	 * Fills this object in place and returns it. Keys map as follows: TRADE to type, DESCRIPTION
	 * to introduction, PROJECTABSTRACT to des, PROFESSION to riskdes, TARGETCUSTOMER to fituser,
	 * ADVANTAGE to superiority, FINANCING to investment, SHARE to yield and FILENAME to yeildURL.
	 * A malformed document or an unparsable field stops the parse partway, so fields set before
	 * the failure remain set.
	 */
	public Investment parse(String jsonData) throws AppException {
		try {
			JSONObject jsonObject=new JSONObject(jsonData);
			
			if (jsonObject.has("PROJECTNAME")) {
				this.setName(jsonObject.getString("PROJECTNAME"));
			}
			if (jsonObject.has("DESCRIPTION")) {
				this.setIntroduction(jsonObject.getString("DESCRIPTION"));
			}
			if(jsonObject.has("IMGURL")) {
				this.setAvatarURL(jsonObject.getString("IMGURL"));
			}
			if (jsonObject.has("TRADE")) {
				this.setType(jsonObject.getString("TRADE"));
			}
			if (jsonObject.has("TEAM")) {
				this.setTeam(jsonObject.getString("TEAM"));
			}
			if (jsonObject.has("PROJECTABSTRACT")) {
				this.setDes(jsonObject.getString("PROJECTABSTRACT"));
			}
			if (jsonObject.has("CREATETIME")) {
				// Both timestamps are read as epoch milliseconds and stored as date-only text
				// through the long overloads.
				this.setCreateTime(jsonObject.getLong("CREATETIME"));
			}
			if (jsonObject.has("MODIFYTIME")) {
				this.setModifyTime(jsonObject.getLong("MODIFYTIME"));
			}
			if (jsonObject.has("PROFESSION")) {
				this.setRiskdes(jsonObject.getString("PROFESSION"));
			}
			if (jsonObject.has("PROFITMODEL")) {
				this.setProfitModel(jsonObject.getString("PROFITMODEL"));
			}
			if (jsonObject.has("TARGETCUSTOMER")) {
				this.setFituser(jsonObject.getString("TARGETCUSTOMER"));
			}
			if (jsonObject.has("ADVANTAGE")) {
				this.setSuperiority(jsonObject.getString("ADVANTAGE"));
			}
			if (jsonObject.has("AMOUNT")) {	
				// The amount is read as text and passed to Integer.parseInt. A value such as
				// "12.5" or an empty string throws NumberFormatException, which reaches the catch
				// block below.
				this.setAmount(Integer.parseInt(jsonObject.getString("AMOUNT")));
			}
			if (jsonObject.has("AMOUNT")) {
				this.setAmount(Integer.parseInt(jsonObject.getString("AMOUNT")));
			}
			if (jsonObject.has("FINANCING")) {
				this.setInvestment(Integer.parseInt(jsonObject.getString("FINANCING")));
			}
			if (jsonObject.has("SHARE")) {
				this.setYield(Integer.parseInt(jsonObject.getString("SHARE")));
			}
			if (jsonObject.has("FILENAME")) {
				this.setYeildURI(jsonObject.getString("FILENAME"));
			}
			return this;			
		} catch (Exception e) {
			// An AppException is rethrown unchanged. Any other exception is handed to
			// AppException.json, and whatever it returns is thrown.
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.json(e);
		}
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}
	
	public int getInvestment() {
		return investment;
	}

	public void setInvestment(int investment) {
		this.investment = investment;
	}
	
	public int getYield() {
		return yield;
	}

	public void setYield(int yield) {
		this.yield = yield;
	}

	public int getComplete() {		
		// The result is recomputed on every call as a whole-number percentage using integer
		// division. For example, investment 250 and amount 1000 give 25000 / 1000 = 25, and 333 of
		// 1000 gives 33. A zero amount gives 0.
		this.complete = amount == 0 ? 0 : investment*100/amount;
		return complete;
	}
	
	public void setComplete(int complete) {
		// Any value set here is replaced the next time getComplete is called.
		this.complete = complete;
	}
	
	public int getRatio() {
		return ratio;
	}
	
	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public int getPersonNumber() {
		return personNumber;
	}

	public void setPersonNumber(int personNumber) {
		this.personNumber = personNumber;
	}

	public String getAvatarURL() {
		return avatarURL;
	}

	public void setAvatarURL(String avatarURL) {
		this.avatarURL = avatarURL;
	}

	/**
	 * The accessor names use "URI", but they read and write the yeildURL field, which parse fills
	 * from FILENAME.
	 */
	public String getYeildURI() {
		return yeildURL;
	}

	public void setYeildURI(String yeildURL) {
		this.yeildURL = yeildURL;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getTeam() {
		return team;
	}

	public void setTeam(String team) {
		this.team = team;
	}

	public String getRiskdes() {
		return riskdes;
	}

	public void setRiskdes(String riskdes) {
		this.riskdes = riskdes;
	}

	public String getProfitModel() {
		return profitModel;
	}

	public void setProfitModel(String profitModel) {
		this.profitModel = profitModel;
	}
	
	public String getFituser() {
		return fituser;
	}
	
	public void setFituser(String fituser) {
		this.fituser = fituser;
	}

	public String getSuperiority() {
		return superiority;
	}

	public void setSuperiority(String superiority) {
		this.superiority = superiority;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreateTime(long createTime) {
		// A new formatter is created on each call, using the device's default time zone. For
		// example, 86400000 formats as "1970-01-02" when that zone is UTC. The String overload
		// stores its argument unchanged.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		this.createTime = sdf.format(new Date(createTime));
	}
	public String getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public void setModifyTime(long modifyTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		this.modifyTime = sdf.format(new Date(modifyTime));
	}
}
