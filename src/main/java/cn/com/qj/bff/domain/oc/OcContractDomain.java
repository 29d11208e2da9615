/*
 * Carries the order fields that OcContractService posts to its updateContract call. These are an
 * id, an order number, an electronic contract address, a seller name, a business order number, a
 * channel clearing serial number, a tenant and the order's goods. Each field carries a ColumnName
 * label and stays null until set.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class OcContractDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = -1397236520845215394L;
    /**
     * Labelled 订单ID (order ID); Integer so it may be left null.
     */
    @ColumnName("订单ID")
    private Integer contractId;
    @ColumnName("订单号")
    private String contractBillcode;
    @ColumnName("电子合同地址")
    private String contractEcurl;
    @ColumnName("卖家名称")
    private String memberMname;
    @ColumnName("业务订单号")
    private String businessOrderno;
    /**
     * Labelled 渠道清算流水号 (channel clearing serial number), stored as text with no format check.
     */
    @ColumnName("渠道清算流水号")
    private String channelClearSeqno;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Nested goods list; OcContractGoodsDomain declares no fields of its own. A null list stays
     * null, and the whole list goes out with the body when this domain is posted.
     */
    @ColumnName("订单商品")
    private List<OcContractGoodsDomain> goodsList;

    public Integer getContractId() {
        return contractId;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractEcurl() {
        return contractEcurl;
    }

    public void setContractEcurl(String contractEcurl) {
        this.contractEcurl = contractEcurl;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public String getChannelClearSeqno() {
        return channelClearSeqno;
    }

    public void setChannelClearSeqno(String channelClearSeqno) {
        this.channelClearSeqno = channelClearSeqno;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public List<OcContractGoodsDomain> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * object.
     */
    public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
        this.goodsList = goodsList;
    }
}
