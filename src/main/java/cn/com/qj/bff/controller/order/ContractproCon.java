/*
 * Spring MVC controller that serves JSON endpoints for extension records tied to an order by its
 * bill code. Each endpoint checks its parameters, takes the tenant code from the request and hands
 * the work to OcContractproService. The save endpoint does more: it stores a "memo" record,
 * reloads the order's memo records, then writes the submitted key onto the order through
 * OcContractService. Two private helpers look up an order and advance it one step through
 * OcContractEngineService.
 */
package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractproDomain;
import cn.com.qj.bff.domain.oc.OcContractproReDomain;
import cn.com.qj.bff.service.oc.OcContractEngineService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcContractproService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/contractpro", name = "订单扩展表")
public class ContractproCon extends SpringmvcController {
    /**
     * Prefix for log tags, so an entry reads like "oc.contractpro.con.saveContractpro".
     */
    private static String CODE = "oc.contractpro.con";
    @Autowired
    private OcContractproService ocContractproService;
    @Autowired
    private OcContractService ocContractService;
    @Autowired
    private OcContractEngineService ocContractEngineService;

    /**
     * Passes the context name "contractpro" to the base controller.
     */
    @Override
    protected String getContext() {
        return "contractpro";
    }

    /**
     * Stores a memo record for an order, then sets the order's ContractEcurl field to
     * contractproKey. contractBillcode and contractproKey are required, but memo may be null or
     * empty.
     */
    @RequestMapping(value = "saveContractpro.json", name = "增加订单扩展表")
    @ResponseBody
    public HtmlJsonReBean saveContractpro(HttpServletRequest request, String contractBillcode, String memo, String contractproKey) {
        if (StringUtils.isBlank(contractBillcode)) {
            logger.error(CODE + ".saveContractpro", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // This check rejects only null or "", unlike the isBlank check above, so a key made only
        // of spaces gets through.
        if(null==contractproKey || "".equals(contractproKey)){
            logger.error(CODE + ".saveContractpro", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The request parameters plus tenant and bill code make the lookup map for the order
        // further down.
        Map<String, Object> param = assemMapParam(request);
        param.put("tenantCode", this.getTenantCode(request));
        param.put("contractBillcode",contractBillcode);
        UserSession userSession = getUserSession(request);
        OcContractproDomain ocContractproDomain = new OcContractproDomain();
        // The type "memo" lets the filter below pick out these entries. The session user's name
        // and pcode go into name and value, and the memo text goes into value1.
        ocContractproDomain.setContractproType("memo");
        ocContractproDomain.setContractproValue1(memo);
        ocContractproDomain.setContractproKey(contractproKey);
        ocContractproDomain.setContractBillcode(contractBillcode);
        ocContractproDomain.setContractproName(userSession.getUserName());
        ocContractproDomain.setContractproValue(userSession.getUserPcode());
        ocContractproDomain.setTenantCode(this.getTenantCode(request));
        HtmlJsonReBean savecontractpro = ocContractproService.savecontractpro(ocContractproDomain);
        // A null or failed save result goes back as it is, so the order is left unchanged when the
        // record was not stored.
        if (null == savecontractpro || !savecontractpro.isSuccess()) {
            return savecontractpro;
        }
        // Reloads every record of this order under the tenant and keeps only those of type "memo".
        List<OcContractproReDomain> ocContractproReDomains = ocContractproService.querycontractproByOrderCode(this.getTenantCode(request), contractBillcode);
        List<OcContractproReDomain> filter = new ArrayList<>();
        for(OcContractproReDomain ocContractproReDomain:ocContractproReDomains){
            String contractproType = ocContractproReDomain.getContractproType();
            if ("memo".equals(contractproType)){
                filter.add(ocContractproReDomain);
            }
        }
        // Joins the kept bill codes with commas, so A1 and A2 give "A1,A2". An empty list gives
        // "".
        String memoStr = filter.stream()
                .map(OcContractproDomain::getContractproBillcode)
                .reduce((a, b) -> a + "," + b)
                .orElse("");
        //更新ContractEcurl字段
        OcContractReDomain ocContractReDomain = ocContractService.getContractOneByCode(param);
        // The record is already saved at this point, so a missing order returns an error while the
        // new record stays.
        if (ocContractReDomain == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        }
        // A fresh domain carries only id, ContractEcurl and tenant into the update. The caller
        // gets the save result, not the update's.
        OcContractDomain contra = new OcContractDomain();
        contra.setContractId(ocContractReDomain.getContractId());
        contra.setContractEcurl(contractproKey);
        contra.setTenantCode(this.getTenantCode(request));
        ocContractService.updateContract(contra);
        return savecontractpro;
    }

    /**
     * Returns false when no order matches the bill code and tenant, or when the engine step fails
     * or returns null. Otherwise it returns true. A null goods list is only logged and still leads
     * to true.
     */
    private Boolean confirmReceipt(HttpServletRequest request, String contractBillcode) {
        String tenantCode = this.getTenantCode(request);
        //查询订单数据
        Map<String, Object> getContractMap = getQueryMapParam("contractBillcode,tenantCode", contractBillcode, tenantCode);
        OcContractReDomain contract = ocContractService.getContractByCode(getContractMap);
        if (contract == null) {
            return false;
        }
        //订单引擎-执行下一步订单流程
        HtmlJsonReBean contractResult = sendContractNext(request, contractBillcode);
        if (null != contractResult && contractResult.isSuccess()) {
            List<OcContractGoodsDomain> ocContractGoodsDomainList = contract.getGoodsList();
            if (ocContractGoodsDomainList == null) {
                logger.error(CODE + ".confirmReceive.ocContractGoodsDomainList", "ocContractGoodsDomainList参数为空");
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * An empty or null bill code returns an error bean and the engine is never called.
     */
    private HtmlJsonReBean sendContractNext(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".sendContractNext", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = this.getTenantCode(request);
        // The engine takes tenantCode and contractBillcode as separate arguments, so they are
        // removed from the extra parameter map to keep them from being passed twice.
        Map<String, Object> map = this.getQueryMapParams(request);
        map.remove("tenantCode");
        map.remove("contractBillcode");
        return ocContractEngineService.sendContractNext(contractBillcode, tenantCode, map);
    }

    @RequestMapping(value = "getContractpro.json", name = "获取订单扩展表信息")
    @ResponseBody
    public OcContractproReDomain getContractpro(Integer contractproId) {
        if (StringUtils.isBlank(contractproId)) {
            logger.error(CODE + ".getContractpro", "param is null");
            return null;
        }
        return ocContractproService.getcontractpro(contractproId);
    }

    @RequestMapping(value = "updateContractpro.json", name = "更新订单扩展表")
    @ResponseBody
    public HtmlJsonReBean updateContractpro(HttpServletRequest request, OcContractproDomain ocContractproDomain) {
        if (null == ocContractproDomain) {
            logger.error(CODE + ".updateContractpro", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant from the request overrides any tenantCode sent in the domain.
        ocContractproDomain.setTenantCode(this.getTenantCode(request));
        return ocContractproService.updatecontractpro(ocContractproDomain);
    }

    @RequestMapping(value = "deleteContractpro.json", name = "删除订单扩展表")
    @ResponseBody
    public HtmlJsonReBean deleteContractpro(Integer contractproId) {
        if (StringUtils.isBlank(contractproId)) {
            logger.error(CODE + ".deleteContractpro", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractproService.deletecontractpro(contractproId);
    }

    @RequestMapping(value = "queryContractproPage.json", name = "查询订单扩展表分页列表")
    @ResponseBody
    public SupQueryResult<OcContractproReDomain> queryContractproPage(HttpServletRequest request) {
        // The order and fuzzy flags are added only when the map is not null. The map then goes to
        // the paged query as it is.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocContractproService.querycontractproPage(param);
    }

    @RequestMapping(value = "updateContractproState.json", name = "更新订单扩展表状态")
    @ResponseBody
    public HtmlJsonReBean updateContractproState(String contractproId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(contractproId)) {
            logger.error(CODE + ".updateContractproState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractproService.updatecontractproState(Integer.valueOf(contractproId), dataState, oldDataState, null);
    }
}
