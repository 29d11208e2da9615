/*
 * Exposes one paged query of summary records: it posts the caller's filter map unchanged to
 * "da.opsum.queryOpsumPage" and maps each row to DaOpsumReDomain, which carries only a summary
 * code.
 */
package cn.com.qj.bff.service.da;

import cn.com.qj.bff.core.router.ApiRouter;
import cn.com.qj.bff.domain.da.DaOpsumReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DaOpsumService {
    private static final String SYS_CODE = "da.opsum.";
    @Autowired
    private ApiRouter apiRouter;

    public SupQueryResult<DaOpsumReDomain> queryOpsumPage(Map<String, Object> param) {
        return apiRouter.invokePage(SYS_CODE + "queryOpsumPage", param, DaOpsumReDomain.class);
    }
}
