package com.torralor.models;

import java.util.Set;

import org.opensocial.models.Model;

/**
 * 消息
 * 
 */
public class TorralorMessage extends Model {
	
	/**
	 * Keep this value fixed so that serialized instances can still be read back.
	 */
	private static final long serialVersionUID = -7482969051075741782L;

	public TorralorMessage(){	
	}
	
	/**
	 * 构造函数
	 * <P>
	 * 可以使用该构造函数，自动设置消息标题，避免显式调用{@link #setTitle(String)}
	 * 
	 */
	public TorralorMessage(String title) {
		// Same as calling setTitle(title) after the no-argument constructor.
		this.setTitle(title);
	}
	
	public void setTitle(String title){
		put("title",title);
	}

	/**
	 * 设置消息的内容
	 * 
	 * @param bodyString 消息的内容
	 */
	public void setBody(String bodyString){
		put("body",bodyString);
	}

	/**
	 * 设置消息的接受者，可以设置多个
	 * 
	 * @param recipients
	 */
	public void setRecipients(Set<String> recipients){
		// The Set is stored as given under "recipients". getRecipients() reads that key back
		// through getFieldAsString, as a String.
		put("recipients", recipients);
	}
	
	/** 
	 * 获取消息的发送时间
	 * 
	 * @return 消息的发送时间
	 */
	public String getTimeSent(){
		return getFieldAsString("timeSent");
	}

	/**
	 * 获取该消息的标题ID
	 * 
	 * @return String 
	 */
	public String getMessageCollectionId(){
		return getFieldAsString("messageCollectionId");
	}

	/**
	 * 获取该消息的ID
	 * 
	 * @return String
	 */
	public String getMessageId(){
		return getFieldAsString("messageId");
	}

	/**
	 * 获取消息的接收者
	 * 
	 * @return String
	 */
	public String getRecipients(){
		return getFieldAsString("recipients");
	}

	/**
	 * 获取与该消息的主题相关的运营商id，如果适用
	 * 
	 * @return String
	 */
	public String getTitleId(){
		return getFieldAsString("titleId");
	}

	/**
	 * 与这个消息对应的物理体的URL
	 * 
	 * @return String URL
	 */
	public String getBodyId(){
		return getFieldAsString("bodyId");
	}

	/**
	 * 获取消息的主体内容
	 * 
	 * @return String
	 */
	public String getBody(){
		return getFieldAsString("body");
	}

	/**
	 * 获取消息的标题
	 * 
	 * @return String
	 */
	public String getTitle(){
		return getFieldAsString("title");
	}

	
	public String getUpdated(){
		return getFieldAsString("updated");
	}

	/**
	 * 获取消息是否未读
	 * 
	 * @return boolean true:没有读过的消息;false:已经读过的消息
	 */
	public boolean unread(){
		// Only the exact string "1" counts as unread. "true", "0" or a missing field all give
		// false.
		return "1".equals(getFieldAsString("unread"));
	}

	/**
	 * 获取相关的URL列表（如有）这条消息，形成哪个集合
	 * 
	 * @return String
	 */
	public String getRrls(){
		// This reads the "urls" key.
		return getFieldAsString("urls");
	}

	/**
	 * 获取消息的发送时间
	 * 
	 * @return String
	 */
	public String getSendTime() {
		// This reads the same "timeSent" key as getTimeSent().
		return getFieldAsString("timeSent");
	}
}
