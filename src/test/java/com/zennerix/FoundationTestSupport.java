package com.zennerix;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The whole program against MariaDB's foundation_test database and Redis database 1, which each
 * test empties first; Dubbo on a free port without QoS, so the tests can run beside the program.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/foundation_test",
        "spring.redis.database=1",
        "dubbo.protocol.port=-1",
        "dubbo.application.qos-enable=false"})
public abstract class FoundationTestSupport {

    private static final String[] TABLES = {"t_app_client_info", "t_app_client_channel_info",
            "t_app_client_version_info", "t_base_domain_publish", "t_common_equipment", "t_common_equipment_app",
            "t_common_point", "t_thirdparty_advert_click_history"};

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    @Autowired
    protected StringRedisTemplate redisTemplate;

    @BeforeEach
    void emptyStores() {
        for (String table : TABLES) {
            jdbcTemplate.execute("delete from " + table);
        }
        redisTemplate.getRequiredConnectionFactory().getConnection().flushDb();
    }
}
