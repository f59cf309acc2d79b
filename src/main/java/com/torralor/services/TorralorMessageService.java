package com.torralor.services;

import com.torralor.models.TorralorMessage;

import java.util.HashMap;
import java.util.Map;

import org.opensocial.Request;
import org.opensocial.services.Service;

/**
 * 消息对象的服务扩展类
 *
 */
public class TorralorMessageService extends Service {

	/**
	 * This class sets only guid and selector on the path; msgCollId is passed as a parameter
	 * instead.
	 */
	private static final String restTemplate = "messages/{guid}/{selector}/{msgCollId}/{messageid}";
	
	/**
	 * 类型值
	 */
	private enum HandleType{
		CREATE,
		GET
	}
	
	/**
	 * 新建一个消息
	 * @param message 消息对象
	 * @return 交互回来的数据对象
	 */
	public static Request createMessage(TorralorMessage message) {
		// A CREATE request is sent as PUT with the "messages.create" method.
		Request request = get("@me", "@self",HandleType.CREATE);
		
		/* only for rpc */
		request.addParameter("msgCollId", "@outbox");	
		
		/* for rpc, build the field parameter */
		Map parameter = new HashMap();
		// put all
		parameter.putAll(message);
		// The same fields are sent twice, under "message" for RPC and as the REST body below, so
		// either transport gets them.
		request.addRpcPayloadParameter("message", parameter);

		/* for rest */
		request.addRestPayloadParameters(message);

		return request;
	}
	
	/**
	 * 新建一个消息主题
	 * @param messageTitle 消息主题名称
	 * @return 交互回来的数据对象
	 */
	public static Request createMessageCollection(String messageTitle) {
		
		// The title is wrapped in a message. Unlike createMessage, no msgCollId is added.
		TorralorMessage message = new TorralorMessage(messageTitle);
		
		Request request = get("@me", "@self",HandleType.CREATE);
		

		/* for rpc, build the field parameter */
		Map parameter = new HashMap();
		// put all
		parameter.putAll(message);
		request.addRpcPayloadParameter("message", parameter);

		/* for rest */
		request.addRestPayloadParameters(message);

		return request;
	}
	
	/**
	 * 获取消息(无属性过滤)
	 * @return 收件箱消息的请求对象
	 */
	public static Request getMessage() {
		Request request = get("@me", "@self",HandleType.GET);
		/* only for rpc */
		request.addParameter("msgCollId", "@inbox");	
		return request;
	}
	
	/**
	 * 获取消息主题集合
	 * @return 返回的消息主题集合
	 */
	public static Request getMessageCollection() {
		// No msgCollId is added here, unlike the "@inbox" used by getMessage.
		return get("@me", "@self",HandleType.GET);
	}

	/**
	 * 获取信息
	 * @param guid 用户的guid
	 * @param selector 选择器
	 * @param handleType 操作类型
	 * @return 获取的Request
	 */
	private static Request get(String guid, String selector,HandleType handleType) {
		Request request;
		// handleType must not be null, because a switch on a null enum throws
		// NullPointerException.
		switch (handleType) {
		case CREATE:
			request = new Request(restTemplate, "messages.create", "PUT");
			break;
		case GET:
			request = new Request(restTemplate, "messages.get", "GET");
			break;
		// Reached only if HandleType gains a new value, which is then treated as GET.
		default:
			request = new Request(restTemplate, "messages.get", "GET");
			break;
		}
		request.setModelClass(TorralorMessage.class);
		request.setSelector(selector);
		request.setGuid(guid);
		return request;
	}
}
