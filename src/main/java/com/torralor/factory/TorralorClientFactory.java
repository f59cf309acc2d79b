/*
 * Hands out person, activity and message clients that all share this factory's consumer key and
 * secret, each bound to the viewer ID and REST flag the caller passes. The key and secret come
 * from GlobalVar constants in the no-argument constructor or from the two-argument constructor,
 * and the setters can replace them later. Each create method passes the current values into a new
 * client's constructor, so a setter call changes only clients created after it. The one-argument
 * create methods fix useRest to false.
 */
package com.torralor.factory;

import com.torralor.client.activities.TorralorActivitiesClient;
import com.torralor.client.activities.TorralorActivitiesClientImp;
import com.torralor.client.message.TorralorMessageClient;
import com.torralor.client.message.TorralorMessageClientImp;
import com.torralor.client.person.TorralorPersonClient;
import com.torralor.client.person.TorralorPersonClientImp;
import com.torralor.pub.GlobalVar;

/**
 * 工厂类，获取系统相关的请求封装类
 * <p>
 * 请求包括获取个人信息，获取活动信息，获取消息相关的请求
 * 
 */
public class TorralorClientFactory {
	/**
	 * Both fields start as null and keep that value only if a setter later passes null.
	 */
	private String consumerKey = null;
	private String consumerSecret = null;

	/**
	 * 构造函数
	 */
	public TorralorClientFactory() {
		// The defaults are read once here, so later changes to GlobalVar do not reach this
		// factory.
		consumerKey = GlobalVar.CONSUMER_KEY;
		consumerSecret = GlobalVar.CONSUMER_SECRET;
	}

	/**
	 * 构造函数
	 * 
	 * @param consumerKey
	 *            标识CnfolClient的消费者key
	 * @param consumerSecret
	 *            标识CnfolClient的消费者密钥
	 */
	public TorralorClientFactory(String consumerKey, String consumerSecret) {
		this.consumerKey = consumerKey;
		this.consumerSecret = consumerSecret;
	}

	/**
	 * Clients already created keep the key they were given, because the constructor copied the
	 * reference into their own field.
	 */
	public void setConsumerKey(String consumerKey) {
		this.consumerKey = consumerKey;
	}

	public void setConsumerSecret(String consumerSecret) {
		this.consumerSecret = consumerSecret;
	}

	/**
	 * 获取一个CnfolPersonClient实例
	 * 
	 * @param viewerId
	 *            登录用户的id
	 * @return 返回一个CnfolPersonClient实例</br> 该实例包含了访问viewer相关信息的方法
	 */
	public TorralorPersonClient createTorralorPersonClient(String viewerId) {
		// The explicit false matches the three-argument client constructor, which also defaults
		// useRest to false.
		return new TorralorPersonClientImp(this.consumerKey, this.consumerSecret, viewerId, false);
	}

	/**
	 * 获取一个CnfolPersonClient实例
	 * 
	 * @param viewerId
	 *            登录用户的id
	 * @param useRest
	 *            是否是调用Rest
	 * @return 返回一个CnfolPersonClient实例</br> 该实例包含了访问viewer相关信息的方法
	 */
	public TorralorPersonClient createTorralorPersonClient(String viewerId, boolean useRest) {
		// The flag is passed through untouched; its effect is decided by the client's inherited
		// send logic.
		return new TorralorPersonClientImp(consumerKey, consumerSecret, viewerId, useRest);
	}

	/**
	 * 获取一个CnfolActivitiesClient实例
	 * 
	 * @param viewerId
	 *            登录用户的Id
	 * @return 返回一个CnfolActivitiesClient实例</br> 该实例包含了访问viewer相关活动信息的方法
	 */
	public TorralorActivitiesClient createTorralorActivitiesClient(String viewerId) {
		return new TorralorActivitiesClientImp(consumerKey, consumerSecret, viewerId, false);
	}

	/**
	 * 获取一个CnfolActivitiesClient实例
	 * 
	 * @param viewerId
	 *            登录用户的Id
	 * @return 返回一个CnfolActivitiesClient实例</br> 该实例包含了访问viewer相关活动信息的方法
	 */
	public TorralorActivitiesClient createTorralorActivitiesClient(String viewerId, boolean useRest) {
		return new TorralorActivitiesClientImp(consumerKey, consumerSecret, viewerId, useRest);
	}

	/**
	 * 获取CnfolMessageClient实例
	 * 
	 * @param viewerId
	 *            登录的用户的Id
	 * @return 返回一个CnfolMessageClient实例</br> 该实例包含了访问viewer相关消息的方法
	 */
	public TorralorMessageClient createTorralorMessageClient(String viewerId) {
		return new TorralorMessageClientImp(consumerKey, consumerSecret, viewerId, false);
	}

	/**
	 * 获取CnfolMessageClient实例
	 * 
	 * @param viewerId
	 *            登录的用户的Id
	 * @return 返回一个CnfolMessageClient实例</br> 该实例包含了访问viewer相关消息的方法
	 */
	public TorralorMessageClient createTorralorMessageClient(String viewerId, boolean useRest) {
		return new TorralorMessageClientImp(consumerKey, consumerSecret, viewerId, useRest);
	}
}
