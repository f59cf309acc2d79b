/*
 * Gives typed access to a person record stored as named fields. Plain fields return
 * getFieldAsString directly, and the two flags count as true only for the string "1". Fields
 * holding lists are kept as JSON text and parsed again with json-simple on every call, so results
 * are not cached. A parse error is logged through the shared class logger and turned into an empty
 * result, and a missing or non-numeric age becomes 0.
 */
package com.torralor.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.json.simple.JSONArray;
import org.json.simple.parser.ContainerFactory;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.opensocial.models.Person;

/**
 * 填充返回的人员信息
 * 
 */
public class TorralorPerson extends Person {

	private static final long serialVersionUID = 7990823489969420753L;
	/**
	 * The logger name is the Class.toString form, which starts with "class ", not the bare class
	 * name.
	 */
	private static Logger logger = Logger.getLogger(TorralorPerson.class.toString());

	/**
	 * 获取用户的头像地址
	 * @return String
	 */
	public String getThumbnailUrl(){
		return super.getThumbnailUrl();
	}

	/**
	 * 获取填充人员ID
	 * 
	 * @return String
	 */
	public String getId(){
		return super.getId();
	}

	/**
	 * 获取人员的展示名
	 * 
	 * @return String
	 */
	public String getDisplayName() {
		return super.getDisplayName();
	}

	/**
	 * 返回这个对象是否由最终用户查看。验证如果这个对象是这个用户。
	 * 
	 * @return boolean ：<code>true</code> 如果这个对象是最终用户
	 */
	public boolean isViewer(){
		// Only the exact string "1" counts: "true", "0" or a missing field all give false.
		return "1".equals(getFieldAsString("isViewer"));
	}

	/**
	 * 返回这个对象是否有应用需要请求认证.返回emptyJSON对象的所有者的{@code false}.
	 * 
	 * @return boolean
	 */
	public boolean isOwner(){
		return "1".equals(getFieldAsString("isOwner"));
	}

	/**
	 * 返回该人员的URL列表
	 * 
	 * @return List<Map<String,String>>
	 */
	public List<Map<String, String>> getURLS(){
		// The stored value is JSON array text, and it is parsed again on every call.
		String json = getFieldAsString("urls");

		JSONParser jsonParser = new JSONParser();
		List<Map<String, String>> mapList;
		try {
			// A missing field is parsed as "[]", so it gives an empty JSONArray instead of null.
			mapList = (List<Map<String, String>>) jsonParser.parse(json == null ? "[]" : json, new ContainerFactory() {
				@SuppressWarnings("unchecked")
				@Override
				public List creatArrayContainer() {
					return new JSONArray();
				}

				@Override
				public Map createObjectContainer() {
					// Each JSON object becomes a TorralorPerson used as a map. Nested values may be
					// numbers or lists despite the Map<String, String> type.
					return new TorralorPerson();
				}
			});
		} catch (ParseException e) {
			// On malformed JSON the warning holds only the parser message, and the caller gets an
			// empty, modifiable ArrayList.
			logger.warning(e.getMessage());
			mapList = new ArrayList<Map<String, String>>();
		}
		return mapList;
	}

	/**
	 * 获取填充词条
	 * 
	 * @return String[]
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String[] getTags() {
		// Starts as an empty array so that every path that finds no tags returns a zero-length
		// array, never null.
		String[] string = new String[] {};
		String json = getFieldAsString("tags");
		JSONParser jsonParser = new JSONParser();

		List<String> mapList = null;
		// A null or all-blank field is not parsed, so mapList stays null.
		if (json != null && json.trim().length() > 0) {
			try {
				mapList = (List<String>) jsonParser.parse(json, new ContainerFactory() {
					@Override
					public List creatArrayContainer() {
						return new JSONArray();
					}

					@Override
					public Map createObjectContainer() {
						return new TorralorPerson();
					}
				});
			} catch (ParseException e) {
				// After a parse error mapList stays null, and the method falls through to return
				// the empty array.
				logger.warning(e.getMessage());
			}
		}

		// For example, the text ["a","b"] gives a two-element list, copied into the array
		// {"a","b"}.
		if (mapList != null && mapList.size() > 0) {
			string = new String[mapList.size()];
			for (int i = 0; i < mapList.size(); i++) {
				string[i] = mapList.get(i);
			}

			return string;
		}
		return string;

	}

	/**
	 * 返回填短状态
	 * 
	 * @return String
	 */
	public String getStatus(){
		return getFieldAsString("status");
	}

	/**
	 * 返回该人员的关系状态
	 * 
	 * @return String
	 */
	public String getRelationshipStatus(){
		return getFieldAsString("relationshipStatus");
	}

	/**
	 * 返回该人员的个人主页
	 * 
	 * @return String
	 */
	public String getProfileUrl(){
		return getFieldAsString("profileUrl");
	}

	/**
	 * 返回该人员的的照片
	 * 
	 * @return List<Map<String,String>>
	 */
	public List<Map<String, String>> getPhotos(){
		// Photos are parsed the same way as urls: a missing field gives an empty list, and bad
		// JSON gives an empty list plus a warning.
		String json = getFieldAsString("photos");
		JSONParser jsonParser = new JSONParser();
		List<Map<String, String>> mapList;
		try {
			mapList = (List<Map<String, String>>) jsonParser.parse(json == null ? "[]" : json, new ContainerFactory() {
				@SuppressWarnings("unchecked")
				@Override
				public List creatArrayContainer() {
					return new JSONArray();
				}

				@Override
				public Map createObjectContainer() {
					return new TorralorPerson();
				}
			});
		} catch (ParseException e) {
			logger.warning(e.getMessage());
			mapList = new ArrayList<Map<String, String>>();
		}
		return mapList;
	}

	/**
	 * 返回该人员的电话号码的列表
	 * 
	 * @return List<Map<String,String>>
	 */
	public List<Map<String, String>> getPhoneNumbers(){
		// Phone numbers follow the same null-to-"[]" and error-to-empty-list rules as the other
		// list fields.
		String json = getFieldAsString("phoneNumbers");
		JSONParser jsonParser = new JSONParser();
		List<Map<String, String>> mapList;
		try {
			mapList = (List<Map<String, String>>) jsonParser.parse(json == null ? "[]" : json, new ContainerFactory() {
				@SuppressWarnings("unchecked")
				@Override
				public List creatArrayContainer() {
					return new JSONArray();
				}

				@Override
				public Map createObjectContainer() {
					return new TorralorPerson();
				}
			});
		} catch (ParseException e) {
			logger.warning(e.getMessage());
			mapList = new ArrayList<Map<String, String>>();
		}
		return mapList;
	}
	
	/**
	 * 返回该人员的昵称，在没有返回null
	 * 
	 * @return String
	 */
	public String getNickName(){
		return getFieldAsString("nickname");
	}

	/**
	 * 返回该人员的名字
	 * 
	 * @return String
	 */
	public String getName() {
		return getFieldAsString("name");
	}

	/**返回该人员的生活方式
	 * @return String
	 */
	public String getLivingArrangement(){
		return getFieldAsString("livingArrangement");
	}

	/**
	 * 获取字符串描述该人员想做什么，在没有返回null
	 * 
	 * @return String
	 */
	public String getJobInterests(){
		return getFieldAsString("jobInterests");
	}

	/**
	 * 返回该人员的性别
	 * @return String
	 */
	public String getGender(){
		return getFieldAsString("gender");
	}

	/**
	 * 返回联系人的电子邮件的地址
	 * 
	 * @return List<Map<String,String>>
	 */
	public List<Map<String, String>> getEmails(){
		// Emails are parsed with the same rules as urls, photos and phone numbers.
		String json = getFieldAsString("emails");
		JSONParser jsonParser = new JSONParser();
		List<Map<String, String>> mapList;
		try {
			mapList = (List<Map<String, String>>) jsonParser.parse(json == null ? "[]" : json, new ContainerFactory() {
				@SuppressWarnings("unchecked")
				@Override
				public List creatArrayContainer() {
					return new JSONArray();
				}

				@Override
				public Map createObjectContainer() {
					return new TorralorPerson();
				}
			});
		} catch (ParseException e) {
			logger.warning(e.getMessage());
			mapList = new ArrayList<Map<String, String>>();
		}
		return mapList;
	}

	/**
	 * 返回这个联系人的出生日期，在没有返回null
	 * 
	 * @return String
	 */
	public String getBirthday(){
		return getFieldAsString("birthday");
	}

	/**
	 * 获取联系人的补充信息，在没有返回null
	 * 
	 * @return String
	 */
	public String getAboutMe(){
		return getFieldAsString("aboutMe");
	}

	/**
	 * 返回地址列表中的第一个地址
	 * 
	 * @return Map<String,String>
	 */
	public Map<String, String> getAddresses(){
		// Unlike the other list fields, only one entry of this array is returned.
		String json = getFieldAsString("addresses");
		JSONParser jsonParser = new JSONParser();
		List<Map<String, String>> mapList;
		try {
			mapList = (List<Map<String, String>>) jsonParser.parse(json == null ? "[]" : json, new ContainerFactory() {
				@SuppressWarnings("unchecked")
				@Override
				public List creatArrayContainer() {
					return new JSONArray();
				}

				@Override
				public Map createObjectContainer() {
					return new TorralorPerson();
				}
			});
		} catch (ParseException e) {
			logger.warning(e.getMessage());
			// A parse error returns an empty HashMap directly, skipping the list checks below.
			return new HashMap<String, String>();
		}
		// A missing field parses as "[]" and lands here, so the caller gets an empty map instead
		// of null.
		if (mapList == null || mapList.isEmpty()) {
			return new HashMap<String, String>();
		}
		// For example, [{"city":"A"},{"city":"B"}] returns the map for A, and the second address
		// is dropped.
		return mapList.get(0);
	}

	/**
	 * 获取联系人的年龄
	 * 
	 * @return int
	 */
	public int getAge() {
		String ageString = null;
		int age;

		try {
			ageString = getFieldAsString("age");
			// A missing field gives null, and Integer.parseInt(null) throws NumberFormatException,
			// so it is handled in the same catch as non-numeric text.
			age = Integer.parseInt(ageString);
		} catch (NumberFormatException e) {
			logger.warning("[id=" + getId() + "]发现非数值型年龄:" + ageString);
			// For example, "25" gives 25, while "abc" or a missing age logs a warning with the
			// person id and gives 0.
			age = 0;
		}
		return age;
	}

}
