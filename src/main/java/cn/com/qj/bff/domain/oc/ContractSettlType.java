/*
 * Enumerates contract settlement kinds, and each constant carries a code, a display name and a
 * digit string, type, that several constants share.
 */
package cn.com.qj.bff.domain.oc;

public enum ContractSettlType {
    VD("VD", "账户","0") ,
    CAS("CAS", "现金","0"),
    PAY("PAY", "支付","0"),
    INT("INT", "积分","3"),
    COP("COP", "优惠卷","3"),
    PM("PM", "活动","3"),
    SUB("SUB", "分次","4"),
    UR("UR", "权益","5"),
    CRP("CRP", "信保","0"),
    REB("REB", "返利","3"),
    TC("TC", "TC","3");



    /**
     * Each code string equals its constant's name, so ContractSettlType.valueOf(code) finds the
     * constant for a given code.
     */
    private String code;
    private String name;
    private String type;

    ContractSettlType(String code, String name,String type) {
        this.code = code;
        this.name = name;
        this.type=type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


}
