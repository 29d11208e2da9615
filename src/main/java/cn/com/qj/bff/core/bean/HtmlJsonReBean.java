/*
 * Carries the success flag, error code and message that JSON endpoints answer with; a new bean
 * reports success until the two-argument constructor or a setter marks it failed.
 */
package cn.com.qj.bff.core.bean;

public class HtmlJsonReBean {
    /**
     * The backend stub puts this same string in errorCode when it answers a failure.
     */
    public static final String ERRORCODE = "error";
    private boolean success = true;
    private String errorCode;
    private String msg;

    public HtmlJsonReBean() {
    }

    public HtmlJsonReBean(String errorCode, String msg) {
        this.success = false;
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
