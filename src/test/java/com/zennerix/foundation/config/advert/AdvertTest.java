/*
 * Tests the third-party ad click endpoints and the callbacks sent when a clicked device becomes
 * active. A JDK HttpServer on a loopback port plays the ad platforms, and each click request
 * carries a callback URL that points at it. The endpoint records the click in
 * t_thirdparty_advert_click_history and the device in t_common_equipment.
 * ConfigIntegrationService.active later calls that URL with event parameters appended, and the
 * server records each call in CALLBACKS. The server runs once for the class and CALLBACKS is
 * emptied before each test, so the assertions see only the current test's calls.
 */
package com.zennerix.foundation.config.advert;

import static org.assertj.core.api.Assertions.assertThat;

import com.zennerix.FoundationTestSupport;
import com.zennerix.foundation.base.integration.ConfigIntegrationService;
import com.zennerix.newidea.component.tools.MD5Util;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;

class AdvertTest extends FoundationTestSupport {

    /**
     * Stands for the ad platforms: records the query of every callback it is called with.
     */
    private static HttpServer adPlatform;

    /**
     * The server's handler runs on a thread of its own while the test thread reads, hence a
     * concurrent list.
     */
    private static final List<String> CALLBACKS = new CopyOnWriteArrayList<>();

    @Autowired
    private TestRestTemplate restTemplate;

    @Autowired
    private ConfigIntegrationService configIntegrationService;

    @BeforeAll
    static void startAdPlatform() throws IOException {
        // Port 0 lets the system choose a free port, which callbackUrl reads back; backlog 0 takes
        // the system default.
        adPlatform = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        adPlatform.createContext("/", exchange -> {
            // A request with no query is stored as "path?null", since getQuery returns null and
            // string concatenation prints it.
            CALLBACKS.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery());
            // -1 as the length means the 200 goes out with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        adPlatform.start();
    }

    @AfterAll
    static void stopAdPlatform() {
        adPlatform.stop(0);
    }

    @BeforeEach
    void clearCallbacks() {
        CALLBACKS.clear();
    }

    private String callbackUrl(String path) {
        return "http://127.0.0.1:" + adPlatform.getAddress().getPort() + "/" + path + "?c=1";
    }

    private String ttClick(String imei) {
        // The imei is sent already hashed, and the template expands and encodes the callback URL
        // into the query.
        assertThat(restTemplate.getForEntity("/advert/thirdparty/public/tt?srcApp=app1&os=0&imei={imei}&oaid=o1&callback_url={url}",
                String.class, MD5Util.md5(imei), callbackUrl("tt")).getStatusCode()).isEqualTo(HttpStatus.OK);
        // Returns the highest equipment_id in the click table, as text; with one click in the
        // test, that is the device of that click.
        return jdbcTemplate.queryForObject("select max(equipment_id) from t_thirdparty_advert_click_history", String.class);
    }

    @Test
    void clickIsRecordedForItsDevice() {
        String equipmentId = ttClick("imei-1");
        assertThat(jdbcTemplate.queryForObject("select concat(type, ' ', src_app, ' ', callback_url) from t_thirdparty_advert_click_history",
                String.class)).isEqualTo("TT app1 " + callbackUrl("tt"));
        // The imei_md5 matches the hash that was sent, so a hashed imei is stored as it is, not
        // hashed again.
        assertThat(jdbcTemplate.queryForObject("select imei_md5 from t_common_equipment where id = ?", String.class,
                equipmentId)).isEqualTo(MD5Util.md5("imei-1"));
        // The device id goes into this Redis set as text.
        assertThat(redisTemplate.opsForSet().isMember("thirdparty:advert:callback", equipmentId)).isTrue();
    }

    @Test
    void activationIsCalledBackToTheClicksPlatform() {
        String ttDevice = ttClick("imei-1");
        configIntegrationService.active(ttDevice, null, "app1");
        // A TT click answers activation with event_type=0 on its callback.
        assertThat(CALLBACKS).containsExactly("/tt?c=1&event_type=0");

        // This endpoint takes the raw imei, and the callback under the name callback.
        restTemplate.getForEntity("/advert/thirdparty/public/kuaishou/click?srcApp=app1&imei=imei-2&callback={url}",
                String.class, callbackUrl("kuaishou"));
        String kuaishouDevice = jdbcTemplate.queryForObject(
                "select equipment_id from t_thirdparty_advert_click_history where type = 'KUAISHOU_CLICK'", String.class);
        configIntegrationService.active(kuaishouDevice, null, "app1");
        // Index 1 is used because the TT call is still at 0; event_time must be 13 digits, the
        // length of a current epoch time in milliseconds.
        assertThat(CALLBACKS.get(1)).matches("/kuaishou\\?c=1&event_type=1&event_time=\\d{13}");
    }

    @Test
    void clickWithoutCallbackUrlStoresNothing() {
        assertThat(restTemplate.getForEntity("/advert/thirdparty/public/tt?srcApp=app1&os=0&imei=x", String.class)
                .getStatusCode()).isEqualTo(HttpStatus.OK);
        // Without callback_url the request still gets 200, but it stores neither a click nor a
        // device.
        assertThat(jdbcTemplate.queryForObject("select count(*) from t_thirdparty_advert_click_history", Integer.class)).isZero();
        assertThat(jdbcTemplate.queryForObject("select count(*) from t_common_equipment", Integer.class)).isZero();
    }

    @Test
    void deviceWithoutClickIsNotCalledBack() {
        ttClick("imei-1");
        // Device 42 never clicked, so no callback is sent even though another device did click.
        configIntegrationService.active("42", null, "app1");
        assertThat(CALLBACKS).isEmpty();
    }

    @Test
    void nextDayRetentionIsReportedOnceADay() {
        String equipmentId = ttClick("imei-1");
        // 24 hours earlier in milliseconds, 86,400,000 less than now.
        long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
        // Seeds the hash for this device under a key ending in its id modulo 100, with yesterday's
        // time as the value; for example, id 1234567 goes to thirdparty:advert:active:67.
        redisTemplate.opsForHash().put("thirdparty:advert:active:" + Long.parseLong(equipmentId) % 100, equipmentId,
                String.valueOf(yesterday));
        configIntegrationService.active(equipmentId, null, "app1");
        configIntegrationService.active(equipmentId, null, "app1");
        // Two activations on the same day yield just one next-day retention callback,
        // event_type=6.
        assertThat(CALLBACKS).filteredOn(call -> call.endsWith("event_type=6")).hasSize(1);
    }

    @Test
    void apiDocsListTheAdvertEndpoints() {
        // The API docs of the advert group must list both click endpoints, and the document page
        // at /doc.html must answer 200.
        assertThat(restTemplate.getForObject("/v2/api-docs?group={group}", String.class, "2.广告信息接口"))
                .contains("/advert/thirdparty/public/tt", "/advert/thirdparty/public/kuaishou/click");
        assertThat(restTemplate.getForEntity("/doc.html", String.class).getStatusCode()).isEqualTo(HttpStatus.OK);
    }
}
