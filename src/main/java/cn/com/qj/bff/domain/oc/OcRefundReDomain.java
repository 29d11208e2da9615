/*
 * Row type for paged refund queries; it adds no fields beyond BaseDomain, only a serialization id.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OcRefundReDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = -6043927153206713822L;
}
