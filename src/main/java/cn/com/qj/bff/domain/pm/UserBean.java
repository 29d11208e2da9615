/*
 * Serializable BaseDomain subclass that declares no fields, only its own serialization id.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class UserBean extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 2309834467119327519L;
}
