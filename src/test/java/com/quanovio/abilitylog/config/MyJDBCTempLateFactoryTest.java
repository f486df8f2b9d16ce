package com.quanovio.abilitylog.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanovio.abilitylog.AbilityLogExample;
import com.zaxxer.hikari.HikariDataSource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;

@SpringBootTest(classes = AbilityLogExample.class)
class MyJDBCTempLateFactoryTest {

    @Test
    void jdbcTemplateRunsSqlOnTheLogDatabase() {
        assertEquals("ability_log",
                MyJDBCTempLateFactory.getJdbcTemplate().queryForObject("SELECT DATABASE()", String.class));
    }

    @Test
    void aRestartedContextClosesTheOldPoolAndQueriesThroughItsOwn() {
        ConfigurableApplicationContext context = SpringApplication.run(AbilityLogExample.class);
        HikariDataSource oldPool = (HikariDataSource) MyJDBCTempLateFactory.getJdbcTemplate().getDataSource();
        context.close();
        assertTrue(oldPool.isClosed());

        // Left open: the library's statics now point at this context for the tests that follow.
        SpringApplication.run(AbilityLogExample.class);
        assertNotSame(oldPool, MyJDBCTempLateFactory.getJdbcTemplate().getDataSource());
        jdbcTemplateRunsSqlOnTheLogDatabase();
    }
}
