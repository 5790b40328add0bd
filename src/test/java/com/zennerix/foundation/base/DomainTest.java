/*
 * Checks domain lookups and short links. Before each test, seven domain rows are inserted by SQL:
 * one tied to app A, the rest shared by all apps. Then the domain cache is told to clear, so
 * lookups see the new rows. Short links are built on the SHORT domain and kept in Redis under
 * base:short:url: followed by the code.
 */
package com.zennerix.foundation.base;

import static org.assertj.core.api.Assertions.assertThat;

import com.zennerix.FoundationTestSupport;
import com.zennerix.foundation.base.constants.BaseCacheKeyConstant;
import com.zennerix.foundation.base.domain.impl.DomainFacadeServiceImpl;
import com.zennerix.foundation.base.facade.enums.DomainSceneEnum;
import com.zennerix.foundation.base.facade.enums.DomainViewSceneEnum;
import com.zennerix.foundation.base.facade.param.DomainFetchParam;
import com.zennerix.foundation.base.facade.service.ShortUrlFacadeService;
import com.zennerix.newidea.component.sync.core.CacheHolder;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class DomainTest extends FoundationTestSupport {

    @Autowired
    private DomainFacadeServiceImpl domainFacadeService;

    @Autowired
    private ShortUrlFacadeService shortUrlFacadeService;

    @Autowired
    private CacheHolder cacheHolder;

    @BeforeEach
    void domains() {
        // Rows with a null srcApp are shared; only SERVER_HOST also has a row for app A.
        domain(null, "SERVER_HOST", "NONE", "https://api.example.test");
        domain("A", "SERVER_HOST", "NONE", "https://a.example.test");
        domain(null, "SHORT", "NONE", "https://s.example.test");
        domain(null, "THIRD_PARTY_HOST", "NONE", "https://third.example.test");
        domain(null, "MANAGE_HOST", "NONE", "https://manage.example.test");
        domain(null, "INNER_H5", "NONE", "https://h5.example.test");
        domain(null, "OUTSIDE_SHARE_VIEW", "PROMOTION", "https://promotion.example.test");
        // The rows are written straight to the table, so the domain cache is cleared before any
        // lookup.
        cacheHolder.sendClearCmd(BaseCacheKeyConstant.DOMAIN_CACHE_KEY);
    }

    private void domain(String srcApp, String scene, String viewScene, String finalDomain) {
        jdbcTemplate.update("insert into t_base_domain_publish(src_app, scene, view_scene, final_domain) values (?, ?, ?, ?)",
                srcApp, scene, viewScene, finalDomain);
    }

    @Test
    void lookupsAnswerFromTheDomainTable() {
        assertThat(domainFacadeService.getShortLinkBaseUrl()).isEqualTo("https://s.example.test");
        assertThat(domainFacadeService.getServerHostBaseUrl()).isEqualTo("https://api.example.test");
        assertThat(domainFacadeService.getThirdPartyHostBaseUrl()).isEqualTo("https://third.example.test");
        assertThat(domainFacadeService.getManageHostBaseUrl()).isEqualTo("https://manage.example.test");
        // The given path is appended to the INNER_H5 domain, so /a gives the h5 domain followed by
        // /a.
        assertThat(domainFacadeService.getInnerH5BaseUrl("/a")).isEqualTo("https://h5.example.test/a");
        assertThat(domainFacadeService.getBaseUrlByDomainViewScene(DomainSceneEnum.OUTSIDE_SHARE_VIEW,
                DomainViewSceneEnum.PROMOTION)).isEqualTo("https://promotion.example.test");
        // No row has the view scene ACTIVITY, so the answer is an empty string, not null.
        assertThat(domainFacadeService.getBaseUrlByDomainViewScene(DomainSceneEnum.OUTSIDE_SHARE_VIEW,
                DomainViewSceneEnum.ACTIVITY)).isEmpty();
        DomainFetchParam param = new DomainFetchParam();
        param.setSrcApp("B");
        param.setScene("OUTSIDE_SHARE_VIEW");
        // App B has no rows of its own, so the shared OUTSIDE_SHARE_VIEW row answers.
        assertThat(domainFacadeService.getBaseUrlInfo(param)).isEqualTo("https://promotion.example.test");
        // No WECHAT_PAY row exists, so the answer is empty.
        assertThat(domainFacadeService.getBizDomain("B", "WECHAT_PAY")).isEmpty();
    }

    @Test
    void appsOwnServerDomainComesBeforeTheSharedOne() {
        // A's own SERVER_HOST row wins over the shared one, while B falls back to the shared row.
        assertThat(domainFacadeService.getServerApiUrl("A")).isEqualTo("https://a.example.test");
        assertThat(domainFacadeService.getServerApiUrl("B")).isEqualTo("https://api.example.test");
    }

    @Test
    void shortLinksAreMadeReadAndExtended() {
        String link = shortUrlFacadeService.generator("https://example.test/a?x=1");
        // A link is the SHORT domain, then /t/, then the code, so the code is read from after the
        // last slash.
        assertThat(link).startsWith("https://s.example.test/t/");
        String code = link.substring(link.lastIndexOf('/') + 1);
        assertThat(shortUrlFacadeService.get(code)).isEqualTo("https://example.test/a?x=1");
        // Shortening the same URL again returns the same link rather than a new code.
        assertThat(shortUrlFacadeService.generator("https://example.test/a?x=1")).isEqualTo(link);
        // touch returns the source URL and resets the key's time to live to one day, 86400
        // seconds; the lower bound allows for seconds passing during the test.
        assertThat(shortUrlFacadeService.touch(code, 1, TimeUnit.DAYS)).isEqualTo("https://example.test/a?x=1");
        assertThat(redisTemplate.getExpire("base:short:url:" + code)).isBetween(86000L, 86400L);
        // An unknown code gives null.
        assertThat(shortUrlFacadeService.get("nope")).isNull();
    }

    @Test
    void takenCodeIsNotOverwritten() {
        // The two URLs have equal String.hashCode values, because "Aa" and "BB" both hash to 2112
        // (65*31+97 and 66*31+66). Each must still get its own code and resolve to its own source.
        String first = shortUrlFacadeService.generator("https://example.test/Aa");
        String second = shortUrlFacadeService.generator("https://example.test/BB");
        assertThat(second).isNotEqualTo(first);
        assertThat(shortUrlFacadeService.get(first.substring(first.lastIndexOf('/') + 1))).isEqualTo("https://example.test/Aa");
        assertThat(shortUrlFacadeService.get(second.substring(second.lastIndexOf('/') + 1))).isEqualTo("https://example.test/BB");
    }
}
