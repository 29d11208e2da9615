/*
 * Tests the order-memo endpoints under /web/oc/contractpro/. saveMemo first stores an order with
 * bill code B1 in the backend, then saves a memo for it through the controller. It finds the new
 * memo's id by its text, which the controller stores as contractproValue1. Each call stores
 * another B1 order, which the backend stub allows.
 */
package cn.com.qj.bff.controller.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.qj.bff.BffTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class ContractproConTest extends BffTestBase {
    private static final String URL = "/web/oc/contractpro/";

    private String saveMemo(String memo) throws Exception {
        put("oc.contract.saveContract", "contractBillcode", "B1");
        assertTrue(call(URL + "saveContractpro.json", "contractBillcode", "B1", "memo", memo, "contractproKey", "K1")
                .get("success").asBoolean());
        return find("oc.contractpro.querycontractproPage", "contractproValue1", memo).get("list").get(0).get("contractproId").asText();
    }

    @Test
    void saveContractproStoresMemoAndMarksOrder() throws Exception {
        // Expects the memo to take type memo, plus the user's name Li and userPcode up from the
        // session; the order gets contractproKey K1 as its contractEcurl.
        JsonNode memo = call(URL + "getContractpro.json", "contractproId", saveMemo("call first"));
        assertEquals("memo", memo.get("contractproType").asText());
        assertEquals("call first", memo.get("contractproValue1").asText());
        assertEquals("Li", memo.get("contractproName").asText());
        assertEquals("up", memo.get("contractproValue").asText());
        assertEquals("K1", find("oc.contract.getContractOneByCode", "contractBillcode", "B1").get("contractEcurl").asText());
    }

    @Test
    void saveContractproRejectsBlankParamsAndUnknownOrder() throws Exception {
        // A bill code of only a space counts as blank. Both blank cases fail with a null msg,
        // while an unknown bill code gets the not-found message.
        assertError("null", call(URL + "saveContractpro.json", "contractBillcode", " ", "contractproKey", "K1"));
        assertError("null", call(URL + "saveContractpro.json", "contractBillcode", "B1"));
        assertError("订单不存在", call(URL + "saveContractpro.json", "contractBillcode", "B9", "contractproKey", "K1"));
    }

    @Test
    void getContractproAnswersNothingForUnknownId() throws Exception {
        assertTrue(call(URL + "getContractpro.json", "contractproId", "999999").isMissingNode());
    }

    @Test
    void updateContractproChangesTheMemo() throws Exception {
        String id = saveMemo("old");
        assertTrue(call(URL + "updateContractpro.json", "contractproId", id, "contractproValue1", "new").get("success").asBoolean());
        assertEquals("new", call(URL + "getContractpro.json", "contractproId", id).get("contractproValue1").asText());
    }

    @Test
    void deleteContractproRemovesTheMemo() throws Exception {
        String id = saveMemo("gone");
        assertTrue(call(URL + "deleteContractpro.json", "contractproId", id).get("success").asBoolean());
        assertTrue(call(URL + "getContractpro.json", "contractproId", id).isMissingNode());
        // Deleting with no id fails with a null msg.
        assertError("null", call(URL + "deleteContractpro.json"));
    }

    @Test
    void queryContractproPageListsTheTenantsMemosByPage() throws Exception {
        saveMemo("one");
        saveMemo("two");
        // Stored for tenant other, so it must not count toward this tenant's total.
        put("oc.contractpro.savecontractpro", "tenantCode", "other", "contractproValue1", "three");
        JsonNode page = call(URL + "queryContractproPage.json", "page", "1", "rows", "1");
        // The total counts both memos across pages, while page 1 of size 1 shows only the newer
        // one, two.
        assertEquals(2, page.get("total").asInt());
        assertEquals("two", page.get("list").get(0).get("contractproValue1").asText());
        assertEquals(1, page.get("list").size());
    }

    @Test
    void updateContractproStateChecksTheOldState() throws Exception {
        String id = saveMemo("state");
        // The first change expects state 0, the default of a new record, and succeeds. The second
        // still expects 0, so the stub's error text naming the current state 1 comes back through
        // the controller, and the state stays 1.
        assertTrue(call(URL + "updateContractproState.json", "contractproId", id, "dataState", "1", "oldDataState", "0")
                .get("success").asBoolean());
        assertError("dataState is 1",
                call(URL + "updateContractproState.json", "contractproId", id, "dataState", "2", "oldDataState", "0"));
        assertEquals(1, call(URL + "getContractpro.json", "contractproId", id).get("dataState").asInt());
    }
}
