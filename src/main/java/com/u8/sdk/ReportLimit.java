/*
 * Keeps each type's last accepted time in one shared instance's map.
 */
package com.u8.sdk;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Lets a report of one type through at most once per SEND_INTERVAL.
 */
public class ReportLimit {

	private static final long SEND_INTERVAL = 60 * 1000;

	private static ReportLimit instance;

	private Map<Integer, Long> lastSendTimes = new HashMap<Integer, Long>();

	public static ReportLimit getInstance() {
		if (instance == null) {
			instance = new ReportLimit();
		}
		return instance;
	}

	public boolean checkTimeSendLimit(int type) {
		// Monotonic time since boot, so changing the wall clock does not affect the limit.
		long now = SystemClock.elapsedRealtime();
		Long last = lastSendTimes.get(type);
		// A refused call leaves the stored time alone: type 10 accepted at 0 s is refused at 30 s
		// and accepted again at 60 s, since 60000 is not below the interval.
		if (last != null && now - last < SEND_INTERVAL) {
			return false;
		}
		lastSendTimes.put(type, now);
		return true;
	}
}
