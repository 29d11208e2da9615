/*
 * Holds a single mutable channel code string with a plain getter and setter.
 */
package cn.com.qj.bff.common.bean;

public class DisChannel {
    private String channelCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
