package com.torralor.client.message;

import com.torralor.client.TorralorBaseClient;
import com.torralor.models.TorralorMessage;

import java.io.IOException;
import java.util.List;

import org.opensocial.RequestException;
import org.opensocial.Response;

/**
 * 信息客户端接口
 * 
 */
public interface TorralorMessageClient extends TorralorBaseClient{
	
	/**
	 * 创建一个新信息标题
	 * @param messageTitle 信息的标题
	 */
	public void createMessageCollection(String messageTitle) throws RequestException, IOException;
	
	/**通过viewer获取消息标题
	 * @return Response
	 * @throws RequestException
	 * @throws IOException
	 */
	public Response getMessageCollection() throws RequestException, IOException;
	
	/**
	 * 通过viewer获取消息标题的列表
	 * @return TorralorMessage列表
	 * @throws RequestException
	 * @throws IOException
	 */
	public List<TorralorMessage> getMessageCollectionAsList() throws RequestException, IOException;
	
	/**
	 * 
	 * 创建新消息
	 * @param message
	 * @throws RequestException
	 * @throws IOException
	 */
	public void createMessage(TorralorMessage message)  throws RequestException, IOException;
	
	/**
	 * 获取消息
	 * @return Response 请求的响应对象
	 */
	public Response getMessages() throws RequestException, IOException;
	
	
	
	/**
	 * 获取消息
	 * 以将收到的消息以列表的形式返回
	 * @return TorralorMessage 消息实体列表
	 */
	public List<TorralorMessage> getMessagesAsList()  throws RequestException, IOException;
}
