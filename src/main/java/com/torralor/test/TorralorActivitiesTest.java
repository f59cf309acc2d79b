/*
 * Manual check of the activities client. main builds one client for the test user through the
 * factory. It then fetches own and friends' activities, both as typed lists and as a raw Response,
 * and prints every field of each entry.
 */
package com.torralor.test;

import com.torralor.client.activities.TorralorActivitiesClient;
import com.torralor.factory.TorralorClientFactory;
import com.torralor.models.TorralorActivity;

import java.util.List;

import org.opensocial.Response;

public class TorralorActivitiesTest {

	public static void main(String[] args) {

		TorralorActivitiesTest ct=new TorralorActivitiesTest();
		ct.clientTest();
	}

	/**
	 * 数据对象测试
	 */
	public void clientTest(){
		
		TorralorClientFactory factory=new TorralorClientFactory();
		TorralorActivitiesClient client = factory.createTorralorActivitiesClient(Pub.TEST_USER_ID);
		
		// One try block covers all five queries, so the first failure prints its stack trace and
		// skips every query after it.
		try {
			//按当前人员的所有活动获取
			System.out.println("当前用户活动:");
			List<TorralorActivity> list = client.getActivitiesAsList();
			showActivityList(list);
			
			//按ID 获取指定人员的所有活动
			System.out.println("指定用户活动:");
			list= client.getActivitiesAsList(Pub.TEST_USER_ID2);
			showActivityList(list);
			
			//获取指定人员的所有好友的活动
			System.out.println("指定用户好友活动:");
			list = client.getFriendActivitiesAsList(Pub.TEST_USER_ID3);
			showActivityList(list);
			
			//获取当前人员所有好友活动
			System.out.println("当前用户好友活动:");
			list = client.getFriendActivitiesAsList();
			showActivityList(list);
			
			//用方法二获取活动列表
			System.out.println("当前用户活动方法二:");
			Response rp = client.getActivities();
			if(rp!=null){
				System.out.println(rp.getEntries());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void showActivityList(List<TorralorActivity> list){
		
		// An empty list prints 无 and then falls through; the loop runs zero times and only the
		// trailing blank line follows.
		if(list.size()==0){
			System.out.println("无");
		}
		int i=0;
		//显示列表信息
		for(TorralorActivity at:list){
			// The pre-increment makes numbering start at 1, so the first activity prints as 第1条.
			System.out.println("第"+ ++i+ "条:");
			
			showAllFieldValue(at);
			
		}
		
		System.out.println();
	}
	private void showAllFieldValue(TorralorActivity c){
		// Prints each field in the order of the names the activity object reports.
		String[] ats=c.getFieldNames();
		for (int j = 0; j < ats.length; j++) {
			String field = ats[j];
			Object value=c.getField(field);
			System.out.println(field+" = "+value);
		}
		System.out.println();
	}
}
