/*
 * Keeps one shared instance that holds the current user; every caller of getInstance gets the same
 * object and so sees the same user field.
 */
package com.raltaro.dfcv.manager;

import com.raltaro.dfcv.module.user.User;

/**
 * 
 * 用户信息管理类
 *
 */
public class UserManager{
	private static UserManager userManager = null;
	private User user = null;
	

	public static UserManager getInstance(){
		if(userManager == null){
			synchronized (UserManager.class) {
				if(userManager == null)
					userManager = new UserManager();
			}
		}
		return userManager;
	}
	

	public void setUser(User user) {
		this.user = user;
	}


	/**
	 * 当前用户是否登录
	 *
	 */
	public boolean hasLogined(){
		// Logged in means only that a user object is stored, so setUser(null) logs out just as
		// removeUser does.
		return user != null;
	}

	public User getUser() {
		return user;
	}
	
	/**
	 * 移除当前用户信息
	 */
	public void removeUser(){ user = null; }
}
