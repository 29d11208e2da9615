/*
 * Posts a request body to a remote API and maps the JSON text reply to a Java type. The URL is a
 * configured base joined with an API code. The three public methods differ only in the Jackson
 * type they build: a plain class, a SupQueryResult of the class, or a List of the class. All three
 * share one private post path, one ObjectMapper and one RestTemplate.
 */
package cn.com.qj.bff.core.router;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class ApiRouter {

    /**
     * Unknown JSON properties are ignored, so extra fields in a reply do not stop the mapping.
     */
    private final ObjectMapper objectMapper = new ObjectMapper()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    private final RestTemplate restTemplate = new RestTemplate();
    /**
     * Concatenated with apiCode directly, so any separator such as a trailing slash must be part
     * of this property.
     */
    @Value("${bff.api.url}")
    private String apiUrl;

    public <T> T invoke(String apiCode, Object body, Class<T> type) {
        return post(apiCode, body, objectMapper.constructType(type));
    }

    public <T> SupQueryResult<T> invokePage(String apiCode, Object body, Class<T> type) {
        return post(apiCode, body, objectMapper.getTypeFactory().constructParametricType(SupQueryResult.class, type));
    }

    public <T> List<T> invokeList(String apiCode, Object body, Class<T> type) {
        return post(apiCode, body, objectMapper.getTypeFactory().constructCollectionType(List.class, type));
    }

    private <T> T post(String apiCode, Object body, JavaType type) {
        String json = restTemplate.postForObject(apiUrl + apiCode, body, String.class);
        try {
            // An empty reply body gives null instead of an exception, and a parse failure becomes
            // an IllegalStateException whose message is the apiCode.
            return null == json ? null : objectMapper.readValue(json, type);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(apiCode, e);
        }
    }
}
