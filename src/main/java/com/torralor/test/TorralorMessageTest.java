/*
 * Manual check of the message client. It fetches the test user's message collections twice, once
 * as a typed list and once through the raw Response entries. For each entry it prints the fields
 * under a 1-based index.
 */
package com.torralor.test;

import com.torralor.client.message.TorralorMessageClient;
import com.torralor.factory.TorralorClientFactory;
import com.torralor.models.TorralorMessage;

import java.util.List;

import org.opensocial.Response;

public class TorralorMessageTest {

	public static void main(String[] args) {
		TorralorMessageTest ct=new TorralorMessageTest();
		ct.clientTest();
	}
	
	/**
	 * 客户端的测试
	 */
	public void clientTest(){

		TorralorClientFactory factory=new TorralorClientFactory();
		TorralorMessageClient client = factory.createTorralorMessageClient(Pub.TEST_USER_ID);
		
		// All calls share one try block, so a failure prints its stack trace and skips the rest.
		try {
			client.setItemsPerPage(200);
			client.setItemsPerPage(200);
			//按当前人员的消息主题获取
			System.out.println("当前用户"+client.getViwerID()+"消息主题:");
			List<TorralorMessage> list = client.getMessageCollectionAsList();
			showAllFieldValue(list);
			
			//用方法二获取消息主题列表
			System.out.println("当前用户"+client.getViwerID()+"收件箱消息主题方法二:");
			Response rp2 = client.getMessageCollection();
			if(rp2!=null){
				List<TorralorMessage> rpList = rp2.getEntries();
				showAllFieldValue(rpList);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void showAllFieldValue(List<TorralorMessage> list){
		
		// An empty list prints 无; the loop below then runs zero times.
		if(list == null || list.size()==0){
			System.out.println("无");
		}
		//显示列表信息
		for(int i=0;i<list.size();i++){
			TorralorMessage data = list.get(i);
			String[] fieldNames =data.getFieldNames();
			System.out.println("第"+(i+1)+ "条:");
			for (int j = 0; j < fieldNames.length; j++) {
				String field = fieldNames[j];
				// When an entry's title field reads "1", an extra marker line "get" is printed
				// before the field itself.
				if(field.equals("title")){
					if(data.getField(field ).toString().equals("1")){
						System.out.println("get");
					}
				}
				Object value=data.getField(field);
				System.out.println(field+" = "+value);
			}
			
		}
		
		System.out.println();
	}
}
