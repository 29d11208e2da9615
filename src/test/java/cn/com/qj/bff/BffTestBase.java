/*
 * Base for controller tests. It starts the in-memory backend stub and a mock Redis server once per
 * JVM, points the application at them, and builds a signed-in session for each test. Tests seed
 * data straight into the backend with put, read it back with find, and drive controllers through
 * call, which posts with the session attributes. Every backend write is tagged with a per-test
 * tenant code, so tests sharing the one backend see only their own records.
 */
package cn.com.qj.bff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.router.ApiRouter;
import cn.com.qj.bff.stub.BackendStub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.fppt.jedismock.RedisServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
public abstract class BffTestBase {
    private static final HttpServer BACKEND;

    static {
        // Runs at class load, before the Spring context is built, so both the Redis port property
        // and the backend port are known when the context reads its settings; port 0 lets the
        // system pick any free port.
        try {
            BACKEND = BackendStub.start(0);
            RedisServer redis = RedisServer.newRedisServer().start();
            System.setProperty("dis.redis.port", String.valueOf(redis.getBindPort()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Autowired
    private MockMvc mockMvc;
    @Autowired
    private ApiRouter apiRouter;
    /**
     * Fresh for each test instance, which JUnit Jupiter by default creates per test method. The
     * backend stub filters on any key it is given, so records stored by other tests under other
     * tenant codes stay out of results.
     */
    protected final String tenantCode = "t" + UUID.randomUUID();
    protected final UserSession user = new UserSession();
    protected final Map<String, String> site = new HashMap<>();

    @DynamicPropertySource
    static void backend(DynamicPropertyRegistry registry) {
        registry.add("bff.api.url", () -> "http://127.0.0.1:" + BACKEND.getAddress().getPort() + "/");
    }

    @BeforeEach
    void signIn() {
        // Fixed identity the tests assert against; for example, userPcode up comes back as
        // userinfoCode and contractproValue.
        user.setUserCode("uc");
        user.setUserPcode("up");
        user.setUserName("Li");
        user.setMerberCompname("Acme");
        user.setTenantCode(tenantCode);
    }

    protected JsonNode call(String url, String... params) throws Exception {
        // Params are name/value pairs, so an odd count throws ArrayIndexOutOfBoundsException, and
        // everything a test put in site is added as another session attribute.
        MockHttpServletRequestBuilder request = post(url).sessionAttr("userSession", user).sessionAttr("tenantCode", tenantCode);
        site.forEach(request::sessionAttr);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        // The response must be HTTP 200 even for failures, which arrive as a JSON bean with
        // success false; an empty body reads as a missing node, which is how tests detect a null
        // answer.
        return new ObjectMapper().readTree(mockMvc.perform(request).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    protected void put(String apiCode, Object... keyValues) {
        // Seeds data through ApiRouter without any controller, and fails the test unless the
        // backend answers success.
        assertTrue(apiRouter.invoke(apiCode, tenantMap(keyValues), HtmlJsonReBean.class).isSuccess());
    }

    protected JsonNode find(String apiCode, Object... keyValues) {
        return apiRouter.invoke(apiCode, tenantMap(keyValues), JsonNode.class);
    }

    protected static void assertError(String msg, JsonNode bean) {
        assertFalse(bean.get("success").asBoolean());
        // A msg holding JSON null reads as the text "null", which is what assertError("null", ...)
        // checks.
        assertEquals(msg, bean.get("msg").asText());
    }

    private Map<String, Object> tenantMap(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // tenantCode goes in first, so a tenantCode pair among keyValues replaces it, as tests do
        // to store a record for another tenant; keys must be Strings or the cast fails.
        map.put("tenantCode", tenantCode);
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
