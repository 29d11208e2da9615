/*
 * Carries the identity fields of a logged-in user as mutable strings, each read and written
 * through a matching getter and setter. No setter validates its argument. The class implements
 * Serializable so instances can be written out and restored as a whole.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

public class UserSession implements Serializable {
    /**
     * Fixed serialization id: changing it makes instances serialized before the change fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 6204526417339476128L;
    /**
     * Every field starts as null until it is set, and null or empty values are stored exactly as
     * given.
     */
    private String userCode;
    private String userPcode;
    private String userName;
    private String merberCompname;
    private String userinfoQuality;
    private String userinfoParentCode;
    private String tenantCode;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserPcode() {
        return userPcode;
    }

    public void setUserPcode(String userPcode) {
        this.userPcode = userPcode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMerberCompname() {
        return merberCompname;
    }

    public void setMerberCompname(String merberCompname) {
        this.merberCompname = merberCompname;
    }

    public String getUserinfoQuality() {
        return userinfoQuality;
    }

    public void setUserinfoQuality(String userinfoQuality) {
        this.userinfoQuality = userinfoQuality;
    }

    public String getUserinfoParentCode() {
        return userinfoParentCode;
    }

    public void setUserinfoParentCode(String userinfoParentCode) {
        this.userinfoParentCode = userinfoParentCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
