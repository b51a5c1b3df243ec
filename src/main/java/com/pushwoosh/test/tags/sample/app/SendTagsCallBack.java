package com.pushwoosh.test.tags.sample.app;

/**
 * Listener interface for task progress updates.
 */
public interface SendTagsCallBack {
		/**
		 * Called when the task starts.
		 */
		public void onTaskStarts();

		/**
		 * @param status status code to show.
		 */
		public void onStatusChange(int status);

		/**
		 * Called when the task ends.
		 */
		public void onTaskEnds();
	}
