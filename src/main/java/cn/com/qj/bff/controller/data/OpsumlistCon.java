/*
 * Spring MVC controller that serves JSON endpoints over summary detail rows (DaOpsumList) and the
 * summary headers (DaOpsum) they hang off. Plain create, read, update, delete and paging calls
 * pass straight to DaOpsumListService, with the tenant code taken from the request. Dashboard and
 * to-do endpoints first find a header through DaOpsumService by tenant, type and dimension, take
 * the first header's opsumCode and then load its detail rows. For proapp code "091" the platform
 * to-do endpoint instead counts contracts and refunds in parallel. The statistics endpoints fill
 * default filters and can turn a start/end date pair into a comma-joined list of days using
 * findDates.
 */
package cn.com.qj.bff.controller.data;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.da.DaOpsumListBigDataReDomain;
import cn.com.qj.bff.domain.da.DaOpsumListDomain;
import cn.com.qj.bff.domain.da.DaOpsumListReDomain;
import cn.com.qj.bff.domain.da.DaOpsumReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.service.da.DaOpsumListService;
import cn.com.qj.bff.service.da.DaOpsumService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 汇总数据明细
 * 
 */
@Controller
@RequestMapping(value = "/web/da/opsumlist", name = "汇总数据明细")
public class OpsumlistCon extends SpringmvcController {
    /**
     * Every logger call in this class starts its key with CODE, so log lines can be traced back to
     * this controller and the method named after it.
     */
    private static String CODE = "da.opsumlist.con";

    /**
     * Injected by Spring; this service reads and writes the detail rows and is used by almost
     * every endpoint.
     */
    @Autowired
    private DaOpsumListService daOpsumListService;
    /**
     * Header service; the dashboard and to-do paths query it first to get the opsumCode that the
     * detail lookups are keyed by.
     */
    @Autowired
    private DaOpsumService daOpsumService;
    /**
     * Used only by makeWaitTask, to count refunds.
     */
    @Autowired
    private OcRefundService ocRefundService;
    /**
     * Used only by makeWaitTask, to count contracts in two states.
     */
    @Autowired
    private OcContractService ocContractService;

    /**
     * Overrides the base controller's hook and returns this controller's fixed context name.
     */
    @Override
    protected String getContext() {
        return "opsumlist";
    }

    /**
     * 增加汇总数据明细
     *
     * @param daOpsumListDomain
     * @return
     */
    @RequestMapping(value = "saveOpsumlist.json", name = "增加汇总数据明细")
    @ResponseBody
    public HtmlJsonReBean saveOpsumlist(HttpServletRequest request, DaOpsumListDomain daOpsumListDomain) {
        // Guards against a missing bound domain; the error bean carries the literal message "null"
        // and nothing is saved.
        if (null == daOpsumListDomain) {
            this.logger.error(CODE + ".saveOpsumlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code comes from the request and overwrites any tenant value bound from the
        // client, so the row is saved under the caller's tenant.
        daOpsumListDomain.setTenantCode(getTenantCode(request));
        return daOpsumListService.saveOpsumList(daOpsumListDomain);
    }

    /**
     * 获取汇总数据明细信息
     *
     * @param opsumlistId
     * @return
     */
    @RequestMapping(value = "getOpsumlist.json", name = "获取汇总数据明细信息")
    @ResponseBody
    public DaOpsumListReDomain getOpsumlist(Integer opsumlistId) {
        // A missing id returns null rather than an error bean, so this endpoint signals failure
        // differently from the save, update and delete endpoints.
        if (StringUtils.isBlank(opsumlistId)) {
            this.logger.error(CODE + ".getOpsumlist", "param is null");
            return null;
        }
        return daOpsumListService.getOpsumList(opsumlistId);
    }

    /**
     * 更新汇总数据明细
     *
     * @param daOpsumListDomain
     * @return
     */
    @RequestMapping(value = "updateOpsumlist.json", name = "更新汇总数据明细")
    @ResponseBody
    public HtmlJsonReBean updateOpsumlist(HttpServletRequest request, DaOpsumListDomain daOpsumListDomain) {
        // Same guard as in saveOpsumlist: an unbound domain gives an error bean and the service is
        // not called.
        if (null == daOpsumListDomain) {
            this.logger.error(CODE + ".updateOpsumlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As with saving, the tenant code is forced from the request before the update is handed
        // to the service.
        daOpsumListDomain.setTenantCode(getTenantCode(request));
        return daOpsumListService.updateOpsumList(daOpsumListDomain);
    }

    /**
     * 删除汇总数据明细
     *
     * @param opsumlistId
     * @return
     */
    @RequestMapping(value = "deleteOpsumlist.json", name = "删除汇总数据明细")
    @ResponseBody
    public HtmlJsonReBean deleteOpsumlist(Integer opsumlistId) {
        // A missing id gives an error bean without calling the delete service.
        if (StringUtils.isBlank(opsumlistId)) {
            this.logger.error(CODE + ".deleteOpsumlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return daOpsumListService.deleteOpsumList(opsumlistId);
    }

    /**
     * 查询汇总数据明细分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOpsumlistPage.json", name = "查询汇总数据明细分页列表")
    @ResponseBody
    public SupQueryResult<DaOpsumListReDomain> queryOpsumlistPage(HttpServletRequest request) {
        // The order and fuzzy flags are added only when assemMapParam returns a map; a null map is
        // passed on to the service unchanged.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return daOpsumListService.queryOpsumListPage(param);
    }

    /**
     * 更新汇总数据明细状态
     *
     * @param opsumlistId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateOpsumlistState.json", name = "更新汇总数据明细状态")
    @ResponseBody
    public HtmlJsonReBean updateOpsumlistState(String opsumlistId, Integer dataState, Integer oldDataState) {
        // The id arrives as a String and is converted with Integer.valueOf, so a non-blank,
        // non-numeric value gets past this check and then throws NumberFormatException.
        if (StringUtils.isBlank(opsumlistId)) {
            this.logger.error(CODE + ".updateOpsumlistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The fourth argument of the state change is always passed as null from this endpoint.
        return daOpsumListService.updateOpsumListState(Integer.valueOf(opsumlistId), dataState, oldDataState, null);
    }

    /**
     * Tenant dashboard: the tenant code is used both as the dimension code and as the tenant, with
     * dimension name "租户". When the shared helper returns null, the reply falls back to both keys
     * set to the string "0".
     */
    @RequestMapping(value = "queryOpsumListPageForPlat.json", name = "查询汇总数据明细分页给租户")
    @ResponseBody
    public Map<String, Object> queryOpsumListPageForPlat(HttpServletRequest request, String sumType) {
        String tenantCode = this.getTenantCode(request);
        Map<String, Object> stringObjectMap = queryOpsumListPageComm(tenantCode, sumType, tenantCode, "租户");
        if (null != stringObjectMap) {
            return stringObjectMap;
        }
        // The fallback puts the string "0" where the success path puts a list, so clients have to
        // handle both value types under dataLast and dataToday.
        Map<String, Object> resultMap = new HashMap<String, Object>();
        resultMap.put("dataLast", "0");
        resultMap.put("dataToday", "0");
        return resultMap;
    }

    @RequestMapping(value = "queryOpsumListPageForUser.json", name = "查询汇总数据明细分页给卖家")
    @ResponseBody
    public Map<String, Object> queryOpsumListPageForUser(HttpServletRequest request, String sumType) {
        // Seller dashboard: the dimension code is the session user's pcode, and the tenant comes
        // from the request.
        UserSession userSession = this.getUserSession(request);
        String userPcode = userSession.getUserPcode();
        String tenantCode = this.getTenantCode(request);
        String opsumDimname = "用户";
        // A proapp code of "091" switches the dimension name from "用户" to "供应商"; any other code
        // keeps "用户".
        if ("091".equals(getProappCode(request))) {
            opsumDimname = "供应商";
        }
        Map<String, Object> stringObjectMap = queryOpsumListPageComm(userPcode, sumType, tenantCode, opsumDimname);
        if (null != stringObjectMap) {
            return stringObjectMap;
        }
        Map<String, Object> resultMap = new HashMap<String, Object>();
        resultMap.put("dataLast", "0");
        resultMap.put("dataToday", "0");
        return resultMap;
    }

    @RequestMapping(value = "queryOpsumListPageForYunying.json", name = "查询汇总数据明细分页给运营")
    @ResponseBody
    public Map<String, Object> queryOpsumListPageForYunying(HttpServletRequest request, String sumType) {
        UserSession userSession = this.getUserSession(request);
        String userPcode = userSession.getUserPcode();
        String tenantCode = this.getTenantCode(request);
        // Operations dashboard: same flow as the seller one, but the dimension name is fixed to
        // "运营".
        Map<String, Object> stringObjectMap = queryOpsumListPageComm(userPcode, sumType, tenantCode, "运营");
        if (null != stringObjectMap) {
            return stringObjectMap;
        }
        Map<String, Object> resultMap = new HashMap<String, Object>();
        resultMap.put("dataLast", "0");
        resultMap.put("dataToday", "0");
        return resultMap;
    }

    /**
     * Builds a map with yesterday's rows under dataLast and today's rows under dataToday. If
     * yesterday has no header, it hands over to queryOpsumListPageCommToday. It returns null when
     * a header exists for today but the detail query for it returns null, and each caller turns
     * null into the "0"/"0" fallback.
     */
    private Map<String, Object> queryOpsumListPageComm(String userPcode, String sumType, String tenantCode, String opsumDimname) {
        Map<String, Object> resultMap = new HashMap<String, Object>();
        // d = -1 moves the current time back one calendar day, and Calendar.add carries this
        // across month and year boundaries. On the first day of a month, for example,
        // formatDateLast is the last day of the previous month, as yyyy-MM-dd.
        int d = -1;//-1是昨天，0是今天
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, d);
        date = calendar.getTime();
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String formatDateLast = sdf.format(date);
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode", tenantCode);
        param.put("order", true);
        // The header filter matches yesterday's date, the requested type, the dimension code and
        // the dimension name; order=true is passed so the service applies its ordering.
        param.put("opsumDate", formatDateLast);
        param.put("opsumType", sumType);
        param.put("opsumDimcode", userPcode);
        param.put("opsumDimname", opsumDimname);
        SupQueryResult<DaOpsumReDomain> daOpsumReDomainSupQueryResult = daOpsumService.queryOpsumPage(param);
        // Only the first header in the returned list is used, so when several headers match, the
        // service's ordering decides which opsumCode is read.
        if (null != daOpsumReDomainSupQueryResult && !daOpsumReDomainSupQueryResult.getList().isEmpty()) {
            DaOpsumReDomain daOpsumReDomain = daOpsumReDomainSupQueryResult.getList().get(0);
            String opsumCode = daOpsumReDomain.getOpsumCode();
            Map<String, Object> map = new HashMap<String, Object>();
            // The detail lookup is keyed by that header's opsumCode, the tenant and the same date,
            // not by type or dimension.
            map.put("tenantCode", tenantCode);
            map.put("opsumCode", opsumCode);
            map.put("opsumDate", formatDateLast);
            List<DaOpsumListReDomain> daOpsumListReDomainsResultLast = new ArrayList<DaOpsumListReDomain>();
            SupQueryResult<DaOpsumListReDomain> daOpsumListReDomainSupQueryResult = daOpsumListService.queryOpsumListPage(map);
            if (null != daOpsumListReDomainSupQueryResult) {
                List<DaOpsumListReDomain> list = daOpsumListReDomainSupQueryResult.getList();
                for (DaOpsumListReDomain daOpsumListReDomain : list) {
                    // The date field of each returned row is overwritten with the label "昨日", so
                    // clients get a label in place of the date. The rows are the service's
                    // objects, changed in place.
                    daOpsumListReDomain.setOpsumDate("昨日");
                    daOpsumListReDomainsResultLast.add(daOpsumListReDomain);
                }
            }
            // Today is taken from a fresh new Date() and formatted with the same yyyy-MM-dd
            // formatter, so a call just after midnight still pairs the two adjacent days.
            Date todayDate = new Date();
            String today = sdf.format(todayDate);
            Map<String, Object> paramToday = new HashMap<String, Object>();
            paramToday.put("tenantCode", tenantCode);
            paramToday.put("order", true);
            paramToday.put("opsumDate", today);
            paramToday.put("opsumType", sumType);
            paramToday.put("opsumDimcode", userPcode);
            paramToday.put("opsumDimname", opsumDimname);
            // Second header lookup with the same filters as the first, changed only to today's
            // date.
            SupQueryResult<DaOpsumReDomain> daOpsumReDomainSupQueryResult2 = daOpsumService.queryOpsumPage(paramToday);
            if (null != daOpsumReDomainSupQueryResult2 && !daOpsumReDomainSupQueryResult2.getList().isEmpty()) {
                DaOpsumReDomain daOpsumReDomainToday = daOpsumReDomainSupQueryResult2.getList().get(0);
                String opsumCodeToday = daOpsumReDomainToday.getOpsumCode();
                Map<String, Object> mapToday = new HashMap<String, Object>();
                mapToday.put("opsumCode", opsumCodeToday);
                mapToday.put("tenantCode", tenantCode);
                mapToday.put("opsumDate", today);
                List<DaOpsumListReDomain> daOpsumListReDomainsResultToday = new ArrayList<DaOpsumListReDomain>();
                SupQueryResult<DaOpsumListReDomain> todayResult = daOpsumListService.queryOpsumListPage(mapToday);
                // If today's detail query returns null, the whole method returns null and
                // yesterday's rows are dropped; the caller then replies with "0" for both keys.
                if (null != todayResult) {
                    List<DaOpsumListReDomain> listToday = todayResult.getList();
                    for (DaOpsumListReDomain todayDomain : listToday) {
                        todayDomain.setOpsumDate("今日");
                        daOpsumListReDomainsResultToday.add(todayDomain);
                    }
                    resultMap.put("dataLast", daOpsumListReDomainsResultLast);
                    resultMap.put("dataToday", daOpsumListReDomainsResultToday);
                    return resultMap;
                } else {
                    return null;
                }
            } else {
                // A header was found for yesterday but none for today: yesterday's labelled rows
                // are kept and dataToday is the string "0".
                this.logger.error(CODE + ".queryOpsumListPageComm.daOpsumReDomainSupQueryResult2", "result is null");
                resultMap.put("dataLast", daOpsumListReDomainsResultLast);
                resultMap.put("dataToday", "0");
                return resultMap;
            }

        } else {
            // No header for yesterday: the filter map is logged as JSON at error level, and the
            // result then depends only on today's data.
            this.logger.info(CODE + ".queryOpsumListPageComm.daOpsumReDomainSupQueryResult", "result is null");
            this.logger.error(CODE + ".queryOpsumListPageComm.param", JsonUtil.buildNormalBinder().toJson(param));
            return queryOpsumListPageCommToday(userPcode, sumType, tenantCode, opsumDimname, resultMap);
        }
    }

    /**
     * Today-only path; it writes into the map the caller passed in. On success dataLast is "0" and
     * dataToday holds the rows, each labelled "今日". It returns null when there is no header for
     * today or the detail query returns null.
     */
    private Map<String, Object> queryOpsumListPageCommToday(String userPcode, String sumType, String tenantCode, String opsumDimname, Map<String, Object> resultMap) {
        Date todayDate = new Date();
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat sdfToday = new SimpleDateFormat(pattern);
        String today = sdfToday.format(todayDate);
        Map<String, Object> param = new HashMap<String, Object>();
        if (null != param) {
            param.put("tenantCode", tenantCode);
            param.put("order", true);
            param.put("opsumDate", today);
            param.put("opsumType", sumType);
            param.put("opsumDimcode", userPcode);
            param.put("opsumDimname", opsumDimname);
        }
        // Header lookup for today with the same tenant, order, type, dimension code and dimension
        // name filters as the yesterday query.
        SupQueryResult<DaOpsumReDomain> queryResult = daOpsumService.queryOpsumPage(param);
        if (null != queryResult && !queryResult.getList().isEmpty()) {
            // As in the main path, only the first matching header is used, and detail rows are
            // fetched by its opsumCode, the tenant and today's date.
            DaOpsumReDomain daOpsumReDomainToday = queryResult.getList().get(0);
            String opsumCodeToday = daOpsumReDomainToday.getOpsumCode();
            Map<String, Object> paramToday = new HashMap<String, Object>();
            paramToday.put("opsumCode", opsumCodeToday);
            paramToday.put("tenantCode", tenantCode);
            paramToday.put("opsumDate", today);
            List<DaOpsumListReDomain> daOpsumListReDomainsResultToday = new ArrayList<DaOpsumListReDomain>();
            SupQueryResult<DaOpsumListReDomain> todayResult = daOpsumListService.queryOpsumListPage(paramToday);
            if (null != todayResult) {
                List<DaOpsumListReDomain> listToday = todayResult.getList();
                for (DaOpsumListReDomain todayDomain : listToday) {
                    todayDomain.setOpsumDate("今日");
                    daOpsumListReDomainsResultToday.add(todayDomain);
                }
                resultMap.put("dataLast", "0");
                resultMap.put("dataToday", daOpsumListReDomainsResultToday);
                return resultMap;
            } else {
                return null;
            }
        } else {
            this.logger.error(CODE + "queryOpsumListPageCommToday.QueryResult.QueryResult", "result is null");
            return null;
        }
    }

    /**
     * Seller to-do list: unlike the dashboards, no date or dimension-name filter is set, so the
     * header is chosen by tenant, type and dimension code alone.
     */
    @RequestMapping(value = "queryOpsumListNextPageForSeller.json", name = "查询待办数据明细分页给商家")
    @ResponseBody
    public SupQueryResult<DaOpsumListReDomain> queryOpsumListNextPageForSeller(HttpServletRequest request, String sumType) {
        // Only a null sumType is rejected; an empty string passes and is sent on as the type
        // filter.
        if (null == sumType) {
            this.logger.error(CODE + "queryOpsumListNextPageForSellerparam is null");
            return null;
        }
        UserSession userSession = this.getUserSession(request);
        String userPcode = userSession.getUserPcode();
        String tenantCode = this.getTenantCode(request);
        SupQueryResult<DaOpsumListReDomain> result = queryOpsumListNextPageComm(userPcode, sumType, tenantCode);
        if (null == result) {
            this.logger.error(CODE + "queryOpsumListNextPageForSellerresult is null");
            return null;
        }
        return result;
    }

    /**
     * Business to-do list: same steps as the seller endpoint, differing only in the log keys.
     */
    @RequestMapping(value = "queryOpsumListNextPageForBusiness.json", name = "查询待办数据明细分页给运营")
    @ResponseBody
    public SupQueryResult<DaOpsumListReDomain> queryOpsumListNextPageForBusiness(HttpServletRequest request, String sumType) {
        if (null == sumType) {
            this.logger.error(CODE + "queryOpsumListNextPageForBusinessparam is null");
            return null;
        }
        UserSession userSession = this.getUserSession(request);
        String userPcode = userSession.getUserPcode();
        String tenantCode = this.getTenantCode(request);
        SupQueryResult<DaOpsumListReDomain> result = queryOpsumListNextPageComm(userPcode, sumType, tenantCode);
        if (null == result) {
            this.logger.error(CODE + "queryOpsumListNextPageForBusinessresult is null");
            return null;
        }
        return result;
    }

    /**
     * Platform to-do list: the tenant code is the dimension code. For proapp code "091" the reply
     * comes from makeWaitTask, and sumType is then only checked for null.
     */
    @RequestMapping(value = "queryOpsumListNextPageForPlat.json", name = "查询待办数据明细分页给中台")
    @ResponseBody
    public SupQueryResult<DaOpsumListReDomain> queryOpsumListNextPageForPlat(HttpServletRequest request, String sumType) {
        if (null == sumType) {
            this.logger.error(CODE + "queryOpsumListNextPageForPlatparam is null");
            return null;
        }
        String tenantCode = this.getTenantCode(request);
        if ("091".equals(getProappCode(request))) {
            return makeWaitTask(request, tenantCode);
        }
        SupQueryResult<DaOpsumListReDomain> result = queryOpsumListNextPageComm(tenantCode, sumType, tenantCode);
        if (null == result) {
            this.logger.error(CODE + "queryOpsumListNextPageForPlatresult is null");
            return null;
        }
        return result;
    }

    /**
     * Counts three kinds of pending work for the session user, each in its own CompletableFuture.
     * With no executor given, supplyAsync runs them on the common ForkJoinPool. The result always
     * holds three entries in the fixed order unpaid, to dispatch and refunds under review. If
     * there is no session, it returns null before any query runs.
     */
    private SupQueryResult<DaOpsumListReDomain> makeWaitTask(HttpServletRequest request, String tenantCode) {
        UserSession userSession = this.getUserSession(request);
        SupQueryResult<DaOpsumListReDomain> domainSupQueryResult = new SupQueryResult<>();
        if (userSession == null) {
            return null;
        }
        List<DaOpsumListReDomain> opsumListReDomains = new ArrayList<>();
        CompletableFuture<DaOpsumListReDomain> unpaidFuture = CompletableFuture.supplyAsync(() -> {
            DaOpsumListReDomain unpaid = new DaOpsumListReDomain();
            Map<String, Object> ocParam = new HashMap<>();
            ocParam.put("memberCcode", userSession.getUserPcode());
            // Contracts with dataState 1 are counted as awaiting payment; the dispatch query below
            // uses 2. The refund query passes its state as the string "0".
            ocParam.put("dataState", 1);
            ocParam.put("tenantCode", tenantCode);
            //待付款订单集合
            SupQueryResult<OcContractReDomain> queryContractPage = ocContractService.queryContractPage(ocParam);
            // When no contracts come back, the entry is still returned and added, but with no
            // type, name or number set, so clients see an empty placeholder in that slot.
            if (queryContractPage != null && ListUtil.isNotEmpty(queryContractPage.getList())) {
                unpaid.setOpsetType("OcContract");
                unpaid.setOpsetName("OcContract");
                // The count is the size of the list in the returned result, not its total field.
                unpaid.setOpsumListNum(new BigDecimal(queryContractPage.getList().size()));
            }
            return unpaid;
        });
        CompletableFuture<DaOpsumListReDomain> goodsToBeDispatchedFuture = CompletableFuture.supplyAsync(() -> {
            DaOpsumListReDomain goodsToBeDispatched = new DaOpsumListReDomain();
            Map<String, Object> ocParam = new HashMap<>();
            ocParam.put("memberCcode", userSession.getUserPcode());
            ocParam.put("dataState", 2);
            ocParam.put("tenantCode", tenantCode);
            //待发货订单集合
            SupQueryResult<OcContractReDomain> queryContractPage = ocContractService.queryContractPage(ocParam);
            // Same pattern as the unpaid count, tagged "OcContractSend" for contracts in state 2.
            if (queryContractPage != null && ListUtil.isNotEmpty(queryContractPage.getList())) {
                goodsToBeDispatched.setOpsetType("OcContractSend");
                goodsToBeDispatched.setOpsetName("OcContractSend");
                goodsToBeDispatched.setOpsumListNum(new BigDecimal(queryContractPage.getList().size()));
            }
            return goodsToBeDispatched;
        });
        CompletableFuture<DaOpsumListReDomain> underReviewFuture = CompletableFuture.supplyAsync(() -> {
            DaOpsumListReDomain underReview = new DaOpsumListReDomain();
            Map<String, Object> ocParam = new HashMap<>();
            ocParam.put("memberCcode", userSession.getUserPcode());
            ocParam.put("dataState", "0");//退货单待审核状态 0
            ocParam.put("tenantCode", tenantCode);
            // The refund query's parameters and its full result are both logged as JSON at error
            // level on every call.
            logger.error(CODE + ".makeWaitTask.ocParam", JsonUtil.buildNormalBinder().toJson(ocParam));
            SupQueryResult<OcRefundReDomain> queryRefundPage = ocRefundService.queryRefundPage(ocParam);
            logger.error(CODE + ".makeWaitTask.queryRefundPage", JsonUtil.buildNormalBinder().toJson(queryRefundPage));
            if (queryRefundPage != null && ListUtil.isNotEmpty(queryRefundPage.getList())) {
                underReview.setOpsetType("OcRefund");
                underReview.setOpsetName("OcRefund");
                underReview.setOpsumListNum(new BigDecimal(queryRefundPage.getList().size()));
            }
            return underReview;
        });
        // The future returned by allOf is never waited on; the actual waiting happens in the three
        // get() calls, which block one after another.
        CompletableFuture.allOf(unpaidFuture, goodsToBeDispatchedFuture, underReviewFuture);
        try {
            // 获取结果
            opsumListReDomains.add(unpaidFuture.get());
            opsumListReDomains.add(goodsToBeDispatchedFuture.get());
            opsumListReDomains.add(underReviewFuture.get());
            // list and rows point to the same list, and total is its size, which is 3 on this
            // path.
            domainSupQueryResult.setList(opsumListReDomains);
            domainSupQueryResult.setRows(opsumListReDomains);
            domainSupQueryResult.setTotal(opsumListReDomains.size());

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return domainSupQueryResult;
    }

    /**
     * Shared by the three to-do endpoints. It picks the first header matching tenant, type and
     * dimension code, then returns that header's detail page as the service gives it, filtered
     * only by opsumCode and tenant, with no date and no relabelling. It returns null when no
     * header matches or the detail result is null.
     */
    private SupQueryResult<DaOpsumListReDomain> queryOpsumListNextPageComm(String opsumDimcode, String sumType, String tenantCode) {
        Map<String, Object> param = new HashMap<String, Object>();
        if (null != param) {
            param.put("order", true);
            param.put("tenantCode", tenantCode);
            param.put("opsumType", sumType);
            param.put("opsumDimcode", opsumDimcode);
        }
        SupQueryResult<DaOpsumReDomain> daOpsumReDomainSupQueryResult = daOpsumService.queryOpsumPage(param);
        if (null != daOpsumReDomainSupQueryResult && !daOpsumReDomainSupQueryResult.getList().isEmpty()) {
            DaOpsumReDomain daOpsumReDomain = daOpsumReDomainSupQueryResult.getList().get(0);
            String opsumCode = daOpsumReDomain.getOpsumCode();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("opsumCode", opsumCode);
            map.put("tenantCode", tenantCode);
            SupQueryResult<DaOpsumListReDomain> daOpsumListReDomainSupQueryResult = daOpsumListService.queryOpsumListPage(map);
            if (null != daOpsumListReDomainSupQueryResult) {
                return daOpsumListReDomainSupQueryResult;
            } else {
                return null;
            }
        } else {
            // The log key names ForPlat even when the seller or business endpoint is the caller.
            this.logger.error(CODE + ".queryOpsumListNextPageForPlat.daOpsumReDomainSupQueryResult", "result is null");
            return null;
        }
    }

    /**
     * Statistics for operations. The dimension code always comes from the session, overwriting any
     * opsumDimcode sent by the client. Blank sort field, sub-dimensions and date get defaults.
     * Unlike the platform and user variants, startDate and endDate are not expanded here; a single
     * opsumDate, or today by default, is used.
     */
    @RequestMapping(value = "queryOpsumlistPageNewForBus.json", name = "查询运营统计数据")
    @ResponseBody
    public SupQueryResult<DaOpsumListReDomain> queryOpsumlistPageNewForBus(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null == param) {
            param = new HashMap<>();
        }
        param.put("order", true);
        String tenantCode = getTenantCode(request);
        // The user info parent code is preferred; when it is blank, the session user's own pcode
        // is used.
        String userPcode = getUserSession(request).getUserinfoParentCode();
        if (StringUtils.isBlank(userPcode)) {
            userPcode = getUserSession(request).getUserPcode();
        }
        param.put("opsumDimcode", userPcode);
        // Each default is applied only when the client value is missing or blank, so non-blank
        // client values for orderStr, opsumDimcode1, opsumDimcode2 and opsumDate are kept.
        if (null == param.get("orderStr") || StringUtils.isBlank(param.get("orderStr").toString())) {
            param.put("orderStr", "opsum_Date");
        }
        if (null == param.get("opsumDimcode1") || StringUtils.isBlank(param.get("opsumDimcode1").toString())) {
            param.put("opsumDimcode1", "all");
        }
        if (null == param.get("opsumDimcode2") || StringUtils.isBlank(param.get("opsumDimcode2").toString())) {
            param.put("opsumDimcode2", "all");
        }
        if (null == param.get("opsumDate") || StringUtils.isBlank(param.get("opsumDate").toString())) {
            param.put("opsumDate", DateUtil.getDateString(new Date(), "yyyy-MM-dd"));
        }
        param.put("tenantCode", tenantCode);
        return daOpsumListService.queryOpsumListPage(param);
    }

    /**
     * Platform statistics: the tenant code is the dimension code, and a date range can be
     * requested through startDate and endDate.
     */
    @RequestMapping(value = "queryOpsumlistPageNewForPlat.json", name = "查询平台统计数据")
    @ResponseBody
    public SupQueryResult<DaOpsumListReDomain> queryOpsumlistPageNewForPlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null == param) {
            param = new HashMap<>();
        }
        param.put("order", true);
        String tenantCode = getTenantCode(request);
        param.put("opsumDimcode", tenantCode);
        if (null == param.get("orderStr") || StringUtils.isBlank(param.get("orderStr").toString())) {
            param.put("orderStr", "opsum_Date");
        }
        if (null == param.get("opsumDimcode1") || StringUtils.isBlank(param.get("opsumDimcode1").toString())) {
            param.put("opsumDimcode1", "all");
        }
        if (null == param.get("opsumDimcode2") || StringUtils.isBlank(param.get("opsumDimcode2").toString())) {
            param.put("opsumDimcode2", "all");
        }
        // Both dates must be present to use a range; if either is missing, any client opsumDate is
        // replaced with today. A three-day range gives "D1,D2,D3" as the opsumDate filter.
        if (null != param.get("startDate") && null != param.get("endDate")) {
            Date startDate = DateUtil.getDateToString(String.valueOf(param.get("startDate")), "yyyy-MM-dd");
            Date endDate = DateUtil.getDateToString(String.valueOf(param.get("endDate")), "yyyy-MM-dd");
            List<Date> dates = findDates(startDate, endDate);
            String opsumDate = "";
            if (ListUtil.isNotEmpty(dates)) {
                for (Date date : dates) {
                    opsumDate = opsumDate + DateUtil.getDateString(date, "yyyy-MM-dd") + ",";
                }
                // Removes the trailing comma left by the loop; findDates always puts dBegin first,
                // so the joined string is never empty at this point.
                opsumDate = opsumDate.substring(0, opsumDate.length() - 1);
            }
            param.put("opsumDate", opsumDate);
        } else {
            param.put("opsumDate", DateUtil.getDateString(new Date(), "yyyy-MM-dd"));
        }
        param.put("tenantCode", tenantCode);
        return daOpsumListService.queryOpsumListPage(param);
    }

    /*
     * 根据起始时间需要查询的日期列表
     * @param dBegin: 截始时间
     * @param dEnd: 结束时间: dBegin==dEnd时，只列一个
     * @return : 日期列表
     */
    public static List<Date> findDates(Date dBegin, Date dEnd) {
        List lDate = new ArrayList();
        lDate.add(dBegin);
        Calendar calBegin = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calBegin.setTime(dBegin);
        Calendar calEnd = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calEnd.setTime(dEnd);
        // 测试此日期是否在指定日期之后
        while (dEnd.after(calBegin.getTime())) {
            // 根据日历的规则，为给定的日历字段添加或减去指定的时间量
            calBegin.add(Calendar.DAY_OF_MONTH, 1);
            // getTime() returns a new Date for each step, so the entries do not share the
            // Calendar's changing state.
            lDate.add(calBegin.getTime());
        }
        return lDate;
    }

    /**
     * The arguments are evaluated left to right, so dEnd is never earlier than dBegin. If the two
     * new Date() calls differ by a millisecond or more, the list gets a second entry one day
     * later, and the result is discarded either way.
     */
    public static void main(String[] args) {
        findDates(new Date(), new Date());
    }

    /**
     * User statistics: the same steps as the platform variant, except that the dimension code is
     * the session user's own pcode, with no parent-code fallback.
     */
    @RequestMapping(value = "queryOpsumlistPageNewForUser.json", name = "查询用户统计数据")
    @ResponseBody
    public SupQueryResult<DaOpsumListReDomain> queryOpsumlistPageNewForUser(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null == param) {
            param = new HashMap<>();
        }
        param.put("order", true);
        String userPcode = getUserSession(request).getUserPcode();
        String tenantCode = getTenantCode(request);
        param.put("opsumDimcode", userPcode);
        if (null == param.get("orderStr") || StringUtils.isBlank(param.get("orderStr").toString())) {
            param.put("orderStr", "opsum_Date");
        }
        if (null == param.get("opsumDimcode1") || StringUtils.isBlank(param.get("opsumDimcode1").toString())) {
            param.put("opsumDimcode1", "all");
        }
        if (null == param.get("opsumDimcode2") || StringUtils.isBlank(param.get("opsumDimcode2").toString())) {
            param.put("opsumDimcode2", "all");
        }
        // Same range handling as the platform statistics: both dates expand into a comma-joined
        // day list, and otherwise the filter is today's date.
        if (null != param.get("startDate") && null != param.get("endDate")) {
            Date startDate = DateUtil.getDateToString(String.valueOf(param.get("startDate")), "yyyy-MM-dd");
            Date endDate = DateUtil.getDateToString(String.valueOf(param.get("endDate")), "yyyy-MM-dd");
            List<Date> dates = findDates(startDate, endDate);
            String opsumDate = "";
            if (ListUtil.isNotEmpty(dates)) {
                for (Date date : dates) {
                    opsumDate = opsumDate + DateUtil.getDateString(date, "yyyy-MM-dd") + ",";
                }
                opsumDate = opsumDate.substring(0, opsumDate.length() - 1);
            }
            param.put("opsumDate", opsumDate);
        } else {
            param.put("opsumDate", DateUtil.getDateString(new Date(), "yyyy-MM-dd"));
        }
        param.put("tenantCode", tenantCode);
        return daOpsumListService.queryOpsumListPage(param);
    }

    /**
     * 查询竞价表正向溢价数据
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOpsumlistPageForAtPoPrice.json", name = "查询竞价正向溢价数据分页列表")
    @ResponseBody
    public SupQueryResult<DaOpsumListBigDataReDomain> queryOpsumlistPageForAtPoPrice(HttpServletRequest request) {
        // Premium statistics filtered by opsetType "PoAtGinfoPrice". The groupByDate and
        // opsumListNumSum flags go to querySimpleOpsumListPage, which returns the big-data result
        // type; all of these flags are set only when the parameter map is not null.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("opsetType", "PoAtGinfoPrice");
            param.put("groupByDate", true);
            param.put("opsumListNumSum", true);
        }
        return daOpsumListService.querySimpleOpsumListPage(param);
    }

    /**
     * 查询竞价反向溢价数据
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOpsumlistPageForAtRePrice.json", name = "查询竞价反向溢价数据分页列表")
    @ResponseBody
    public SupQueryResult<DaOpsumListBigDataReDomain> queryOpsumlistPageForAtRePrice(HttpServletRequest request) {
        // Identical to the positive-premium endpoint except for the opsetType filter
        // "ReAtGinfoPrice".
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("opsetType", "ReAtGinfoPrice");
            param.put("groupByDate", true);
            param.put("opsumListNumSum", true);
        }
        return daOpsumListService.querySimpleOpsumListPage(param);
    }

}
