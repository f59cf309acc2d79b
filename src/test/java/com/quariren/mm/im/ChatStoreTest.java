package com.quariren.mm.im;

import static org.junit.Assert.assertEquals;

import com.quariren.mm.bean.Message;
import com.quariren.mm.bean.MessageList;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pushed chat message, stored as OnlineService stores it, is unread for its sender and in its conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatStoreTest {

    @Test
    public void receivedMessageIsUnreadAndInItsConversation() throws Exception {
        com.quariren.mm.Screens.noMessages();
        // U2002 (this device) said hi earlier: SendMessage stores its copy without an id.
        Message hi = new Message();
        hi.setIsSend(ImCommon.SEND);
        hi.setTime(1000L);
        hi.setSendUid("U2002");
        hi.setReceiveUid("U1001");
        hi.setMessage("Hi~交个朋友吧");
        hi.insertOrUpdateToDB();

        // U1001's reply, in the payload SendMessage builds (SendMessage.java:26-30).
        String payload = "{\"message\":" + JSONObject.quote("你好") + ",\"sendUid\":" + JSONObject.quote("U1001")
                + ",\"sendName\":" + JSONObject.quote("Alice") + ",\"sendAvatar\":" + JSONObject.quote("null")
                + ",\"status\":1,\"receiveName\":" + JSONObject.quote("null") + ",\"receiveAvatar\":"
                + JSONObject.quote("null") + ",\"receiveUid\":" + JSONObject.quote("U2002")
                + ",\"issend\":0,\"time\":2000}";
        // As OnlineService.onPushMessage does; the count was not refreshed, so the number is taken.
        Message reply = new Message();
        reply.parse(payload);
        ImCommon.AllMessageNum = 0;
        ImCommon.AllMessageNum++;
        reply.setId(ImCommon.AllMessageNum);
        reply.insertOrUpdateToDB();

        assertEquals(1, ImCommon.getMsgNumUid("U1001"));
        assertEquals(0, ImCommon.getMsgNumUid("U2002"));
        assertEquals(1, ImCommon.getNotReadMsgNum());

        List<Message> page = new MessageList().readFromDB("U2002", "U1001", 1).getArrayList();
        assertEquals(2, page.size());
        assertEquals("Hi~交个朋友吧", page.get(0).getMessage());
        assertEquals("你好", page.get(1).getMessage());
        assertEquals("Alice", page.get(1).getSendName());
        assertEquals(ImCommon.RECEIVED, page.get(1).getIsSend());
    }
}
