/*
 * Fetches one SKU by posting the caller's map unchanged to "rs.sku.getSkuByCode". An empty reply
 * yields null, and unparseable JSON an IllegalStateException.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.core.router.ApiRouter;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RsSkuService {
    private static final String SYS_CODE = "rs.sku.";
    @Autowired
    private ApiRouter apiRouter;

    public RsSkuReDomain getSkuByCode(Map<String, Object> param) {
        return apiRouter.invoke(SYS_CODE + "getSkuByCode", param, RsSkuReDomain.class);
    }
}
