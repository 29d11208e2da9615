// Stand-in for the maker's distributed cache (com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil): Redis hashes through Jedis.
package com.yqbsoft.laser.service.suppercore.cache.dis;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import redis.clients.jedis.Jedis;

public class SupDisUtil {

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

    public static <T> T getMapJson(String mapName, String key, Class<T> clazz) {
        String host = System.getProperty("dis.redis.host", "127.0.0.1");
        int port = Integer.parseInt(System.getProperty("dis.redis.port", "6379"));
        try (Jedis jedis = new Jedis(host, port)) {
            String json = jedis.hget(mapName, key);
            return null == json ? null : OBJECT_MAPPER.readValue(json, clazz);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }
}
