/*
 * Lombok-built pair of an untyped payload and a third-party advert name.
 */
package com.zennerix.foundation.config.advert.param.thirdparty;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class AdvertPublicParam {

    private Object param;

    private String thridpartyAdvertEnum;
}
