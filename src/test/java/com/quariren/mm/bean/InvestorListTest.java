package com.quariren.mm.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A user page in the backend's shape (see /work/tools/json-shapes.md) as SearchActivity reads it. */
public class InvestorListTest {

    @Test
    public void pageGivesUsersWithTheirEnumsAndPageNumbers() throws Exception {
        InvestorList list = new InvestorList().parse("{\"pageNumber\":2,\"totalPage\":3,\"list\":["
                + "{\"uid\":\"U1\",\"username\":\"A\",\"capacity\":100,\"style\":1,\"rolecode\":\"general\"},"
                + "{\"uid\":\"U2\",\"username\":\"B\",\"capacity\":\"2000\",\"style\":2,\"rolecode\":\"master\"},"
                + "{\"uid\":\"U3\",\"username\":\"C\",\"capacity\":5000,\"style\":3}]}");

        assertEquals(2, list.getPageNumber());
        assertEquals(3, list.getTotalPage());
        assertEquals(3, list.getArrayList().size());
        String[][] expected = {{"低级", "保守", "股民"}, {"中级", "稳健", "高手"}, {"高级", "激进", "股民"}};
        for (int i = 0; i < 3; i++) {
            Investor investor = list.getArrayList().get(i);
            assertEquals("U" + (i + 1), investor.getUid());
            assertEquals(expected[i][0], investor.getLevel().getString());
            assertEquals(expected[i][1], investor.getUser_STYLE().getString());
            assertEquals(expected[i][2], investor.getUser_TYPE().getString());
        }
    }
}
