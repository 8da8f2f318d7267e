/*
 * Holds one statistics row: a date kept as text, together with two Float measures for used flux
 * and maximum bandwidth.
 */
package com.zenviren.entity.po;

public class BaseStati {
	
	/**
	 * Because the date is a String, any sorting or comparing of rows depends on the format chosen
	 * by whoever fills it.
	 */
	private String date;
	private Float useFlux;
	private Float maxBandwidth;
	
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public Float getUseFlux() {
		return useFlux;
	}
	public void setUseFlux(Float useFlux) {
		this.useFlux = useFlux;
	}
	public Float getMaxBandwidth() {
		return maxBandwidth;
	}
	public void setMaxBandwidth(Float maxBandwidth) {
		this.maxBandwidth = maxBandwidth;
	}
	
}
