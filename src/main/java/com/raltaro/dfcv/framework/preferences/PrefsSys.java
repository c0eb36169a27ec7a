/*
 * Keeps user, vehicle and app state in one SharedPreferences file through static getters and
 * setters. Strings and booleans are stored directly, whole objects are stored as Base64 text of
 * their Java serialized bytes, and lists are stored as Gson JSON. Every method reads or writes the
 * two static fields set by init, so init must run first; BaseApplication.onCreate does this. Each
 * setter commits synchronously through the shared editor.
 */
package com.raltaro.dfcv.framework.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.dfcv.module.user.VehicleDtos;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PrefsSys {
	
	private static final boolean ISDEBUG = false;
	private static final String TAG = "PrefsSys";
	//系统
	private static final String PREFERENCES_VER = "version";
	private static final String USER_ISLOGIN = "user_login";
	//用户信息
	private static final String TRUE_NAME = "trueName";
	private static final String USER_NAME = "userName";
	private static final String UID = "uid";
	private static final String COMPANY = "company";
	private static final String PWD = "user_pwd";
	//车辆信息
	private static final String VEHICLE_DTOS = "vehicleDtos";
	
	/**
	 * One preferences handle and one editor are shared by all methods; puts on the editor stay
	 * pending until some method commits.
	 */
	private static SharedPreferences mPrefsSys = null;
	private static SharedPreferences.Editor mEditorSys = null;
	
	/**
	 * Calling it again replaces both fields, so later calls use the newly named preferences file.
	 */
	public static void init(Context context, String prefersname) {
		mPrefsSys = context.getSharedPreferences(prefersname, Context.MODE_PRIVATE);
		mEditorSys = mPrefsSys.edit();
	}
	
	/**
	 * Does nothing if init has not run; otherwise removes every key in the file.
	 */
	public static void clearPrefsSysData() {
		if (mEditorSys != null) {
			mEditorSys.clear();
			mEditorSys.commit();
		}
	}
	
	/**
	 * The commit result is only logged, and ISDEBUG is false, so callers get no sign of a failed
	 * write.
	 */
	private static void editCommit(String value){
		if (mEditorSys.commit()) {
			if (ISDEBUG) Log.i(TAG, "putString: " + TAG + " tag : " + value);
		} else {
			if (ISDEBUG) Log.e(TAG, "putString: " + TAG + " tag : " + value+" failure!!!");
		}
	}
	
	private static void editCommit(int value){
		if (!mEditorSys.commit()) {
			if (ISDEBUG) Log.i(TAG, "putString: " + TAG + " tag : " + value+" failure!!!");
		}
	}
	
	private static void editCommit(long value){
		if (!mEditorSys.commit()) {
			if (ISDEBUG) Log.i(TAG, "putString: " + TAG + " tag : " + value+" failure!!!");
		}
	}
	
	private static void editCommit(boolean value){
		if (!mEditorSys.commit()) {
			if (ISDEBUG) Log.i(TAG, "putString: " + TAG + " tag : " + value+" failure!!!");
		}
	}
	
	//系统
	public static String getVersion() {
        return mPrefsSys.getString(PREFERENCES_VER, "");
    }
    public static void setVersion(String value) {
        mEditorSys.putString(PREFERENCES_VER, value);
        editCommit(value);
    }
    public static boolean getUserIslogin() {
        return mPrefsSys.getBoolean(USER_ISLOGIN, false);
    }
	public static void setUserIslogin(boolean value) {
		mEditorSys.putBoolean(USER_ISLOGIN, value);
		editCommit(value);
	}
	//用户信息
	public static String getTrueName() {
        return mPrefsSys.getString(TRUE_NAME, "");
    }
    public static void setTrueName(String value) {
        mEditorSys.putString(TRUE_NAME, value);
        editCommit(value);
    }
    public static String getUserName() {
        return mPrefsSys.getString(USER_NAME, "");
    }
	public static void setUserName(String value) {
		mEditorSys.putString(USER_NAME, value);
		editCommit(value);
	}
    public static String getUid() {
        return mPrefsSys.getString(UID, "");
    }
	public static void setUid(String value) {
		mEditorSys.putString(UID, value);
		editCommit(value);
	}
    public static String getCompany() {
        return mPrefsSys.getString(COMPANY, "");
    }
	public static void setCompany(String value) {
		mEditorSys.putString(COMPANY, value);
		editCommit(value);
	}
	
	//车辆信息
	public static VehicleDtos getVehicleDtos() {
		// The cast succeeds only if the stored object is a VehicleDtos or null; a missing or
		// unreadable value gives null.
		return (VehicleDtos) getObjectFromShare(VEHICLE_DTOS);
    }
	public static void setVehicleDtos(VehicleDtos vehicleDtos) {
		setObjectToShare(vehicleDtos,VEHICLE_DTOS);
	}
    
	//用户信息
	public static String getPwd() {
        return mPrefsSys.getString(PWD, "");
    }
	public static void setPwd(String value) {
		mEditorSys.putString(PWD, value);
		editCommit(value);
	}
	
	
    /**
     * 保存对象到SharePrefered
     *
     * @param object
     * @param key
     * @return
     */
    public static boolean setObjectToShare(Object object, String key) {
        // With a null object nothing is written and any pending edits are committed, so the key
        // keeps its earlier value.
        Boolean s = false;
        if (object == null) {
            s = mEditorSys.commit();
            return s;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            oos = new ObjectOutputStream(baos);
            // Throws an IOException such as NotSerializableException if the object or any field it
            // reaches is not Serializable, in which case false is returned and nothing is stored.
            oos.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
            return s;
        }
        // Base64 turns the binary stream into text that SharedPreferences can hold as a string.
        String objectStr = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));

        try {
            baos.close();
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        mEditorSys.putString(key, objectStr);
        s = mEditorSys.commit();
        return s;
    }

    /**
     * 从SharedPrefered中读取对象
     *
     * @param key
     * @return
     */
    public static Object getObjectFromShare(String key) {

        try {
            // An absent key yields the empty default, which the next check turns into null before
            // any decoding.
            String wordBase64 = mPrefsSys.getString(key, "");
            // 将base64格式字符串还原成byte数组
            if (wordBase64 == null || wordBase64.equals("")) // 不可少，否则在下面会报java.io.StreamCorruptedException
            {
                return null;
            }
            byte[] objBytes = Base64.decode(wordBase64.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(objBytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // 将byte 数组转换成对象
            Object obj = ois.readObject();
            bais.close();
            ois.close();
            return obj;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
	 
    
    
    /**
     * 存储List集合
     *
     * @param tag
     * @param datalist
     */
    public static <T> void setDataList(String tag, List<T> datalist) {

        // A null or empty list returns without writing, so any list stored earlier under the tag
        // stays in place.
        if (null == datalist || datalist.size() <= 0)
            return;

        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        mEditorSys.putString(tag, strJson);


        mEditorSys.commit();
    }

    /**
     * 获取List集合
     *
     * @param key
     * @param clazz 元素类型
     * @return
     */
    public static <T> List<T> getDataList(String key, Class<T> clazz) {
        List<T> datalist = new ArrayList<T>();
        // The null default marks a missing key, and an empty list is returned in that case.
        String strJson = mPrefsSys.getString(key, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        // getParameterized builds the full element type, e.g. clazz Foo gives List<Foo>, so Gson
        // creates Foo objects rather than generic maps.
        datalist = gson.fromJson(strJson, TypeToken.getParameterized(List.class, clazz).getType());
        return datalist;

    }

	
}
