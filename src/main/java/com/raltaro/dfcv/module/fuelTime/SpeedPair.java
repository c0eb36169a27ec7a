/*
 * One 10 km/h speed band with its frequency, duration, distance and fuel. All values are fixed at
 * construction.
 */
package com.raltaro.dfcv.module.fuelTime;

/**
 * 一个车速区间(speed*10 ~ speed*10+10 km/h): 频次, 时长(ms), 里程(km), 油耗(L)
 */
public class SpeedPair {
    /**
     * Band index: 0 covers 0~10 km/h, and 5 covers 50~60 km/h.
     */
    private int speed;
    private int frequency;
    /**
     * Kept as long, unlike the int totaltime in FuelWorkConditionSpeed.
     */
    private long time;
    private double mile;
    private double fuel;

    public SpeedPair(int speed, int frequency, long time, double mile, double fuel) {
        this.speed = speed;
        this.frequency = frequency;
        this.time = time;
        this.mile = mile;
        this.fuel = fuel;
    }

    public int getSpeed() { return speed; }
    public int getFrequency() { return frequency; }
    public long getTime() { return time; }
    public double getMile() { return mile; }
    public double getFuel() { return fuel; }
}
