/*
 * Callback contract a GenericTask notifies when it finishes or is cancelled.
 */
package com.quariren.mm.task;

/**
 * 异步任务接口
 * 
 * 
 */
public interface TaskListener {
	public void onPostExecute(GenericTask task, TaskResult result);
	public void onCancelled(GenericTask task);
}
