/*
 * Holds SDK configuration as string key/value pairs and converts a value to the requested type
 * only when it is read.
 */
package com.u8.sdk;

import java.util.HashMap;
import java.util.Map;

public class SDKParams {
	private Map<String,String> configs;
	
	public SDKParams(){
		configs = new HashMap<String,String>();
	}
	
	/**
	 * Copies every entry of info through put; a null map leaves the params empty.
	 */
	public SDKParams(Map<String,String> info){
		this();
		if(info != null){
			for(String key: info.keySet()){
				this.put(key,info.get(key));
			}
		}
	}
	
	public boolean contains(String key){
		return configs.containsKey(key);
	}
	
	/**
	 * Each typed getter returns null when the key is absent or maps to null; otherwise it parses
	 * the string, so a non-numeric value throws NumberFormatException, and getBoolean yields true
	 * only for "true" in any letter case.
	 */
	public Boolean getBoolean(String key){
		String val = getString(key);
		return val == null?null:Boolean.parseBoolean(val);
	}
	public Byte getByte(String key){
		String val = getString(key);
		return val == null?null:Byte.parseByte(val);
	}

	public Double getDouble(String key){
		String val = getString(key);
		return val == null?null:Double.parseDouble(val);
	}
	public Float getFloat(String key){
		String val = getString(key);
		return val == null?null:Float.parseFloat(val);
	}
	public Integer getInt(String key){
		String val = getString(key);
		return val == null?null:Integer.parseInt(val);
	}
	public Long getLong(String key){
		String val = getString(key);
		return val == null?null:Long.parseLong(val);
	}
	public Short getShort(String key){
		String val = getString(key);
		return val == null?null:Short.parseShort(val);
	}
	public String getString(String key){
		return configs.containsKey(key)?configs.get(key):null;
	}
	
	public void put(String key,String value){
		configs.put(key, value);
	}
	
	/**
	 * Entries from params overwrite any existing keys with the same name.
	 */
	public void putAll(SDKParams params){
		for(Map.Entry<String,String> entry: params.configs.entrySet()){
			configs.put(entry.getKey(), entry.getValue());
		}
	}
	
	/**
	 * Writes one key=value line per entry in HashMap iteration order, for example "appId=12\n".
	 */
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		for(String key:configs.keySet()){
			sb.append(key);
			sb.append("=");
			sb.append(configs.get(key));
			sb.append("\n");
		}
		return sb.toString();
	}
}
