/*
 * Offers one paged refund query: it posts the caller's filter map to "oc.refund.queryRefundPage"
 * and maps each row to OcRefundReDomain, which declares no fields of its own.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.core.router.ApiRouter;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OcRefundService {
    private static final String SYS_CODE = "oc.refund.";
    @Autowired
    private ApiRouter apiRouter;

    public SupQueryResult<OcRefundReDomain> queryRefundPage(Map<String, Object> param) {
        return apiRouter.invokePage(SYS_CODE + "queryRefundPage", param, OcRefundReDomain.class);
    }
}
