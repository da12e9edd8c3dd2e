/*
 * Checks app start: the Application is U8Application, crash reporting has the configured id, and a
 * bad proxy name is logged and skipped while the other proxies still run.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class AppStartTest extends GameTestBase {

	@Test
	public void crashReportingStartsWithConfiguredAppId() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof U8Application);
		assertEquals("a1b2c3d4e5", CrashReport.getAppID());
	}

	@Test
	public void missingProxyIsSkipped() throws Exception {
		// Fresh SDK and an empty log, so the first U8SDK entry is the missing proxy's.
		resetSingletons();
		ShadowLog.clear();
		U8SDK.getInstance().createApplicationListeners("com.example.MissingProxy,com.lorvito.tools.tpns.TpnsProxyApplication");
		U8SDK.getInstance().onAppCreate();
		assertEquals("application proxy not created: com.example.MissingProxy", ShadowLog.getLogsForTag("U8SDK").get(0).msg);
		// The TPNS proxy named after the missing one was still created and got onProxyCreate.
		assertEquals("onProxyCreate end  ", ShadowLog.getLogsForTag("TPNS").get(1).msg);
	}
}
