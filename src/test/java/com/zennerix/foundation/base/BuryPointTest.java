/*
 * Checks that a tracking event is stored with three things: its millisecond time as a date-time,
 * the whole request as JSON in data, and the user id. It also checks that a non-numeric time is
 * refused.
 */
package com.zennerix.foundation.base;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.zennerix.FoundationTestSupport;
import com.zennerix.foundation.base.param.point.BuryPointParam;
import com.zennerix.foundation.base.point.BuryPointService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class BuryPointTest extends FoundationTestSupport {

    @Autowired
    private BuryPointService buryPointService;

    private static BuryPointParam point(String ts) {
        BuryPointParam param = new BuryPointParam();
        param.setE("click");
        param.setUid(7L);
        param.setTs(ts);
        return param;
    }

    @Test
    void buryPointIsSavedWithItsTimeAndRequest() {
        buryPointService.saveBuryPoint(point("1700000000000"));
        Map<String, Object> row = jdbcTemplate.queryForMap("select e, ts, data, user_id from t_common_point");
        // The expected text uses the JVM's default time zone, so the stored ts must be formatted
        // the same way.
        assertThat(row.get("ts")).isEqualTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1700000000000L)));
        assertThat(row.get("data")).asString().contains("\"ts\":\"1700000000000\"", "\"e\":\"click\"");
        assertThat(row.get("user_id")).isEqualTo(7L);
    }

    @Test
    void buryPointWithoutNumericTimeIsRefused() {
        // abc does not parse as a number, so the exception reaches the caller and no row is
        // written.
        assertThatThrownBy(() -> buryPointService.saveBuryPoint(point("abc"))).isInstanceOf(NumberFormatException.class);
        assertThat(jdbcTemplate.queryForObject("select count(*) from t_common_point", Integer.class)).isZero();
    }
}
