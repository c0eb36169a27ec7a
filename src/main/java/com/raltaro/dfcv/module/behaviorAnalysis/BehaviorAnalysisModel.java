/*
 * Record of one trip with its id, start and end timestamps, start place and destination. It has no
 * setters, so its values come from the constructor or from field population.
 */
package com.raltaro.dfcv.module.behaviorAnalysis;

import com.raltaro.dfcv.module.BaseModel;

/**
 * 一次行程（时间 yyyy-MM-dd HH:mm:ss，起点、终点）
 */
public class BehaviorAnalysisModel extends BaseModel {
    private String tripId;
    /**
     * The time is stored as text in the yyyy-MM-dd HH:mm:ss form and must be parsed before any
     * time arithmetic.
     */
    private String tripStartTime;
    private String tripEndTime;
    private String start;
    private String destination;

    /**
     * All five parameters are strings in the order id, start time, end time, start place,
     * destination, so swapped arguments still compile.
     */
    public BehaviorAnalysisModel(String tripId, String tripStartTime, String tripEndTime, String start, String destination) {
        this.tripId = tripId;
        this.tripStartTime = tripStartTime;
        this.tripEndTime = tripEndTime;
        this.start = start;
        this.destination = destination;
    }

    public String getTripId() { return tripId; }
    public String getTripStartTime() { return tripStartTime; }
    public String getTripEndTime() { return tripEndTime; }
    public String getStart() { return start; }
    public String getDestination() { return destination; }
}
