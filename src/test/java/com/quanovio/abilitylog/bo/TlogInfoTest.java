/*
 * Tests three parts of TlogInfo: its line form, its mapping of extension names by code and role,
 * and its JSON quoting helper. Each test works on fresh instances through setters and the method
 * under test.
 */
package com.quanovio.abilitylog.bo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class TlogInfoTest {

    @Test
    void lineHas76ColumnsAndLeavesTheJsonOnlyFieldsOut() {
        TlogInfo tlogInfo = new TlogInfo();
        tlogInfo.setLogType("A");
        tlogInfo.setTraceId("t1");
        tlogInfo.setSuccessFlag(1);
        tlogInfo.setErrorMsg("boom");
        tlogInfo.setBusinessCenterCode("BC01");
        // The limit of -1 keeps trailing empty columns. The line starts with a pipe, so column 0
        // is empty and the 76 fields follow, with logType, traceId, successFlag and errorMsg at
        // columns 1, 2, 3 and 76.
        String[] columns = tlogInfo.toString().split("\\|", -1);
        assertEquals(77, columns.length);
        assertEquals("", columns[0]);
        assertEquals("A", columns[1]);
        assertEquals("t1", columns[2]);
        assertEquals("1", columns[3]);
        assertEquals(" ", columns[4]);
        assertEquals("boom", columns[76]);
        assertFalse(tlogInfo.toString().contains("BC01"));
    }

    @Test
    void setExtNamePicksTheFieldByCodeAndRole() {
        TlogInfo tlogInfo = new TlogInfo();
        tlogInfo.setExtName("1025", "one", 0);
        tlogInfo.setExtName("1034", "ten", 1);
        tlogInfo.setExtName("1039", "provider", 0);
        tlogInfo.setExtName("1043", "consumer", 1);
        assertEquals("one", tlogInfo.getExtOneName());
        assertEquals("ten", tlogInfo.getExtTenName());
        assertEquals("provider", tlogInfo.getProviderAppExtOneName());
        assertEquals(null, tlogInfo.getCosumerAppExtOneName());
        assertEquals("consumer", tlogInfo.getCosumerAppExtFiveName());
        assertEquals(null, tlogInfo.getProviderAppExtFiveName());

        // Code 1035 with role 0 sets no field, so the instance must still equal a new one.
        TlogInfo unchanged = new TlogInfo();
        unchanged.setExtName("1035", "none", 0);
        assertEquals(new TlogInfo(), unchanged);
    }

    @Test
    void characterConversionQuotesAndEscapesAsJson() {
        TlogInfo tlogInfo = new TlogInfo();
        assertEquals("", tlogInfo.characterConversion(null));
        // The result is a JSON string literal: quotes are added and the inner quote and newline
        // are escaped. Null gives empty text, and the integer 42 is quoted as well.
        assertEquals("\"a\\\"b\\n\"", tlogInfo.characterConversion("a\"b\n"));
        assertEquals("\"42\"", tlogInfo.characterConversion(42));
    }
}
