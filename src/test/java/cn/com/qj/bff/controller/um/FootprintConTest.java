/*
 * Tests the browsing-footprint endpoints under /web/um/footprint/, mostly that each user reads and
 * changes only their own records. Before each test the session site channel is C1, and SKU S1 is
 * stored on sale in C1. view records a product view through the controller, and foreign stores
 * another user's footprint straight in the backend. cacheChannel writes a channel entry into the
 * mock Redis started by BffTestBase, for sessions that take their channel from the cache.
 */
package cn.com.qj.bff.controller.um;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.qj.bff.BffTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import redis.clients.jedis.Jedis;

class FootprintConTest extends BffTestBase {
    private static final String URL = "/web/um/footprint/";

    @BeforeEach
    void onSale() {
        site.put("tginfoChannel", "C1");
        // dataOpbillstate 1 with goodsSupplynum 5 makes the on-sale SKU that later shows dataState
        // 0 in the platform list.
        put("rs.sku.saveSku", "skuCode", "S1", "channelCode", "C1", "channelName", "Site", "dataOpbillstate", 1, "goodsSupplynum", 5);
    }

    private JsonNode view(String skuCode) throws Exception {
        // footprintType 0 with the SKU code as footprintOpcode and mark 00 records a product view;
        // type 1 in another test records a page.
        return call(URL + "saveFootprint.json", "footprintType", "0", "footprintOpcode", skuCode, "footprintOpmark", "00");
    }

    private JsonNode footprints() {
        return find("um.footprint.queryFootprintPage", "order", true).get("list");
    }

    private String foreign(String skuCode) {
        put("um.footprint.saveFootprint", "userinfoCode", "someone", "footprintOpcode", skuCode, "footprintOpmark", "00");
        // The footprint just stored is the newest, since the stub's creation stamps strictly
        // increase, so get(0) gives its code.
        return footprints().get(0).get("footprintCode").asText();
    }

    private void cacheChannel(String channelCode) {
        try (Jedis jedis = new Jedis("127.0.0.1", Integer.getInteger("dis.redis.port"))) {
            // The field name is built from userPcode up and this test's tenant; the value is JSON
            // holding the channel code.
            jedis.hset("DisChannel-memberCode", "up-0-" + tenantCode, "{\"channelCode\":\"" + channelCode + "\"}");
        }
    }

    @Test
    void saveFootprintRecordsTheUserAndChannelOnce() throws Exception {
        assertTrue(view("S1").get("success").asBoolean());
        // Viewing S1 twice must still leave one record.
        assertTrue(view("S1").get("success").asBoolean());
        JsonNode list = footprints();
        assertEquals(1, list.size());
        assertEquals("uc", list.get(0).get("userCode").asText());
        assertEquals("up", list.get(0).get("userinfoCode").asText());
        // userName takes the company name Acme, not the user name Li; channel code and name come
        // from the SKU.
        assertEquals("Acme", list.get(0).get("userName").asText());
        assertEquals("C1", list.get(0).get("channelCode").asText());
        assertEquals("Site", list.get(0).get("channelName").asText());
    }

    @Test
    void saveFootprintSkipsSkuOfAnotherChannel() throws Exception {
        put("rs.sku.saveSku", "skuCode", "S2", "channelCode", "C2");
        // S2 is in channel C2 while the site is C1, so the call succeeds but nothing is stored.
        assertTrue(view("S2").get("success").asBoolean());
        site.remove("tginfoChannel");
        assertError("渠道信息异常", view("S1"));
        assertEquals(0, footprints().size());
    }

    @Test
    void saveFootprintOfAPageTakesTheSiteChannelAndRefusesAnUnknownSku() throws Exception {
        // S9 has no SKU, so its channel is empty and the view is refused.
        assertError("商品渠道为空", view("S9"));
        site.put("tginfoChannel", "C2");
        // A page view has no SKU, so its channel comes from the site, here C2.
        assertTrue(call(URL + "saveFootprint.json", "footprintType", "1", "footprintOpcont", "home").get("success").asBoolean());
        JsonNode list = footprints();
        assertEquals(1, list.size());
        assertEquals("C2", list.get(0).get("channelCode").asText());
    }

    @Test
    void saveFootprintForWechatminiTakesTheChannelFromCache() throws Exception {
        // In the wechatmini environment a company user's channel comes from the Redis cache, not
        // the site. Before caching there is none, and the view fails.
        site.put("oauthEnvCode", "wechatmini");
        user.setUserinfoQuality("company");
        assertError("渠道信息异常", view("S1"));
        assertEquals(0, footprints().size());
        cacheChannel("C1");
        assertTrue(view("S1").get("success").asBoolean());
        assertEquals(1, footprints().size());
    }

    @Test
    void getFootprintAnswersOnlyTheUsersOwn() throws Exception {
        view("S1");
        String id = footprints().get(0).get("footprintId").asText();
        assertEquals("S1", call(URL + "getFootprint.json", "footprintId", id).get("footprintOpcode").asText());
        // Changing userPcode makes the same footprint someone else's, so get answers an empty
        // body.
        user.setUserPcode("someone else");
        assertTrue(call(URL + "getFootprint.json", "footprintId", id).isMissingNode());
    }

    @Test
    void updateFootprintChangesTheUsersOwn() throws Exception {
        foreign("S1");
        // Refused with error text user, and the foreign record stays unchanged.
        assertError("user", call(URL + "updateFootprint.json", "footprintId", footprints().get(0).get("footprintId").asText(),
                "footprintOpcont", "seen"));
        assertEquals("someone", footprints().get(0).get("userinfoCode").asText());
        view("S1");
        String id = footprints().get(0).get("footprintId").asText();
        assertTrue(call(URL + "updateFootprint.json", "footprintId", id, "footprintOpcont", "seen").get("success").asBoolean());
        assertEquals("seen", footprints().get(0).get("footprintOpcont").asText());
    }

    @Test
    void deleteFootprintRemovesOnlyTheUsersOwn() throws Exception {
        foreign("S1");
        assertError("user", call(URL + "deleteFootprint.json", "footprintId", footprints().get(0).get("footprintId").asText()));
        view("S1");
        assertEquals(2, footprints().size());
        // The newest footprint is the user's own view of S1, so deleting get(0) leaves only
        // someone's.
        assertTrue(call(URL + "deleteFootprint.json", "footprintId", footprints().get(0).get("footprintId").asText())
                .get("success").asBoolean());
        assertEquals("someone", footprints().get(0).get("userinfoCode").asText());
    }

    @Test
    void deleteFootprintByCodeRemovesTheUsersOwn() throws Exception {
        // A foreign code fails with a null msg. The user's own code is then removed, and the
        // foreign one remains.
        assertError("null", call(URL + "deleteFootprintByCode.json", "footprintCode", foreign("S1")));
        view("S1");
        assertTrue(call(URL + "deleteFootprintByCode.json", "footprintCode", footprints().get(0).get("footprintCode").asText())
                .get("success").asBoolean());
        assertEquals(1, footprints().size());
    }

    @Test
    void deleteFootprintByCodeStrStopsAtAForeignCode() throws Exception {
        put("rs.sku.saveSku", "skuCode", "S2", "channelCode", "C1");
        view("S1");
        view("S2");
        // The user's two codes, S2 then S1, newest first.
        String codes = footprints().get(0).get("footprintCode").asText() + "," + footprints().get(1).get("footprintCode").asText();
        // The foreign code leads the list, and the call fails with nothing deleted: all three
        // records remain.
        assertError("null", call(URL + "deleteFootprintByCodeStr.json", "footprintCodeStr", foreign("S3") + "," + codes));
        assertEquals(3, footprints().size());
        assertTrue(call(URL + "deleteFootprintByCodeStr.json", "footprintCodeStr", codes).get("success").asBoolean());
        assertEquals(1, footprints().size());
    }

    @Test
    void queryFootprintPageListsOnlyTheUsersOwn() throws Exception {
        foreign("S1");
        view("S1");
        JsonNode page = call(URL + "queryFootprintPage.json");
        assertEquals(1, page.get("total").asInt());
        assertEquals("up", page.get("list").get(0).get("userinfoCode").asText());
    }

    @Test
    void queryFootprintPagePlatSortsByLastViewAndMarksSkuState() throws Exception {
        // Seeds SKU states for the expected dataState values. S1, on sale and stocked, gives 0;
        // S3, with supply 0, gives 1; S2, with dataOpbillstate 0, gives 2; S4, which has no SKU,
        // gives 3.
        put("rs.sku.saveSku", "skuCode", "S2", "channelCode", "C1", "dataOpbillstate", 0, "goodsSupplynum", 5);
        put("rs.sku.saveSku", "skuCode", "S3", "channelCode", "C1", "dataOpbillstate", 1, "goodsSupplynum", 0);
        for (String skuCode : new String[] {"S1", "S2", "S3"}) {
            view(skuCode);
        }
        put("um.footprint.saveFootprint", "userinfoCode", "up", "footprintOpcode", "S4", "footprintOpmark", "00");
        put("um.footprint.saveFootprint", "userinfoCode", "up", "footprintOpcode", "S1", "footprintOpmark", "01");
        // Viewing S1 again makes it the latest view, so it leads the list. S1's mark-01 footprint
        // does not appear as its own entry, and the rest follow newest first: S4, S3, S2.
        view("S1");
        List<String> shown = new ArrayList<>();
        for (JsonNode footprint : call(URL + "queryFootprintPagePlat.json").get("list")) {
            shown.add(footprint.get("footprintOpcode").asText() + ":" + footprint.get("dataState").asText());
        }
        assertEquals(List.of("S1:0", "S4:3", "S3:1", "S2:2"), shown);
    }

    @Test
    void queryFootprintPagePlatKeepsACompanysCachedChannel() throws Exception {
        put("um.footprint.saveFootprint", "userinfoCode", "up", "footprintOpcode", "S1", "footprintOpmark", "00", "channelCode", "C1");
        put("um.footprint.saveFootprint", "userinfoCode", "up", "footprintOpcode", "S2", "footprintOpmark", "00", "channelCode", "C2");
        // A company user with no site channel takes channel C2 from the cache, so only S2, the C2
        // footprint, is listed.
        user.setUserinfoQuality("company");
        site.remove("tginfoChannel");
        cacheChannel("C2");
        JsonNode list = call(URL + "queryFootprintPagePlat.json").get("list");
        assertEquals(1, list.size());
        assertEquals("S2", list.get(0).get("footprintOpcode").asText());
    }

    @Test
    void updateFootprintStateSetsTheStateOfTheUsersOwn() throws Exception {
        foreign("S1");
        // Refused with error text user, and the foreign record keeps the default state 0.
        assertError("user", call(URL + "updateFootprintState.json", "footprintId", footprints().get(0).get("footprintId").asText(),
                "dataState", "1"));
        assertEquals(0, footprints().get(0).get("dataState").asInt());
        view("S1");
        String id = footprints().get(0).get("footprintId").asText();
        assertTrue(call(URL + "updateFootprintState.json", "footprintId", id, "dataState", "1").get("success").asBoolean());
        assertEquals(1, footprints().get(0).get("dataState").asInt());
    }
}
