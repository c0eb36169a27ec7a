/*
 * Header row of a grouped violation list, holding time, handle status and plate. All three are set
 * by the constructor and read-only afterwards.
 */
package com.raltaro.dfcv.module.violation;

/**
 * 违章列表的分组行: 违章时间, 处理状态 ("0"/"1"), 车牌号
 */
public class ViolationGroup {
	private String time;
	private String handle;
	private String lpn;

	public ViolationGroup(String time, String handle, String lpn) {
		this.time = time;
		this.handle = handle;
		this.lpn = lpn;
	}

	public String getTime() { return time; }
	public String getHandle() { return handle; }
	public String getLpn() { return lpn; }
}
