/*
 * Reads province, city and area records from the bundled db_uu_pub.db database through a lazily
 * created singleton. Each level offers name-to-id and id-to-name lookups. Cities and areas can
 * also be listed under their parent id, so a caller can walk from province to city to area. Every
 * query binds its value as a parameter and closes its cursor before returning.
 */
package com.renlavan.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renlavan.buslogic.bean.AreaInfo;
import com.renlavan.buslogic.bean.CityInfo;
import com.renlavan.buslogic.bean.ProvinceInfo;

import java.util.ArrayList;
import java.util.List;

public class RegionDao {
	private SQLiteDatabase database = null;
	private String databasePath;
	/**
	 * Replaced on every getInstance call but read only by the constructor, so only the first
	 * call's context is used.
	 */
	private static Context appContext;
	private static RegionDao instance = null;
	
	/**
	 * Opening read-write without a create flag throws SQLiteException if the file is missing, so
	 * it must already be in place; CoypDBHelper.createDataBase copies it from assets to this same
	 * path.
	 */
	private RegionDao() {
		databasePath = appContext.getDatabasePath("db_uu_pub.db").getPath();
		database = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READWRITE);
		if (database == null) {
			System.out.println("数据库获取失败!!!!");
		}
	}
	
	public static RegionDao getInstance(Context context) {
		appContext = context;
		if (instance == null) {
			instance = new RegionDao();
		}
		return instance;
	}
	
	/**
	 * Returns 0 when no province has that name; if several rows match, the id of the last row read
	 * is kept.
	 */
	public int getProvinceIdByName(String provinceName) {
		int provinceId = 0;
		//查询指定provinceName对应的id
		String sql = "select * from " + "table_province" + " where " + "provincename" + " = ? ";
		Cursor c = database.rawQuery(sql, new String[]{provinceName});
		while (c.moveToNext()) {
			provinceId = c.getInt(c.getColumnIndex("provinceid"));
		}
		c.close();
		return provinceId;
	}
	
	/**
	 * Returns null when the id is unknown.
	 */
	public String getProvinceNameById(int provinceId) {
		String provinceName = null;
		String sql = "select * from " + "table_province" + " where " + "provinceid" + " = ?";
		Cursor c = database.rawQuery(sql, new String[]{provinceId + ""});
		while (c.moveToNext()) {
			provinceName = c.getString(c.getColumnIndex("provincename"));
		}
		c.close();
		return provinceName;
	}
	
	/**
	 * There is no ORDER BY, so provinces come back in whatever order SQLite returns them.
	 */
	public List<ProvinceInfo> listProvinces() {
		List<ProvinceInfo> list = new ArrayList<ProvinceInfo>();
		String sql = "select * from " + "table_province";
		Cursor c = database.rawQuery(sql, null);
		while (c.moveToNext()) {
			ProvinceInfo province = new ProvinceInfo();
			province.setProvinceId(c.getInt(c.getColumnIndex("provinceid")));
			province.setProvinceName(c.getString(c.getColumnIndex("provincename")));
			province.setPinyin(c.getString(c.getColumnIndex("pinyin")));
			list.add(province);
		}
		c.close();
		return list;
	}
	
	/**
	 * Same fallbacks as the province lookups: 0 for an unknown name here, and null for an unknown
	 * id in getCityNameById.
	 */
	public int getCityIdByName(String cityName) {
		int cityId = 0;
		//查询指定cityName对应的id
		String sql = "select * from " + "table_city" + " where " + "cityname" + " = ? ";
		Cursor c = database.rawQuery(sql, new String[]{cityName});
		while (c.moveToNext()) {
			cityId = c.getInt(c.getColumnIndex("cityid"));
		}
		c.close();
		return cityId;
	}
	
	public String getCityNameById(int cityId) {
		String cityName = null;
		String sql = "select * from " + "table_city" + " where " + "cityid" + " = ?";
		Cursor c = database.rawQuery(sql, new String[]{cityId + ""});
		while (c.moveToNext()) {
			cityName = c.getString(c.getColumnIndex("cityname"));
		}
		c.close();
		return cityName;
	}
	
	/**
	 * Area lookups keep the same 0 and null fallbacks, with the last matching row winning.
	 */
	public int getAreaIdByName(String areaName) {
		int areaId = 0;
		//查询指定areaName对应的id
		String sql = "select * from " + "table_area" + " where " + "areaname" + " = ? ";
		Cursor c = database.rawQuery(sql, new String[]{areaName});
		while (c.moveToNext()) {
			areaId = c.getInt(c.getColumnIndex("areaid"));
		}
		c.close();
		return areaId;
	}
	
	public String getAreaNameById(int areaId) {
		String areaName = null;
		String sql = "select * from " + "table_area" + " where " + "areaid" + " = ?";
		Cursor c = database.rawQuery(sql, new String[]{areaId + ""});
		while (c.moveToNext()) {
			areaName = c.getString(c.getColumnIndex("areaname"));
		}
		c.close();
		return areaName;
	}
	
	public List<CityInfo> listCitiesByProvince(int provinceId) {
		List<CityInfo> list = new ArrayList<CityInfo>();
		//查询省份为provinceId的所有市级信息
		String sql = "select * from " + "table_city" + " where " + "provinceid" + " = ? ";
		Cursor c = database.rawQuery(sql, new String[]{provinceId + ""});
		while (c.moveToNext()) {
			CityInfo city = new CityInfo();
			city.setCityId(c.getInt(c.getColumnIndex("cityid")));
			city.setCityName(c.getString(c.getColumnIndex("cityname")));
			city.setPinyin(c.getString(c.getColumnIndex("pinyin")));
			// The parent id is copied from the argument, not read from the row.
			city.setProvinceId(provinceId);
			list.add(city);
		}
		c.close();
		return list;
	}
	
	/**
	 * Returns an empty list for an unknown city; each AreaInfo takes its cityId from the argument.
	 */
	public List<AreaInfo> listAreasByCity(int cityId) {
		List<AreaInfo> list = new ArrayList<AreaInfo>();
		//查询指定市级的所有区级信息
		String sql = "select * from " + "table_area" + " where " + "cityid" + " = ? ";
		Cursor c = database.rawQuery(sql, new String[]{cityId + ""});
		while (c.moveToNext()) {
			AreaInfo area = new AreaInfo();
			area.setAreaId(c.getInt(c.getColumnIndex("areaid")));
			area.setAreaName(c.getString(c.getColumnIndex("areaname")));
			area.setPinyin(c.getString(c.getColumnIndex("pinyin")));
			area.setCityId(cityId);
			list.add(area);
		}
		c.close();
		return list;
	}
	
}
