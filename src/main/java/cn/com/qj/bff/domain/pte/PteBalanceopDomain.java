/*
 * Holds one settlement and payment record as a plain JavaBean: private fields, each read by a
 * getter that returns it and written by a setter that overwrites it. The accessors do no
 * validation, conversion, rounding or defaulting. Every field stays null until its setter is
 * called, and nothing keeps related fields consistent with one another. Fields from balanceopId
 * through balanceopExtension carry a @ColumnName label; the fields after them carry none. Callers
 * fill the object through the setters and read it back through the getters, in any order.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field is a reference type (wrapper, String, BigDecimal or Date), so no field has a
 * primitive default and an unset value always reads back as null. Implementing Serializable lets
 * instances pass through Java serialization.
 */
public class PteBalanceopDomain extends BaseDomain implements Serializable {
    /**
     * Fixed so that adding or removing fields keeps older serialized forms readable. On
     * deserialization, fields absent from the stream stay null and unknown ones are dropped.
     * Changing the value makes earlier streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 3379356051539113521L;
    /**
     * This is an Integer rather than an int, so a record without an id holds null. Unboxing it, as
     * in int id = getBalanceopId(), then throws NullPointerException.
     */
    @ColumnName("自增列")
    private Integer balanceopId;

    @ColumnName("代码")
    private String balanceopCode;

    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("交易渠道名称")
    private String msChannelName;

    /**
     * Money is held as BigDecimal. Compare amounts with compareTo, because equals also compares
     * scale: 10.0 and 10.00 are not equal under equals, but compareTo returns 0 for them.
     */
    @ColumnName("总额优惠额")
    private BigDecimal goodsPmoney;

    @ColumnName("分佣金额")
    private BigDecimal orderDviAmt;

    @ColumnName("状态")
    private Integer dataState;

    @ColumnName("合作方ID")
    private String partnerCode;

    @ColumnName("会员代码")
    private String memberCode;

    @ColumnName("会员名称")
    private String memberName;

    @ColumnName("买家代码")
    private String memberBcode;

    @ColumnName("买家名称")
    private String memberBname;

    @ColumnName("结算类型")
    private String balanceType;

    /**
     * The label gives the two modes as text, so callers must compare against the strings "0" and
     * "1". A String never equals an Integer 0 or 1.
     */
    @ColumnName("结算方式0线上1线下")
    private String balanceBank;

    @ColumnName("业务描述")
    private String businessDes1;

    /**
     * businessDes1, businessDes3 and businessDes carry the identical label, so only the field name
     * tells them apart.
     */
    @ColumnName("业务描述")
    private String businessDes3;

    /**
     * Despite being numbered like the description fields, this field's label names a payment
     * merchant number, not a description.
     */
    @ColumnName("支付商户号")
    private String businessDes2;

    @ColumnName("业务描述")
    private String businessDes;

    /**
     * According to the label, this holds the batch number when orders are paid as a batch.
     * businessOrder then holds the individual order number inside that batch.
     */
    @ColumnName("业务订单号（订单批量支付时这个是订单批号）")
    private String businessOrderno;

    @ColumnName("业务号（订单批量支付时这个是具体订单号）")
    private String businessOrder;

    /**
     * This label repeats the businessOrder label word for word, so the label alone does not
     * separate the refund order code from the business order; use the field name.
     */
    @ColumnName("业务号（订单批量支付时这个是具体订单号）")
    private String refundOrderCode;

    @ColumnName("业务类型")
    private String businessType;

    /**
     * Held as text. The label gives "0" for test and "1" for production.
     */
    @ColumnName("0：测试，1:生产")
    private String routerDir;

    @ColumnName("用户代码")
    private String opuserCode;

    @ColumnName("用户名称")
    private String opuserName;

    /**
     * Per the label these are two-digit text codes: "01" recharge, "02" withdrawal, "03" payment,
     * "04" transfer. Keep the leading zero, since "1" and "01" are different strings.
     */
    @ColumnName("业务类型01充值02提现03支付04转账")
    private String ptradeType;

    @ColumnName("订单金额")
    private BigDecimal orderOamount;

    @ColumnName("邮费")
    private BigDecimal orderPortion;

    @ColumnName("单价")
    private BigDecimal orderPrice;

    @ColumnName("币种")
    private String orderCurrency;

    /**
     * The fee and the settlement amount are stored independently. Nothing here derives either one
     * from the other or from orderOamount, so a caller that changes one must keep the rest
     * consistent itself.
     */
    @ColumnName("费用")
    private BigDecimal balanceopFee;

    @ColumnName("结算金额")
    private BigDecimal balanceopAmount;

    /**
     * Submission time, payment deadline and completion time are set separately. The class does not
     * enforce any order among them, so a completion time before the submission time is accepted.
     */
    @ColumnName("支付提交时间")
    private Date gmtPaySubmit;

    @ColumnName("支付截止时间")
    private Date gmtPayout;

    @ColumnName("支付完成")
    private Date gmtPaid;

    @ColumnName("来源APP_ID")
    private String appId;

    @ColumnName("拓展信息")
    private String balanceopExtension;

    private String channelCode;
    private String channelName;
    private String goodsClass;
    private String memberMcode;
    private String memberMname;
    private BigDecimal contractMoney;
    private String memberOcode;
    private String businessPayorder;
    private String businessBankorder;
    private String userCode;
    private String userName;
    private String memberGcode;
    private String memberGname;
    private String memberCcode;
    private String memberCname;

    /**
     * mschannelCode and mschannelName differ from msChannelName only in letter case. As bean
     * properties, getMschannelName and getMsChannelName read different fields, so setting one
     * leaves the other unchanged.
     */
    private String mschannelCode;
    private String mschannelName;
    /**
     * Despite its gmt prefix, this is a String, not a Date. Its accessors pass the text through
     * without parsing.
     */
    private String gmtModifiedby;
    /**
     * A Byte holds only -128 to 127, so any code outside that range cannot be stored. Unboxing a
     * null value to byte throws NullPointerException.
     */
    private Byte settleType;

    /**
     * orderPlatamt, orderMeramt, dataBmoney and contractInmoney are separate amounts. No setter
     * computes one from another or from the order total.
     */
    private BigDecimal orderPlatamt;
    private BigDecimal orderMeramt;

    private BigDecimal dataBmoney;
    private BigDecimal contractInmoney;
    

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }




    public Integer getBalanceopId() {
        return balanceopId;
    }

    public void setBalanceopId(Integer balanceopId) {
        this.balanceopId = balanceopId;
    }

    public String getBalanceopCode() {
        return balanceopCode;
    }

    public void setBalanceopCode(String balanceopCode) {
        this.balanceopCode = balanceopCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public String getBalanceBank() {
        return balanceBank;
    }

    public void setBalanceBank(String balanceBank) {
        this.balanceBank = balanceBank;
    }

    public String getBusinessDes1() {
        return businessDes1;
    }

    public void setBusinessDes1(String businessDes1) {
        this.businessDes1 = businessDes1;
    }

    public String getBusinessDes3() {
        return businessDes3;
    }

    public void setBusinessDes3(String businessDes3) {
        this.businessDes3 = businessDes3;
    }

    public String getBusinessDes2() {
        return businessDes2;
    }

    public void setBusinessDes2(String businessDes2) {
        this.businessDes2 = businessDes2;
    }

    public String getBusinessDes() {
        return businessDes;
    }

    public void setBusinessDes(String businessDes) {
        this.businessDes = businessDes;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public String getBusinessOrder() {
        return businessOrder;
    }

    public void setBusinessOrder(String businessOrder) {
        this.businessOrder = businessOrder;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getRouterDir() {
        return routerDir;
    }

    public void setRouterDir(String routerDir) {
        this.routerDir = routerDir;
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode;
    }

    public String getOpuserName() {
        return opuserName;
    }

    public void setOpuserName(String opuserName) {
        this.opuserName = opuserName;
    }

    public String getPtradeType() {
        return ptradeType;
    }

    public void setPtradeType(String ptradeType) {
        this.ptradeType = ptradeType;
    }

    public BigDecimal getOrderOamount() {
        return orderOamount;
    }

    public void setOrderOamount(BigDecimal orderOamount) {
        this.orderOamount = orderOamount;
    }

    public BigDecimal getOrderPortion() {
        return orderPortion;
    }

    public void setOrderPortion(BigDecimal orderPortion) {
        this.orderPortion = orderPortion;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public BigDecimal getBalanceopFee() {
        return balanceopFee;
    }

    public void setBalanceopFee(BigDecimal balanceopFee) {
        this.balanceopFee = balanceopFee;
    }

    /**
     * BigDecimal is immutable, so a caller cannot change the stored amount through the returned
     * value. Only setBalanceopAmount replaces it.
     */
    public BigDecimal getBalanceopAmount() {
        return balanceopAmount;
    }

    public void setBalanceopAmount(BigDecimal balanceopAmount) {
        this.balanceopAmount = balanceopAmount;
    }

    public Date getGmtPaySubmit() {
        return gmtPaySubmit;
    }

    public void setGmtPaySubmit(Date gmtPaySubmit) {
        this.gmtPaySubmit = gmtPaySubmit;
    }

    public Date getGmtPayout() {
        return gmtPayout;
    }

    public void setGmtPayout(Date gmtPayout) {
        this.gmtPayout = gmtPayout;
    }

    public Date getGmtPaid() {
        return gmtPaid;
    }

    public void setGmtPaid(Date gmtPaid) {
        this.gmtPaid = gmtPaid;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBalanceopExtension() {
        return balanceopExtension;
    }

    public void setBalanceopExtension(String balanceopExtension) {
        this.balanceopExtension = balanceopExtension;
    }

    /**
     * This accessor pair reads and writes msChannelName, with a capital C. The pair for
     * mschannelName further down works on a different field.
     */
    public String getMsChannelName() {
        return msChannelName;
    }

    public void setMsChannelName(String msChannelName) {
        this.msChannelName = msChannelName;
    }

    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    public BigDecimal getOrderDviAmt() {
        return orderDviAmt;
    }

    public void setOrderDviAmt(BigDecimal orderDviAmt) {
        this.orderDviAmt = orderDviAmt;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getRefundOrderCode() {
        return refundOrderCode;
    }

    public void setRefundOrderCode(String refundOrderCode) {
        this.refundOrderCode = refundOrderCode;
    }

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public String getMemberOcode() {
        return memberOcode;
    }

    public void setMemberOcode(String memberOcode) {
        this.memberOcode = memberOcode;
    }

    public String getBusinessPayorder() {
        return businessPayorder;
    }

    public void setBusinessPayorder(String businessPayorder) {
        this.businessPayorder = businessPayorder;
    }

    public String getBusinessBankorder() {
        return businessBankorder;
    }

    public void setBusinessBankorder(String businessBankorder) {
        this.businessBankorder = businessBankorder;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMemberGcode() {
        return memberGcode;
    }

    public void setMemberGcode(String memberGcode) {
        this.memberGcode = memberGcode;
    }

    public String getMemberGname() {
        return memberGname;
    }

    public void setMemberGname(String memberGname) {
        this.memberGname = memberGname;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    public String getGmtModifiedby() {
        return gmtModifiedby;
    }

    public void setGmtModifiedby(String gmtModifiedby) {
        this.gmtModifiedby = gmtModifiedby;
    }

    /**
     * This returns the boxed Byte as stored. Check it for null before calling byteValue() or using
     * it in arithmetic.
     */
    public Byte getSettleType() {
        return settleType;
    }

    public void setSettleType(Byte settleType) {
        this.settleType = settleType;
    }

    public BigDecimal getOrderPlatamt() {
        return orderPlatamt;
    }

    public void setOrderPlatamt(BigDecimal orderPlatamt) {
        this.orderPlatamt = orderPlatamt;
    }

    public BigDecimal getOrderMeramt() {
        return orderMeramt;
    }

    public void setOrderMeramt(BigDecimal orderMeramt) {
        this.orderMeramt = orderMeramt;
    }

    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    public BigDecimal getContractInmoney() {
        return contractInmoney;
    }

    /**
     * contractInmoney is independent of contractMoney. Neither setter touches the other field, so
     * a caller that updates one must update the other where both apply.
     */
    public void setContractInmoney(BigDecimal contractInmoney) {
        this.contractInmoney = contractInmoney;
    }
}
