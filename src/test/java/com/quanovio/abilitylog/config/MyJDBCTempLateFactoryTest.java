/*
 * Boots the application and checks that the JdbcTemplate from MyJDBCTempLateFactory's static
 * getter is connected to the ability_log database, by asking it for the current database name.
 */
package com.quanovio.abilitylog.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quanovio.abilitylog.AbilityLogExample;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = AbilityLogExample.class)
class MyJDBCTempLateFactoryTest {

    @Test
    void jdbcTemplateRunsSqlOnTheLogDatabase() {
        assertEquals("ability_log",
                MyJDBCTempLateFactory.getJdbcTemplate().queryForObject("SELECT DATABASE()", String.class));
    }
}
