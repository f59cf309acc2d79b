/*
 * Sends OpenSocial message requests for one viewer: each operation builds a request with a static
 * TorralorMessageService factory and sends it through the inherited send method, which works from
 * the consumer key, secret, viewer ID and REST flag held in the inherited fields. The list methods
 * call their Response-returning counterparts and return the response entries unchanged as a list
 * of TorralorMessage.
 */
package com.torralor.client.message;

import com.torralor.client.TorralorBaseClientAdapter;
import com.torralor.models.TorralorMessage;
import com.torralor.services.TorralorMessageService;

import java.io.IOException;
import java.util.List;

import org.opensocial.Request;
import org.opensocial.RequestException;
import org.opensocial.Response;

/**
 * 信息客户端实现
 * 
 */
public class TorralorMessageClientImp extends TorralorBaseClientAdapter implements TorralorMessageClient{

	public TorralorMessageClientImp() {
		super();
	}

	/**
	 * Delegates to the four-argument constructor with useRest fixed to false.
	 */
	public TorralorMessageClientImp(String consumerKey,String consumerSecret,String viewerID) {
		this(consumerKey,consumerSecret,viewerID,false);
	}
	
	/**
	 * The four fields are inherited from TorralorBaseClientAdapter, not declared here.
	 */
	public TorralorMessageClientImp(String consumerKey,String consumerSecret,String viewerID,boolean useRest) {
		super();
		this.consumerKey = consumerKey;
		this.consumerSecret = consumerSecret;
		this.viewerID = viewerID;
		this.useRest = useRest;
	}
	
	/**
	 * The Response from send is dropped, so the caller learns of failure only through the thrown
	 * RequestException or IOException.
	 */
	public void createMessage(TorralorMessage message)  throws RequestException, IOException{
		Request request = TorralorMessageService.createMessage(message);
		send(request);
	}
	
	public  void createMessageCollection(String messageTitle) throws RequestException, IOException {
		Request request  = TorralorMessageService.createMessageCollection(messageTitle);
		Response r = send(request);
		// The entries are printed to standard output and nothing is returned to the caller.
		System.out.println(r.getEntries());
		
	}
	
	public Response getMessageCollection() throws RequestException, IOException {
		Request request  = TorralorMessageService.getMessageCollection();
		return send(request);
	}
	
	/**
	 * The unchecked cast is needed because getEntries returns an untyped list; the elements are
	 * taken to be TorralorMessage objects.
	 */
	@SuppressWarnings("unchecked")
	public List<TorralorMessage> getMessageCollectionAsList() throws RequestException, IOException {
		
		Response response = this.getMessageCollection();

		return response.getEntries();
	}
	
	/**
	 * 获取消息
	 * 以将收到的消息以列表的形式返回
	 * @return TorralorMessage 消息实体列表
	 */
	@SuppressWarnings("unchecked")
	public List<TorralorMessage> getMessagesAsList() throws RequestException, IOException {
		
		Response response = this.getMessages();

		return response.getEntries();
	}
	
	public Response getMessages() throws RequestException, IOException {
		// The request is built without a user ID, unlike the person client's getFriends(String).
		Request request = TorralorMessageService.getMessage();
		return send(request);
	}
}
