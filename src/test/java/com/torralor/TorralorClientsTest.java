/*
 * Runs every test twice, once for each transport, by building the person, activities and message
 * clients from TorralorClientFactory with the useRest flag. StandIns.start brings up the
 * OpenSocial service before the tests run, and the clients read from and write to it. Tests that
 * create activities, collections or messages put useRest into the titles, so each run finds its
 * own entries among those the other run wrote. Error tests expect service failures to arrive as
 * RequestException, with the HTTP status at the start of the message.
 */
package com.torralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torralor.client.activities.TorralorActivitiesClient;
import com.torralor.client.message.TorralorMessageClient;
import com.torralor.client.person.TorralorPersonClient;
import com.torralor.factory.TorralorClientFactory;
import com.torralor.models.TorralorActivity;
import com.torralor.models.TorralorMessage;
import com.torralor.models.TorralorPerson;
import com.torralor.test.Pub;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;
import org.opensocial.RequestException;
import org.opensocial.Response;
import org.opensocial.models.Model;
import stubs.StandIns;

/** The three clients against the OpenSocial stand-in, over JSON-RPC (default) and REST. */
@RunWith(Parameterized.class)
public class TorralorClientsTest {

    /**
     * The name puts the flag into each test's reported name, so a failure shows which transport
     * broke.
     */
    @Parameters(name = "useRest={0}")
    public static List<Object[]> transports() {
        // false is JSON-RPC and true is REST.
        return Arrays.asList(new Object[] { false }, new Object[] { true });
    }

    private final boolean useRest;
    private final TorralorClientFactory factory = new TorralorClientFactory();

    public TorralorClientsTest(boolean useRest) {
        this.useRest = useRest;
    }

    @BeforeClass
    public static void startStandIns() {
        StandIns.start();
    }

    private static List<String> ids(List<? extends Model> entries, String key) {
        // Reads one field of each model as a string, keeping list order; used for ids and titles
        // alike.
        List<String> ids = new ArrayList<String>();
        for (Model m : entries) {
            ids.add(m.getFieldAsString(key));
        }
        return ids;
    }

    @Test
    public void personClientReadsFriendsViewerAndUser() throws Exception {
        TorralorPersonClient client = factory.createTorralorPersonClient(Pub.TEST_USER_ID, useRest);
        List<TorralorPerson> friends = client.getFriendsAsList();
        assertEquals(Arrays.asList(Pub.TEST_USER_ID2, Pub.TEST_USER_ID3, Pub.TEST_USER_ID4), ids(friends, "id"));
        // Emails come back as a list of maps, each holding the address under "value".
        assertEquals("lina@social-portal.example", friends.get(0).getEmails().get(0).get("value"));

        TorralorPerson viewer = client.getViewer();
        assertEquals(Pub.TEST_USER_ID, viewer.getId());
        assertEquals("王立", viewer.getDisplayName());
        assertTrue(viewer.isViewer());

        TorralorPerson user = client.getUser(Pub.TEST_USER_ID2);
        assertEquals(29, user.getAge());
        assertEquals("北京", user.getAddresses().get("locality"));
    }

    @Test
    public void pagingAndFieldsReachTheRequest() throws Exception {
        TorralorPersonClient client = factory.createTorralorPersonClient(Pub.TEST_USER_ID, useRest);
        // With friends ID2, ID3, ID4, start index 1 and one item per page give only ID3, so the
        // start index counts from zero.
        client.setItemsPerPage(1);
        client.setStartIndex(1);
        client.setFieldsParameter(new String[] { "age" });
        Response response = client.getFriends();
        List<TorralorPerson> page = response.getEntries();
        assertEquals(Arrays.asList(Pub.TEST_USER_ID3), ids(page, "id"));
        // Besides the requested age, the entry carries exactly id and displayName.
        assertEquals(new TreeSet<String>(Arrays.asList("id", "displayName", "age")),
                new TreeSet<String>(Arrays.asList(page.get(0).getFieldNames())));
    }

    @Test
    public void missingFieldsParseToTheDefaults() throws Exception {
        TorralorPersonClient client = factory.createTorralorPersonClient(Pub.TEST_USER_ID, useRest);
        // Only id is requested, so every other getter below must fall back to its default: age 0,
        // empty collections and a zero-length tags array, not null.
        client.setFieldsParameter(new String[] { "id" });
        TorralorPerson user = client.getUser(Pub.TEST_USER_ID2);
        assertEquals(0, user.getAge());
        assertTrue(user.getAddresses().isEmpty());
        assertTrue(user.getEmails().isEmpty());
        assertTrue(user.getURLS().isEmpty());
        assertTrue(user.getPhotos().isEmpty());
        assertTrue(user.getPhoneNumbers().isEmpty());
        assertEquals(0, user.getTags().length);
    }

    @Test
    public void activitiesClientListsAndCreates() throws Exception {
        TorralorActivitiesClient client = factory.createTorralorActivitiesClient(Pub.TEST_USER_ID, useRest);
        assertEquals(Arrays.asList("a2", "a1"), ids(client.getActivitiesAsList(), "id"));
        assertEquals(Arrays.asList("a3"), ids(client.getActivities(Pub.TEST_USER_ID2).getEntries(), "id"));
        // Friend activities come in this order and leave out the user's own a1 and a2.
        assertEquals(Arrays.asList("a5", "a3", "a4"), ids(client.getFriendActivitiesAsList(), "id"));

        TorralorActivitiesClient poster = factory.createTorralorActivitiesClient(Pub.TEST_USER_ID5, useRest);
        TorralorActivity activity = new TorralorActivity();
        activity.put("title", "买入 600036 (rest=" + useRest + ")");
        Model created = poster.createActivities(activity);
        // The created activity's userId is set to the poster.
        assertEquals(Pub.TEST_USER_ID5, created.getFieldAsString("userId"));
        List<TorralorActivity> seen = factory.createTorralorActivitiesClient(Pub.TEST_USER_ID3, useRest)
                .getFriendActivitiesAsList();
        // ID3's friend feed shows ID5's new activity, so the service treats ID5 as a friend of
        // ID3.
        assertTrue(ids(seen, "title").contains("买入 600036 (rest=" + useRest + ")"));
    }

    @Test
    public void messageClientReadsCollectionsInboxAndCreates() throws Exception {
        TorralorMessageClient client = factory.createTorralorMessageClient(Pub.TEST_USER_ID, useRest);
        assertEquals(Arrays.asList("收件箱", "发件箱", "银行股讨论"), ids(client.getMessageCollectionAsList(), "title"));
        List<TorralorMessage> inbox = client.getMessagesAsList();
        assertEquals(Arrays.asList("周末聚会", "平安银行"), ids(inbox, "title"));
        // The first inbox message is reported unread.
        assertTrue(inbox.get(0).unread());

        TorralorMessageClient sender = factory.createTorralorMessageClient(Pub.TEST_USER_ID5, useRest);
        sender.createMessageCollection("新主题 " + useRest);
        assertTrue(ids(sender.getMessageCollectionAsList(), "title").contains("新主题 " + useRest));
        TorralorMessage message = new TorralorMessage("周五收盘 " + useRest);
        message.setBody("收盘后聊聊。");
        message.setRecipients(Set.of(Pub.TEST_USER_ID4));
        sender.createMessage(message);
        List<TorralorMessage> received = factory.createTorralorMessageClient(Pub.TEST_USER_ID4, useRest).getMessagesAsList();
        // indexOf gives -1 when the title is missing, and get(-1) throws, failing the test.
        TorralorMessage got = received.get(ids(received, "title").indexOf("周五收盘 " + useRest));
        // Recipients come back as a JSON array string, not as the Set passed in.
        assertEquals("[\"" + Pub.TEST_USER_ID4 + "\"]", got.getRecipients());
        assertEquals("收盘后聊聊。", got.getBody());
    }

    @Test
    public void serviceErrorsReachTheCallerAsRequestException() throws Exception {
        try {
            // An unknown user id makes the service answer 404.
            factory.createTorralorPersonClient(Pub.TEST_USER_ID, useRest).getUser("999999");
            fail();
        } catch (RequestException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("404"));
        }
        try {
            // A wrong consumer secret makes the service reject the request with 401.
            new TorralorClientFactory("torralor-consumer-key", "wrong-secret")
                    .createTorralorPersonClient(Pub.TEST_USER_ID, useRest).getViewer();
            fail();
        } catch (RequestException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("401"));
        }
    }
}
