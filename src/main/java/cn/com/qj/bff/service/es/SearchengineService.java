/*
 * Looks up the SKU records for one SKU code within a tenant by posting both codes to
 * "es.searchengine.findReSkuListBySkuCode" and reading the reply as a JSON list of RsSkuReDomain.
 */
package cn.com.qj.bff.service.es;

import cn.com.qj.bff.core.router.ApiRouter;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SearchengineService {
    private static final String SYS_CODE = "es.searchengine.";
    @Autowired
    private ApiRouter apiRouter;

    public List<RsSkuReDomain> findReSkuListBySkuCode(String skuCode, String tenantCode) {
        // A HashMap stores null codes as entries instead of rejecting them, and an empty reply
        // gives null rather than an empty list.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("skuCode", skuCode);
        return apiRouter.invokeList(SYS_CODE + "findReSkuListBySkuCode", map, RsSkuReDomain.class);
    }
}
