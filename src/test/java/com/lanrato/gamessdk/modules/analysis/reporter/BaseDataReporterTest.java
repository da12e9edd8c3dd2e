/*
 * Checks how a data reporter decides the amount it reports. A reporter reads its flag
 * roiReportInnerFlag on construction and stamps its first day in ApplicationPrefUtils under
 * key_user_first_day. Pay events may replace the flag, and getReportMoneyByType scales an amount
 * by it, with flag -2 depending on whether today is that first day. Each test relies on starting
 * with fresh preferences.
 */
package com.lanrato.gamessdk.modules.analysis.reporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.gamesdk.baselibs.utils.ApplicationPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class BaseDataReporterTest {

    /** A platform reporter as a game hands one in. */
    static class Reporter extends BaseDataReporter {
        /**
         * Uses the Robolectric Application, the same context that ApplicationPrefUtils reads
         * below.
         */
        Reporter() {
            super(RuntimeEnvironment.getApplication());
        }

        public void reportRegEvent(HashMap attributes) {
        }

        public void init(Context context, HashMap roleInfo) {
        }
    }

    /**
     * Marks a different day as first, so today no longer counts as the reporter's first day.
     */
    private static void storeOtherFirstDay() {
        ApplicationPrefUtils.setString(RuntimeEnvironment.getApplication(), "key_user_first_day", "key_reporter_2000-01-01");
    }

    @Test
    public void constructorReadsFlagAndStampsFirstDay() {
        Reporter reporter = new Reporter();
        assertEquals("0", reporter.roiReportInnerFlag);
        assertEquals("key_reporter_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ApplicationPrefUtils.getString(RuntimeEnvironment.getApplication(), "key_user_first_day", ""));
    }

    @Test
    public void payEventReplacesFlagOnlyWithRoiState() {
        Reporter reporter = new Reporter();
        HashMap<String, String> attributes = new HashMap<>();
        // -1 sets the flag; the second event, without the key, must leave it, so 100 reports as 0.
        attributes.put(IDataReporter.KEY_ROI_STATE_OL_CONFIG, "-1");
        reporter.reportPayEvent(attributes);
        reporter.reportPayEvent(new HashMap());
        assertEquals(0f, reporter.getReportMoneyByType(100), 0f);
    }

    @Test
    public void reportMoneyByFlag() {
        Reporter reporter = new Reporter();
        // Pairs of flag and expected result for an amount of 100: 0, empty, 1.5 and text give 1;
        // -1 gives 0; 1, 2, 3 and -2 on the first day give 100; 0.3 gives 30.
        String[][] cases = {{"0", "1"}, {"", "1"}, {"-1", "0"}, {"1", "100"}, {"2", "100"}, {"3", "100"},
                {"-2", "100"}, {"0.3", "30"}, {"1.5", "1"}, {"abc", "1"}};
        for (String[] c : cases) {
            reporter.roiReportInnerFlag = c[0];
            assertEquals(c[0], Float.parseFloat(c[1]), reporter.getReportMoneyByType(100), 0.001f);
        }
        storeOtherFirstDay();
        reporter.roiReportInnerFlag = "-2";
        assertEquals(0f, reporter.getReportMoneyByType(100), 0f);
    }

    @Test
    public void firstDayIsTheStampedDay() {
        Context context = RuntimeEnvironment.getApplication();
        // Both calls are true: the first stamps today, and the second finds today's stamp.
        assertTrue(BaseDataReporter.isFirstDay(context, "key_reporter"));
        assertTrue(BaseDataReporter.isFirstDay(context, "key_reporter"));
        storeOtherFirstDay();
        assertFalse(BaseDataReporter.isFirstDay(context, "key_reporter"));
    }
}
