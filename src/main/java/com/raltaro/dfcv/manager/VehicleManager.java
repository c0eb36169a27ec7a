/*
 * Keeps one shared instance that holds the current user's vehicle list; the list is set once
 * loaded and cleared with removeVehicle.
 */
package com.raltaro.dfcv.manager;

import com.raltaro.dfcv.module.user.VehicleDtos;

import java.util.List;

/**
 * 
 * 用户车辆信息管理类
 *
 */
public class VehicleManager {
	private static VehicleManager vehicleManager = null;
	private List<VehicleDtos> vehicleDtos = null;

	public static VehicleManager getInstance(){
		if(vehicleManager == null){
			synchronized (VehicleManager.class) {
				if(vehicleManager == null)
					vehicleManager = new VehicleManager();
			}
		}
		return vehicleManager;
	}

	public void setVehicleDtos(List<VehicleDtos> vehicleDtos) {
		this.vehicleDtos = vehicleDtos;
	}

	/**
	 * 当前用户的车辆信息是否获取
	 *
	 */
	public boolean hasVehicle(){
		// Checks only for null, so a stored empty list still returns true and counts as loaded.
		return vehicleDtos != null;
	}
	public List<VehicleDtos> getVehicleDtos() {
		return vehicleDtos;
	}

	/**
	 * 移除当前车辆信息
	 */
	public void removeVehicle(){ vehicleDtos = null; }
}
