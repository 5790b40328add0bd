/*
 * Checks how reports through EquipmentService and the facade resolve to one equipment id. Any
 * identifier already recorded leads back to the same id, and a raw identifier meets its supplied
 * MD5. A report with an unaccepted platform or no identifier gives 0 and stores nothing, and a
 * device id given in the report is kept and linked. Each test builds parameters with param, sends
 * them with report and checks the id and the t_common_equipment row through the inherited
 * jdbcTemplate, so the tests rely on that table starting empty.
 */
package com.zennerix.foundation.base;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.alibaba.fastjson.JSONException;
import com.zennerix.FoundationTestSupport;
import com.zennerix.foundation.base.constants.enums.EquipmentReportTypeEnum;
import com.zennerix.foundation.base.dto.EquipmentInfoDTO;
import com.zennerix.foundation.base.equipment.EquipmentService;
import com.zennerix.foundation.base.facade.bo.EquipmentBO;
import com.zennerix.foundation.base.facade.dto.EquipmentAppInfoDTO;
import com.zennerix.foundation.base.facade.service.EquipmentFacadeService;
import com.zennerix.foundation.base.param.EquipmentReportParam;
import com.zennerix.foundation.config.advert.service.thirdparty.facade.BaseServiceIntegration;
import com.zennerix.newidea.component.enums.PlatformEnum;
import com.zennerix.newidea.component.tools.MD5Util;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class EquipmentTest extends FoundationTestSupport {

    @Autowired
    private EquipmentService equipmentService;

    @Autowired
    private BaseServiceIntegration baseServiceIntegration;

    /**
     * Only platform and srcApp "app1" are set and every identifier stays unset, so each test adds
     * just the ones it means to match on.
     */
    private static EquipmentReportParam param(int platform) {
        EquipmentReportParam param = new EquipmentReportParam();
        param.setPlatform(platform);
        param.setSrcApp("app1");
        return param;
    }

    /**
     * Reads the id from the EquipmentInfoDTO the service returns under the "resultDTO" parameter
     * of its message; every report here goes as EQUIPMENT_REPORT.
     */
    private Long report(EquipmentReportParam param) {
        return ((EquipmentInfoDTO) equipmentService.reportEquipment(param, EquipmentReportTypeEnum.EQUIPMENT_REPORT)
                .getParam("resultDTO")).getEquipmentId();
    }

    @Test
    void sameIdentifiersGiveTheSameDeviceId() {
        EquipmentReportParam first = param(PlatformEnum.ANDROID.getCode());
        first.setImei("imei-1");
        first.setOaid("oaid-1");
        Long equipmentId = report(first);

        EquipmentReportParam again = param(PlatformEnum.ANDROID.getCode());
        // Only the oaid is shared with the first report, so getting the same id shows that a match
        // on one identifier is enough.
        again.setOaid("oaid-1");
        assertThat(equipmentId).isPositive().isEqualTo(report(again));
        // The stored imei_md5 is the MD5 of the raw imei, so raw identifiers are hashed before
        // they are saved.
        assertThat(jdbcTemplate.queryForObject("select imei_md5 from t_common_equipment where id = ?", String.class,
                equipmentId)).isEqualTo(MD5Util.md5("imei-1"));
    }

    @Test
    void rawIdentifierAndItsSuppliedMd5Meet() {
        EquipmentReportParam raw = param(PlatformEnum.IOS.getCode());
        raw.setIdfa("IDFA-1");
        EquipmentReportParam md5 = param(PlatformEnum.IOS.getCode());
        // The second report carries only the hash, so the lookup has to compare on MD5 for the two
        // reports to meet.
        md5.setIdfaMd5(MD5Util.md5("IDFA-1"));
        assertThat(report(raw)).isPositive().isEqualTo(report(md5));
    }

    @Test
    void unknownPlatformOrNoIdentifierGiveTheBlockedDevice() {
        // 3 is neither the ANDROID nor the IOS code, and the report is turned down with 0 even
        // though it has an idfa.
        EquipmentReportParam unknownPlatform = param(3);
        unknownPlatform.setIdfa("IDFA-1");
        assertThat(report(unknownPlatform)).isZero();
        // An ANDROID report without any identifier also gives 0.
        assertThat(report(param(PlatformEnum.ANDROID.getCode()))).isZero();
        // Neither blocked report left a row behind.
        assertThat(jdbcTemplate.queryForObject("select count(*) from t_common_equipment", Integer.class)).isZero();
    }

    @Test
    void givenDeviceIdIsLinkedToNewIdentifiers() {
        EquipmentReportParam linked = param(PlatformEnum.ANDROID.getCode());
        // The given id 777 is returned as it is instead of a new one.
        linked.setDevcId(777L);
        linked.setMac("mac-1");
        assertThat(report(linked)).isEqualTo(777L);

        EquipmentReportParam again = param(PlatformEnum.ANDROID.getCode());
        again.setMac("mac-1");
        // The mac alone now finds 777, so the first report recorded the mac under the given id.
        assertThat(report(again)).isEqualTo(777L);
    }

    @Test
    void failedReportReleasesItsLock() {
        EquipmentReportParam badAppList = param(PlatformEnum.ANDROID.getCode());
        badAppList.setImei("imei-1");
        // fastjson cannot parse this app list, so the report ends in a JSONException.
        badAppList.setAppInfoParamList("not json");
        assertThatThrownBy(() -> report(badAppList)).isInstanceOf(JSONException.class);
        // the same report again is handled, not refused as a duplicate
        assertThatThrownBy(() -> report(badAppList)).isInstanceOf(JSONException.class);
    }

    @Test
    void facadeAnswersFromTheRecordedDevice() {
        // The facade is reached through BaseServiceIntegration rather than through
        // EquipmentService.
        EquipmentFacadeService facade = baseServiceIntegration.getEquipmentFacadeService();
        EquipmentBO equipmentBO = new EquipmentBO();
        equipmentBO.setPlatform(PlatformEnum.ANDROID.getCode());
        equipmentBO.setAndroidId("android-1");
        // Two apps, p1 and p2, in the JSON list that is stored for the device.
        equipmentBO.setAppInfoParamList("[{\"packageName\":\"p1\",\"appName\":\"n1\"},{\"packageName\":\"p2\",\"appName\":\"n2\"}]");
        Long equipmentId = facade.reportEquipment(equipmentBO);

        // A device reported just now counts as a new user.
        assertThat(facade.judgeNewUser(equipmentId)).isTrue();
        assertThat(facade.queryInstallAppList(equipmentId)).extracting(EquipmentAppInfoDTO::getPackageName)
                .containsExactlyInAnyOrder("p1", "p2");
        assertThat(facade.getTrueEquipmentId(equipmentId)).isEqualTo(equipmentId);
        // 42 was never reported, so getTrueEquipmentId answers 0 and judgeNewUser answers false.
        assertThat(facade.getTrueEquipmentId(42L)).isZero();
        assertThat(facade.judgeNewUser(42L)).isFalse();

        // a later list replaces the earlier one
        equipmentBO.setAppInfoParamList("[{\"packageName\":\"p3\",\"appName\":\"n3\"}]");
        // The same androidId finds the device again, so the id is unchanged.
        assertThat(facade.reportEquipment(equipmentBO)).isEqualTo(equipmentId);
        assertThat(facade.queryInstallAppList(equipmentId)).extracting(EquipmentAppInfoDTO::getPackageName)
                .containsExactly("p3");
    }
}
