/*
 * Serializable BaseDomain subclass used as the element type of an order's goods list; it adds no
 * fields.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OcContractGoodsDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 4852371921094437185L;
}
