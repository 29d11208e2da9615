/*
 * Extends OcContractDomain with a fuller contract record: audit timestamps, a memo, a state, a
 * nested list of OcContractproReDomain items, a run of String-valued fields, and an ERP code, date
 * and BigDecimal amount. It is a plain bean: every getter returns its field as stored and every
 * setter assigns without checks, so null is a valid value for every field. Six accessors override
 * the parent's, so the values they handle are kept in fields of this class.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OcContractReDomain extends OcContractDomain implements Serializable {
    /**
     * Fixed stream identifier; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -2561019911913465197L;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    private String  memberMname;
    /**
     * Nested child records; the setter stores the caller's list reference as is, so later changes
     * to that list show through the getter.
     */
    private List<OcContractproReDomain> contractproList;
    @ColumnName("状态")
    private Integer dataState;

    private String invUrl;

    private String invp;
    private String ref;
    private String pmpay;
    private String coppay;
    private String urpay;
    private String intpay;
    private String blance;
    private String pmode;
    private String freight;
    private String ninvpro;
    private  String reg;
    private String oaflag;

    private  String erpCode;
    /**
     * Kept as a String, unlike the Date timestamps above, so its format is whatever the caller
     * supplies.
     */
    private  String erpDate;
    /**
     * BigDecimal keeps the amount exact, without the binary rounding a double would add.
     */
    private BigDecimal erpAmt;

    private String businessOrderno;
    private String channelClearSeqno;

    public List<OcContractproReDomain> getContractproList() {
        return contractproList;
    }

    public void setContractproList(List<OcContractproReDomain> contractproList) {
        this.contractproList = contractproList;
    }

    /**
     * Overrides the inherited accessor, so the value lives in this class's field, and dynamic
     * dispatch routes calls made through an OcContractDomain reference here too.
     */
    @Override
    public String getMemberMname() {
        return memberMname;
    }

    @Override
    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getInvUrl() {
        return invUrl;
    }

    public void setInvUrl(String invUrl) {
        this.invUrl = invUrl;
    }

    /**
     * Same override pattern as getMemberMname: the value is stored in this class's own field.
     */
    @Override
    public String getBusinessOrderno() {
        return businessOrderno;
    }

    @Override
    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    /**
     * Same override pattern as getMemberMname: the value is stored in this class's own field.
     */
    @Override
    public String getChannelClearSeqno() {
        return channelClearSeqno;
    }

    @Override
    public void setChannelClearSeqno(String channelClearSeqno) {
        this.channelClearSeqno = channelClearSeqno;
    }

    public String getErpCode() {
        return erpCode;
    }

    public void setErpCode(String erpCode) {
        this.erpCode = erpCode;
    }

    public String getErpDate() {
        return erpDate;
    }

    public void setErpDate(String erpDate) {
        this.erpDate = erpDate;
    }

    public BigDecimal getErpAmt() {
        return erpAmt;
    }

    public void setErpAmt(BigDecimal erpAmt) {
        this.erpAmt = erpAmt;
    }

    public String getOaflag() {
        return oaflag;
    }

    public void setOaflag(String oaflag) {
        this.oaflag = oaflag;
    }
    public String getPmpay() {
        return pmpay;
    }

    public void setPmpay(String pmpay) {
        this.pmpay = pmpay;
    }

    public String getCoppay() {
        return coppay;
    }

    public void setCoppay(String coppay) {
        this.coppay = coppay;
    }

    public String getUrpay() {
        return urpay;
    }

    public void setUrpay(String urpay) {
        this.urpay = urpay;
    }

    public String getIntpay() {
        return intpay;
    }

    public void setIntpay(String intpay) {
        this.intpay = intpay;
    }

    public String getBlance() {
        return blance;
    }

    public void setBlance(String blance) {
        this.blance = blance;
    }

    public String getPmode() {
        return pmode;
    }

    public void setPmode(String pmode) {
        this.pmode = pmode;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getNinvpro() {
        return ninvpro;
    }

    public void setNinvpro(String ninvpro) {
        this.ninvpro = ninvpro;
    }

    public String getInvp() {
        return invp;
    }

    public void setInvp(String invp) {
        this.invp = invp;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getReg() {
        return reg;
    }

    public void setReg(String reg) {
        this.reg = reg;
    }
}
