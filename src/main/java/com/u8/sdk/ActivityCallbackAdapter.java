package com.u8.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The game's Activity events as U8SDK hands them on; a subclass overrides the ones it needs.
 */
public class ActivityCallbackAdapter {

	public void onCreate(Bundle savedInstanceState) {}

	public void onStart() {}

	public void onPause() {}

	public void onResume() {}

	public void onNewIntent(Intent intent) {}

	public void onStop() {}

	public void onDestroy() {}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	public void onRestart() {}

	public void onBackPressed() {}

	public void onConfigurationChanged(Configuration newConfig) {}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {}
}
