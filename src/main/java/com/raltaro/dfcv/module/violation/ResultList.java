/*
 * One violation record with date, area, act, fen, money, handled flag, archive number and city.
 * Every field is a string, so flags and amounts must be compared or parsed as text.
 */
package com.raltaro.dfcv.module.violation;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 一条违章记录, handled: "0" 未处理, "1" 已处理
 */
public class ResultList extends BaseModel {
	private String date;
	private String area;
	private String act;
	private String fen;
	private String money;
	private String handled;
	private String archiveno;
	private String wzcity;

	public String getDate() { return date; }
	public String getArea() { return area; }
	public String getAct() { return act; }
	public String getFen() { return fen; }
	public String getMoney() { return money; }
	public String getHandled() { return handled; }
	public String getArchiveno() { return archiveno; }
	public String getWzcity() { return wzcity; }
}
