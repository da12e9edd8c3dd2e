/*
 * Push operations a plug-in offers to the game; isSupportMethod lets a caller ask by method name
 * whether one is available before calling it.
 */
package com.u8.sdk;

public interface IPush {

	public void scheduleNotification(String msgs);

	public void startPush();

	public void stopPush();

	public void addTags(String... tags);

	public void removeTags(String... tags);

	public void addAlias(String aliases);

	public void removeAlias(String aliases);

	public boolean isSupportMethod(String methodName);
}
