/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for these user profile
 * fields.
 */
package cn.com.qj.bff.domain;

import lombok.Data;

@Data
public class UserInfoVo {
    private Integer userinfoId;
    private Integer userId;
    private String userNickname;
    private String userSex;
    private String userBirthday;
    private String userImgurl;
}
