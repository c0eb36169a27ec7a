/*
 * Fuel-by-driving-condition reply. It carries a status code and message, a report page address,
 * and a list of speed-band records.
 */
package com.raltaro.dfcv.module.fuelTime;

import com.raltaro.dfcv.module.BaseModel;

import java.util.List;

/**
 * 工况油耗: data 为报告页地址; 带起止日期(yyyyMMdd)查询时 list 为该时段的车速工况记录
 */
public class FuelWorkCondition extends BaseModel {
    private String code;
    private String codeMsg;
    private String data;
    /**
     * This list is read when the query carried a date range.
     */
    private List<FuelWorkConditionSpeed> list;

    public String getCode() { return code; }
    public String getCodeMsg() { return codeMsg; }
    public String getData() { return data; }
    public List<FuelWorkConditionSpeed> getList() { return list; }
}
