/*
 * Holds a response with an integer code and a Dashen payload. The payload carries two lists of
 * DashenInfo entries, ecUserList and peUserList, and each entry has an id, a name, a description
 * and a head-image URL.
 */
package com.obrozo.bean;

import java.util.List;

public class DashenInfoBean {
	
	/**
	 * The fields are public and also have getters and setters, so callers can skip the accessors;
	 * both routes read and write the same storage.
	 */
	public int code;
	public Dashen data;
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public Dashen getData() {
		return data;
	}
	public void setData(Dashen data) {
		this.data = data;
	}
	public class Dashen{
		public List<DashenInfo> ecUserList;
		public List<DashenInfo> peUserList;
		public List<DashenInfo> getEcUserList() {
			return ecUserList;
		}
		public void setEcUserList(List<DashenInfo> ecUserList) {
			this.ecUserList = ecUserList;
		}
		public List<DashenInfo> getPeUserList() {
			return peUserList;
		}
		public void setPeUserList(List<DashenInfo> peUserList) {
			this.peUserList = peUserList;
		}
		
	}
	/**
	 * DashenInfo sits beside Dashen rather than inside it, but it is still non-static, so building
	 * one directly needs a DashenInfoBean instance.
	 */
	public class DashenInfo{
		public String dsDescription;
		public int id;
		public String headImgUrl;
		public String name;
		public String getDsDescription() {
			return dsDescription;
		}
		public void setDsDescription(String dsDescription) {
			this.dsDescription = dsDescription;
		}
		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
		public String getHeadImgUrl() {
			return headImgUrl;
		}
		public void setHeadImgUrl(String headImgUrl) {
			this.headImgUrl = headImgUrl;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		
	}
	
	
}
