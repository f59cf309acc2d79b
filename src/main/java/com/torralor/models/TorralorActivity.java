package com.torralor.models;

import org.opensocial.models.Activity;

/**
 * 活动实体结构
 * 
 */
public class TorralorActivity extends Activity {

	/**
	 * Keep this value fixed so that serialized instances can still be read back.
	 */
	private static final long serialVersionUID = -2914697724002606287L;
	
	/**
	 * 返回活动的标题
	 * 
	 * @return String 标题
	 */
	public String getTitle(){
		// These overrides only delegate to Activity. Their behaviour is the superclass's.
		return super.getTitle();
	}

	/**
	 * 返回活动的内容
	 * 
	 * @return String 正文
	 */
	public String getBody(){
		return super.getBody();
	}

	/**
	 * 获取对应的运营商id
	 * 
	 * @return String 正文对应的运营商id
	 */
	public String getBodyId(){
		return super.getBodyId();
	}
	
	public String getId(){
		return super.getId();
	}

	/**
	 * 返回对应字段的值
	 * 
	 * @param name 指定的字段名称
	 * @return String 指定字段的值
	 */
	public String getTemplateParameter(String name){
		return super.getTemplateParameter(name);
	}

	/**
	 * 返回改活动所属人员的id
	 * 
	 * @return String 活动的人员的id
	 */
	public String getUserId(){
		// The key must match the response field name exactly. A misspelt key is not detected and
		// returns whatever getFieldAsString gives for an absent field.
		return getFieldAsString("userId");
	}

	/**
	 * 返回该活动的外链
	 * 
	 * @return String 外链
	 */
	public String getUrl(){
		return getFieldAsString("url");
	}

	/**
	 * 返回该活动的发布时间
	 * 
	 * @return String	活动发布的时间
	 */
	public String getPostedTimeAsString(){
		// The posted time is returned as raw text and is not parsed.
		return getFieldAsString("postedTime");
	}

	/**
	 * 返回应用ID,如果已认证
	 * @return String appID(应用的Id)
	 */
	public String getAppId(){
		return getFieldAsString("appId");
	}

	/**
	 * 返回一个额外的ID是用来描述与本活动相关的其他数据
	 * 
	 * @return String
	 */
	public String getExternalId(){
		return getFieldAsString("externalId");
	}

	/**
	 * 返回与此活动相关的媒体项
	 * 
	 * @return String 媒体项的json
	 */
	public String getMediaItems(){
		 // Unlike the list fields of TorralorPerson, mediaItems is returned as the unparsed JSON
		 // string.
		 return getFieldAsString("mediaItems");
	}

	/**
	 * 返回优先级，或者评分的想法。
	 * 
	 * @return String
	 */
	public String getPriority(){
		return getFieldAsString("priority");
	}

	/**返回活动来源的网站（标题栏）
	 * @return String
	 */
	public String getStreamFaviconUrl(){
		return getFieldAsString("streamFaviconUrl");
	}

	/**
	 * 返回活动来源的URI
	 * @return String
	 */
	public String getStreamSourceUrl(){
		return getFieldAsString("streamSourceUrl");
	}

	/**
	 * 返回活动来源的流标题
	 * @return String
	 */
	public String getStreamTitle(){
		return getFieldAsString("streamTitle");
	}

	/**
	 * 返回活动来源URI（通常是"应用程序页"）
	 * @return String
	 */
	public String getStreamUrl(){
		return getFieldAsString("streamUrl");
	}

}
