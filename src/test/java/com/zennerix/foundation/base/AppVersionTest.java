/*
 * Exercises app, channel and version management and the client version check against the test
 * database. Before each test, two apps and two channels are saved, three versions of app1 are
 * published on the store channel, and the version cache is cleared. The helper offered turns a
 * check's answer into text such as 1.3.0 forced, or null when no update is offered. Whether an
 * update is forced depends on how the client's version compares with forceVersion 1.2.5 on 1.3.0.
 */
package com.zennerix.foundation.base;

import static org.assertj.core.api.Assertions.assertThat;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.zennerix.FoundationTestSupport;
import com.zennerix.foundation.base.app.AppManageService;
import com.zennerix.foundation.base.appchannel.AppChannelManageService;
import com.zennerix.foundation.base.appversion.AppVersionManageService;
import com.zennerix.foundation.base.cache.AppManageCache;
import com.zennerix.foundation.base.dto.manage.AppClientInfoDTO;
import com.zennerix.foundation.base.dto.manage.AppClientVersionDTO;
import com.zennerix.foundation.base.facade.bo.AppChannelVersionBO;
import com.zennerix.foundation.base.facade.param.AppVersionParam;
import com.zennerix.foundation.base.facade.service.AppVersionFacadeService;
import com.zennerix.foundation.base.param.manage.AppClientChannelInfoParam;
import com.zennerix.foundation.base.param.manage.AppClientInfoParam;
import com.zennerix.foundation.base.param.manage.AppClientVersionInfoParam;
import com.zennerix.foundation.base.param.manage.AppVersionListParam;
import com.zennerix.newidea.component.enums.PlatformEnum;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class AppVersionTest extends FoundationTestSupport {

    @Autowired
    private AppManageService appManageService;

    @Autowired
    private AppChannelManageService appChannelManageService;

    @Autowired
    private AppVersionManageService appVersionManageService;

    @Autowired
    private AppVersionFacadeService appVersionFacadeService;

    @Autowired
    private AppManageCache appManageCache;

    private Long appId;

    private Long iosAppId;

    @BeforeEach
    void appsChannelsAndVersions() {
        appId = saveApp("app1", PlatformEnum.ANDROID);
        iosAppId = saveApp("app2", PlatformEnum.IOS);
        Long storeId = saveChannel("store", PlatformEnum.ANDROID);
        saveChannel("web", PlatformEnum.IOS);
        // Only 1.3.0 is forced, with forceVersion 1.2.5; all three versions sit on the store
        // channel and belong to app1 through the appId field set above.
        saveVersion("1.1.0", 0, null, storeId);
        saveVersion("1.2.0", 0, null, storeId);
        saveVersion("1.3.0", 1, "1.2.5", storeId);
        // Clears the version cache so that every test starts from an empty one.
        appManageCache.clearAllCache();
    }

    /**
     * saveAppClientInfo returns only a success flag, so the new id is read back by app key.
     */
    private Long saveApp(String appKey, PlatformEnum platform) {
        AppClientInfoParam app = new AppClientInfoParam();
        app.setAppKey(appKey);
        app.setAppName(appKey);
        app.setMobileType(platform.getCode());
        appManageService.saveAppClientInfo(app);
        return jdbcTemplate.queryForObject("select id from t_app_client_info where app_key = ?", Long.class, appKey);
    }

    /**
     * The channel id is read back by code, because the save returns only a success flag.
     */
    private Long saveChannel(String code, PlatformEnum platform) {
        AppClientChannelInfoParam channel = new AppClientChannelInfoParam();
        channel.setCode(code);
        channel.setMobileType(platform.getCode());
        appChannelManageService.saveAppChannelInfo(channel);
        return jdbcTemplate.queryForObject("select id from t_app_client_channel_info where code = ?", Long.class, code);
    }

    /**
     * Publishes a version of app1 with status 1; the channel id is padded with spaces, so channel
     * 12 is sent as " 12 ".
     */
    private void saveVersion(String version, int isForce, String forceVersion, Long channelId) {
        AppClientVersionInfoParam param = new AppClientVersionInfoParam();
        param.setAppId(appId);
        param.setChannelIds(" " + channelId + " ");
        param.setVersion(version);
        param.setIsForce(isForce);
        param.setForceVersion(forceVersion);
        param.setStatus(1);
        appVersionManageService.saveOrUpdateAppVersion(param);
    }

    /**
     * Builds a check from an Android client of app1 on the store channel at the given version.
     */
    private AppVersionParam check(String curVer) {
        AppVersionParam param = new AppVersionParam();
        param.setSrcApp("app1");
        param.setPlatform(PlatformEnum.ANDROID.getCode());
        param.setChnl("store");
        param.setCurVer(curVer);
        return param;
    }

    /**
     * Appends forced when isForce is 1 and reminder otherwise, and returns null when no version is
     * offered.
     */
    private String offered(String curVer) {
        AppChannelVersionBO version = appVersionFacadeService.getVersion(check(curVer));
        return version == null ? null : version.getVersion() + (version.getIsForce() == 1 ? " forced" : " reminder");
    }

    @Test
    void appsAndChannelsAreManaged() {
        assertThat(appManageService.getAppList()).extracting(AppClientInfoDTO::getAppKey).containsExactlyInAnyOrder("app1", "app2");
        // app1 sees only the store channel; both are Android, while web belongs to iOS.
        assertThat(appChannelManageService.getAppChannelList(appId)).extracting("code").containsExactly("store");
        appManageService.deleteAppInfo(iosAppId);
        assertThat(appManageService.getAppList()).extracting(AppClientInfoDTO::getAppKey).containsExactly("app1");
        // An unknown id gives null rather than an exception.
        assertThat(appManageService.getAppInfo(-1L)).isNull();
    }

    @Test
    void failedSavesAreReported() {
        // Empty app and channel params, and a version saved without channel ids, must each fail
        // with false rather than throw.
        assertThat(appManageService.saveAppClientInfo(new AppClientInfoParam())).isFalse();
        assertThat(appChannelManageService.saveAppChannelInfo(new AppClientChannelInfoParam())).isFalse();
        AppClientVersionInfoParam noChannels = new AppClientVersionInfoParam();
        noChannels.setAppId(appId);
        noChannels.setVersion("2.0.0");
        assertThat(appVersionManageService.saveOrUpdateAppVersion(noChannels)).isFalse();
    }

    @Test
    void latestNewerVersionIsOffered() {
        // From 1.1.0 the newest version, 1.3.0, is offered instead of the next one, and it is
        // forced because 1.1.0 is below 1.2.5.
        assertThat(offered("1.1.0")).isEqualTo("1.3.0 forced");
        // A client already on the newest version gets null.
        assertThat(offered("1.3.0")).isNull();
        // getArraignmentStatus is true for the newest version, 1.3.0, and false for 1.0.0, which
        // is older than every published version.
        assertThat(appVersionFacadeService.getArraignmentStatus(check("1.3.0"))).isTrue();
        assertThat(appVersionFacadeService.getArraignmentStatus(check("1.0.0"))).isFalse();
    }

    @Test
    void forcedUpdateBecomesReminderPastForceVersion() {
        // 1.2.0 is below forceVersion 1.2.5, so the update is forced; 1.2.8 is above it, so the
        // same version comes as a reminder.
        assertThat(offered("1.2.0")).isEqualTo("1.3.0 forced");
        assertThat(offered("1.2.8")).isEqualTo("1.3.0 reminder");
        // Asking again with 1.2.0 must still give forced, so turning the answer into a reminder
        // for 1.2.8 must not change the version held in the cache.
        assertThat(offered("1.2.0")).isEqualTo("1.3.0 forced");
    }

    @Test
    void changedVersionsAreSeenOnceTheCacheIsCleared() {
        assertThat(offered("1.3.0")).isNull();
        saveVersion("1.4.0", 0, null, jdbcTemplate.queryForObject("select id from t_app_client_channel_info where code = 'store'", Long.class));
        // A version saved through the manage service is offered right away, without any manual
        // cache clear.
        assertThat(offered("1.3.0")).isEqualTo("1.4.0 reminder");

        // This SQL update bypasses the services, so the cache for app1, store and Android is
        // cleared by hand before 1.5.0 is expected.
        jdbcTemplate.update("update t_app_client_version_info set version = '1.5.0' where version = '1.4.0'");
        appManageCache.clearCache("app1", "store", PlatformEnum.ANDROID.getCode());
        assertThat(offered("1.3.0")).isEqualTo("1.5.0 reminder");
    }

    @Test
    void versionListIsPagedWithChannels() {
        AppVersionListParam param = new AppVersionListParam();
        param.setPageNum(1);
        param.setPageSize(2);
        param.setAppId(appId);
        // With 3 versions and a page size of 2, the total is 3 and the first page holds 2 rows,
        // each joined to its app key and to the store channel.
        IPage<AppClientVersionDTO> page = appVersionManageService.getAppVersionList(param);
        assertThat(page.getTotal()).isEqualTo(3);
        assertThat(page.getRecords()).hasSize(2).allSatisfy(version -> {
            assertThat(version.getAppKey()).isEqualTo("app1");
            assertThat(version.getChannelInfoList()).extracting("code").containsExactly("store");
        });
        // Fetching one version by id also returns its single channel.
        assertThat(appVersionManageService.appVersionInfo(page.getRecords().get(0).getId()).getChannelInfoList()).hasSize(1);
    }
}
