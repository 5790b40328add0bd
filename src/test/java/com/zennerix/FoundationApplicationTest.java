/*
 * Starts the whole program through FoundationTestSupport and checks that the Dubbo services for
 * equipment, domains, short links, app versions and ad callbacks are exported.
 */
package com.zennerix;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.stream.Collectors;

import org.apache.dubbo.rpc.model.ApplicationModel;
import org.junit.jupiter.api.Test;

class FoundationApplicationTest extends FoundationTestSupport {

    @Test
    void startsAndExportsTheDubboServices() {
        // contains allows other exported services too; each of the five listed interface names
        // must appear among them.
        assertThat(ApplicationModel.defaultModel().getDefaultModule().getServiceRepository().getExportedServices()
                .stream().map(service -> service.getServiceModel().getInterfaceName()).collect(Collectors.toList()))
                .contains("com.zennerix.foundation.base.facade.service.EquipmentFacadeService",
                        "com.zennerix.foundation.base.facade.service.DomainFacadeService",
                        "com.zennerix.foundation.base.facade.service.ShortUrlFacadeService",
                        "com.zennerix.foundation.base.facade.service.AppVersionFacadeService",
                        "com.zennerix.foundation.config.advert.facade.service.ThirdpartyAdvertCallbackService");
    }
}
