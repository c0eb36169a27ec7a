/*
 * One page of fuel records. code reports the request status, and list holds the FuelTime entries.
 */
package com.raltaro.dfcv.module.fuelTime;

import com.raltaro.dfcv.module.BaseModel;

import java.util.List;

/**
 * 油耗记录列表(一页)
 */
public class BaseFuelTime extends BaseModel {
    private String code;
    private List<FuelTime> list;

    public String getCode() { return code; }
    public List<FuelTime> getList() { return list; }
}
