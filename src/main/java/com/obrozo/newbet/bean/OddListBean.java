/*
 * Wraps a list of OddDataBean entries in the field other, which is null until setOther runs.
 */
package com.obrozo.newbet.bean;

import java.util.List;

public class OddListBean {
	/**
	 * 赔率请求返回数据Bean
	 */
	public OddListBean() {
	}

	public List<OddDataBean> getOther() {
		return other;
	}

	public void setOther(List<OddDataBean> other) {
		this.other = other;
	}
	
	public List<OddDataBean> other;
	
}
