/*
 * Superclass of persisted entities holding the generated id and two timestamps, which
 * BaseServiceImpl.stamp fills through the setters before inserts and updates.
 */
package com.selderen.module.common.bottom.entity;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import java.util.Date;

/**
 * 实体基类: 自增主键与创建/更新时间 (由 BaseServiceImpl 在插入/更新时填写)
 */
public class Base {
	/**
	 * The JDBC generator reads the database-generated key back into id after an insert.
	 */
	@Id
	@GeneratedValue(generator = "JDBC")
	private Long id;
	private Date gmtDatetime;
	private Date uptDatetime;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Date getGmtDatetime() {
		return gmtDatetime;
	}
	public void setGmtDatetime(Date gmtDatetime) {
		this.gmtDatetime = gmtDatetime;
	}
	public Date getUptDatetime() {
		return uptDatetime;
	}
	public void setUptDatetime(Date uptDatetime) {
		this.uptDatetime = uptDatetime;
	}
}
