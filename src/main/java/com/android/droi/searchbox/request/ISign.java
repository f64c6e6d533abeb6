/*
 * Supplies the sign string that CommonRequestParam stores in its Common section.
 */
package com.android.droi.searchbox.request;

public interface ISign {
	/**
	 * 构建sign字符串
	 * 
	 * @return
	 */
	public String buildSign();
}
