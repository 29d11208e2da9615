/*
 * Checks the operation-summary line endpoints under /web/da/opsumlist/ against data seeded
 * straight into the backend. summary and line store summary headers and their lines, and lines
 * reads the tenant's lines back newest first. nums flattens a list to "date=num" pairs joined by
 * commas, so a whole result is compared as one string. Many endpoints are called with sumType "A",
 * the type every seeded summary carries.
 */
package cn.com.qj.bff.controller.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.qj.bff.BffTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class OpsumlistConTest extends BffTestBase {
    private static final String URL = "/web/da/opsumlist/";
    /**
     * ISO dates in the same form as the stored opsumDate values, fixed once when the class loads.
     */
    private static final String TODAY = LocalDate.now().toString();
    private static final String YESTERDAY = LocalDate.now().minusDays(1).toString();

    private void summary(String opsumCode, String opsumDate, String opsumDimcode, String opsumDimname) {
        put("da.opsum.saveOpsum", "opsumCode", opsumCode, "opsumDate", opsumDate, "opsumType", "A",
                "opsumDimcode", opsumDimcode, "opsumDimname", opsumDimname);
    }

    private void line(String opsumCode, String opsumDate, Object opsumListNum, Object... more) {
        // Fixed keys are added after the caller's extras, so in tenantMap's HashMap they win over
        // any duplicate in more. For example, line("N", TODAY, 1, "opsumDimcode", "up") stores
        // dimcode up with code N, today's date and num 1.
        List<Object> keyValues = new ArrayList<>(Arrays.asList(more));
        keyValues.addAll(List.of("opsumCode", opsumCode, "opsumDate", opsumDate, "opsumListNum", opsumListNum));
        put("da.opsumList.saveOpsumList", keyValues.toArray());
    }

    private JsonNode lines() {
        // order true makes the backend stub sort by creation stamp, newest first, so get(0) is the
        // line saved last.
        return find("da.opsumList.queryOpsumListPage", "order", true).get("list");
    }

    private static String nums(JsonNode list) {
        // For example, a line with num 3 saved today after one with num 1 yesterday gives
        // "<today>=3,<yesterday>=1", in list order.
        List<String> shown = new ArrayList<>();
        list.forEach(line -> shown.add(line.get("opsumDate").asText() + "=" + line.get("opsumListNum").asText()));
        return String.join(",", shown);
    }

    @Test
    void saveOpsumlistStoresTheLineForTheTenant() throws Exception {
        assertTrue(call(URL + "saveOpsumlist.json", "opsumCode", "OS1", "opsumDate", TODAY, "opsumListNum", "3")
                .get("success").asBoolean());
        // The save endpoint takes the tenant from the session, so the new line shows up in
        // lines(), which filters on this test's tenantCode.
        assertEquals(TODAY + "=3", nums(lines()));
    }

    @Test
    void getOpsumlistAnswersTheLine() throws Exception {
        line("OS1", TODAY, 3);
        // The get endpoint's parameter is opsumlistId with a lower-case l, unlike the record field
        // opsumListId.
        assertEquals("OS1", call(URL + "getOpsumlist.json", "opsumlistId", lines().get(0).get("opsumListId").asText())
                .get("opsumCode").asText());
        // Without opsumlistId the endpoint answers an empty body.
        assertTrue(call(URL + "getOpsumlist.json").isMissingNode());
    }

    @Test
    void updateOpsumlistChangesTheLine() throws Exception {
        line("OS1", TODAY, 3);
        String id = lines().get(0).get("opsumListId").asText();
        assertTrue(call(URL + "updateOpsumlist.json", "opsumListId", id, "opsumListNum", "8").get("success").asBoolean());
        assertEquals(TODAY + "=8", nums(lines()));
    }

    @Test
    void deleteOpsumlistRemovesTheLine() throws Exception {
        line("OS1", TODAY, 3);
        assertTrue(call(URL + "deleteOpsumlist.json", "opsumlistId", lines().get(0).get("opsumListId").asText())
                .get("success").asBoolean());
        assertEquals(0, lines().size());
    }

    @Test
    void queryOpsumlistPageFindsTheTenantsLinesByPage() throws Exception {
        line("OS1", YESTERDAY, 1);
        line("OS2", TODAY, 2);
        line("XX", TODAY, 3);
        // Same code prefix but another tenant, so it must not count.
        put("da.opsumList.saveOpsumList", "tenantCode", "other", "opsumCode", "OS3");
        // Expects opsumCode "OS" to match OS1 and OS2 but not XX, a total of 2 across pages, and
        // newest first, so page 1 of size 1 holds only OS2, dated today.
        JsonNode page = call(URL + "queryOpsumlistPage.json", "opsumCode", "OS", "page", "1", "rows", "1");
        assertEquals(2, page.get("total").asInt());
        assertEquals(TODAY + "=2", nums(page.get("list")));
    }

    @Test
    void updateOpsumlistStateSetsTheState() throws Exception {
        line("OS1", TODAY, 3);
        String id = lines().get(0).get("opsumListId").asText();
        // oldDataState 0 matches the state the stub gives every new record, so the change goes
        // through.
        assertTrue(call(URL + "updateOpsumlistState.json", "opsumlistId", id, "dataState", "1", "oldDataState", "0")
                .get("success").asBoolean());
        assertEquals(1, lines().get(0).get("dataState").asInt());
    }

    @Test
    void queryOpsumListPageForPlatAnswersYesterdayAndToday() throws Exception {
        // With no summaries, both fields are the string "0" rather than lists.
        JsonNode none = call(URL + "queryOpsumListPageForPlat.json", "sumType", "A");
        assertEquals("0", none.get("dataLast").asText());
        assertEquals("0", none.get("dataToday").asText());
        // Platform figures come from summaries whose dimension is the tenant. dataLast holds
        // yesterday's line and dataToday today's, each with its date replaced by a fixed label.
        summary("Y", YESTERDAY, tenantCode, "租户");
        line("Y", YESTERDAY, 4);
        assertEquals("昨日=4", nums(call(URL + "queryOpsumListPageForPlat.json", "sumType", "A").get("dataLast")));
        summary("T", TODAY, tenantCode, "租户");
        line("T", TODAY, 6);
        JsonNode both = call(URL + "queryOpsumListPageForPlat.json", "sumType", "A");
        assertEquals("昨日=4", nums(both.get("dataLast")));
        assertEquals("今日=6", nums(both.get("dataToday")));
    }

    @Test
    void queryOpsumListPageForUserAndYunyingTakeTheirDimension() throws Exception {
        // All three summaries share dimension code up, the user's userPcode, and differ only by
        // dimension name. The user endpoint expects the 用户 one (7 today) and the Yunying endpoint
        // the 运营 one (6). With proappCode 091 in the session, the user endpoint switches to the
        // 供应商 one, which only has yesterday's 4.
        summary("Y", YESTERDAY, "up", "供应商");
        line("Y", YESTERDAY, 4);
        summary("U", TODAY, "up", "用户");
        line("U", TODAY, 7);
        summary("T", TODAY, "up", "运营");
        line("T", TODAY, 6);
        JsonNode user = call(URL + "queryOpsumListPageForUser.json", "sumType", "A");
        assertEquals("0", user.get("dataLast").asText());
        assertEquals("今日=7", nums(user.get("dataToday")));
        JsonNode yunying = call(URL + "queryOpsumListPageForYunying.json", "sumType", "A");
        assertEquals("0", yunying.get("dataLast").asText());
        assertEquals("今日=6", nums(yunying.get("dataToday")));
        site.put("proappCode", "091");
        JsonNode supplier = call(URL + "queryOpsumListPageForUser.json", "sumType", "A");
        assertEquals("昨日=4", nums(supplier.get("dataLast")));
        assertEquals("0", supplier.get("dataToday").asText());
    }

    @Test
    void queryOpsumListNextPageAnswersTheNewestSummarysLines() throws Exception {
        // For dimension up the newest summary is O2, so the seller and business endpoints list its
        // line (2), not O1's. The platform endpoint uses the tenant-dimension summary P1 (5).
        // Without sumType the endpoint answers an empty body.
        summary("O1", YESTERDAY, "up", "用户");
        summary("O2", TODAY, "up", "用户");
        summary("P1", TODAY, tenantCode, "租户");
        line("O1", YESTERDAY, 1);
        line("O2", TODAY, 2);
        line("P1", TODAY, 5);
        assertEquals(TODAY + "=2", nums(call(URL + "queryOpsumListNextPageForSeller.json", "sumType", "A").get("list")));
        assertEquals(TODAY + "=2", nums(call(URL + "queryOpsumListNextPageForBusiness.json", "sumType", "A").get("list")));
        assertEquals(TODAY + "=5", nums(call(URL + "queryOpsumListNextPageForPlat.json", "sumType", "A").get("list")));
        assertTrue(call(URL + "queryOpsumListNextPageForSeller.json").isMissingNode());
    }

    @Test
    void queryOpsumListNextPageForPlatCountsWaitingTasksIn091() throws Exception {
        // Expected counts by state and member: up's two contracts in state 1 give OcContract=2,
        // and up's one contract in state 2 gives OcContractSend=1. Someone's state-2 contract is
        // left out, and up's refund gives OcRefund=1. The list order is part of the check.
        put("oc.contract.saveContract", "memberCcode", "up", "dataState", 1);
        put("oc.contract.saveContract", "memberCcode", "up", "dataState", 1);
        put("oc.contract.saveContract", "memberCcode", "up", "dataState", 2);
        put("oc.contract.saveContract", "memberCcode", "someone", "dataState", 2);
        put("oc.refund.saveRefund", "memberCcode", "up");
        site.put("proappCode", "091");
        List<String> shown = new ArrayList<>();
        call(URL + "queryOpsumListNextPageForPlat.json", "sumType", "A").get("list")
                .forEach(task -> shown.add(task.get("opsetType").asText() + "=" + task.get("opsumListNum").asText()));
        assertEquals(List.of("OcContract=2", "OcContractSend=1", "OcRefund=1"), shown);
    }

    @Test
    void queryOpsumlistPageNewListsTodaysLinesOfTheDimension() throws Exception {
        // Lines differ in opsumDimcode1 and date. The default lookup takes today's line whose
        // other dimensions are all (1), while asking for opsumDimcode1 x takes the second (2);
        // yesterday's line (3) never shows.
        line("N", TODAY, 1, "opsumDimcode", "up", "opsumDimcode1", "all", "opsumDimcode2", "all");
        line("N", TODAY, 2, "opsumDimcode", "up", "opsumDimcode1", "x", "opsumDimcode2", "all");
        line("N", YESTERDAY, 3, "opsumDimcode", "up", "opsumDimcode1", "all", "opsumDimcode2", "all");
        assertEquals(TODAY + "=1", nums(call(URL + "queryOpsumlistPageNewForUser.json").get("list")));
        assertEquals(TODAY + "=2", nums(call(URL + "queryOpsumlistPageNewForUser.json", "opsumDimcode1", "x").get("list")));
        assertEquals(TODAY + "=1", nums(call(URL + "queryOpsumlistPageNewForBus.json").get("list")));
        // Once the user has a parent code, the business endpoint finds nothing among these lines,
        // all of which use dimension up.
        user.setUserinfoParentCode("boss");
        assertEquals(0, call(URL + "queryOpsumlistPageNewForBus.json").get("total").asInt());
    }

    @Test
    void queryOpsumlistPageNewForPlatListsEachDayOfTheRange() throws Exception {
        // Each day's num equals its offset: two days ago 2, yesterday 1, today 0.
        for (int day = 2; day >= 0; day--) {
            line("N", LocalDate.now().minusDays(day).toString(), day, "opsumDimcode", tenantCode, "opsumDimcode1", "all", "opsumDimcode2", "all");
        }
        // Without a range only today is listed; with startDate yesterday and endDate today, the
        // days come oldest first.
        assertEquals(TODAY + "=0", nums(call(URL + "queryOpsumlistPageNewForPlat.json").get("list")));
        assertEquals(YESTERDAY + "=1," + TODAY + "=0", nums(call(URL + "queryOpsumlistPageNewForPlat.json",
                "startDate", YESTERDAY, "endDate", TODAY).get("list")));
    }

    @Test
    void queryOpsumlistPageForPremiumsSumsEachDay() throws Exception {
        // Lines are summed per date and per opsetType. PoAtGinfoPrice gives 3+4.5=7.5 today and 2
        // yesterday, newest date first, while the ReAtGinfoPrice line of 10 only appears for the
        // other endpoint.
        line("B", YESTERDAY, 2, "opsetType", "PoAtGinfoPrice");
        line("B", TODAY, 3, "opsetType", "PoAtGinfoPrice");
        line("B", TODAY, 4.5, "opsetType", "PoAtGinfoPrice");
        line("B", TODAY, 10, "opsetType", "ReAtGinfoPrice");
        assertEquals(TODAY + "=7.5," + YESTERDAY + "=2", nums(call(URL + "queryOpsumlistPageForAtPoPrice.json").get("list")));
        assertEquals(TODAY + "=10", nums(call(URL + "queryOpsumlistPageForAtRePrice.json").get("list")));
    }
}
