/*
 * Manual check of the person client. It restricts the returned fields and the paging, then lists
 * the test user's friends with all their fields. Next it prints the viewer's id and display name,
 * and finally the raw entries of a second friends query.
 */
package com.torralor.test;

import com.torralor.client.person.TorralorPersonClient;
import com.torralor.factory.TorralorClientFactory;
import com.torralor.models.TorralorPerson;

import java.util.List;

import org.opensocial.Response;

public class TorralorPersonTest {

	public static void main(String[] args) {
		
		TorralorPersonTest ct=new TorralorPersonTest();
		ct.personClientTest();
	}
	
	public void personClientTest(){
		TorralorClientFactory factory=new TorralorClientFactory();
		TorralorPersonClient client = factory.createTorralorPersonClient(Pub.TEST_USER_ID);
		try {
			//按当前人员获取好友列表
			client.setFieldsParameter(new String[]{"id","age","addresses","birthday","emails"});
			client.setItemsPerPage(20);
			client.setStartIndex(0);
			List<TorralorPerson> pList = client.getFriendsAsList();
			for(int i=0;i<pList.size();i++){
				TorralorPerson p = pList.get(i);
				// Entries are numbered from 1 in the header because i starts at 0.
				System.out.println("------ [第"+(i+1)+"条]所有返回字段值 ------");
				showPersonAllFieldValue(p);
			}
			//获取查询者的信息
			TorralorPerson p = client.getViewer();
			System.out.println("当前观察者信息:");
			showPersonIdAndDisplayName(p);
			
			//用方法二获取好友列表
			System.out.println("获取好友列表方法二:");
			Response rp2 = client.getFriends();
			if(rp2!=null){
				System.out.println(rp2.getEntries());
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void showPersonIdAndDisplayName(TorralorPerson p){
		System.out.println("id:"+p.getId());
		System.out.println("displayName:"+p.getDisplayName());
		
		System.out.println();
	}
	
	private void showPersonAllFieldValue(TorralorPerson p){
		// Walks the field names the person object reports, prints each with its value, then prints
		// a blank line.
		String[] ats=p.getFieldNames();
		for (int j = 0; j < ats.length; j++) {
			String field = ats[j];
			Object value=p.getField(field);
			System.out.println(field+" = "+value);
		}
		
		System.out.println();
	}
}
