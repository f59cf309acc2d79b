/*
 * Two user types, each with a Chinese label.
 */
package com.quariren.mm.bean;

public enum E_USER_TYPE {
	
	common,
	master;
	
	  public String getString(){
			String string = "";
			
	        switch (this) {
	        case common: string =  "股民"; break;
	        case master:  string =  "高手"; break;
	        
	        default:;
	        }
	        
	        return string;
	    }
	
	 /**
	  * Accepts the codes "general" and "master", not the labels that getString returns. Passing a
	  * label therefore yields null, as does null or any other text.
	  */
	 public static E_USER_TYPE getEnum(String strEnum){
	    	if (strEnum != null){
	    		if (strEnum.equals("general"))
	    			return common;
	    		else if (strEnum.equals("master"))
	    			return master;	
			}
			return null;   
	    }
	
	 /**
	  * Codes 0 and 1 match the ordinals of common and master. Any other code gives an empty
	  * string.
	  */
	 public static String getString(int iEnum){
			String string = "";
			
	        switch (iEnum) {
	        case 0: string =  "股民"; break;
	        case 1:  string =  "高手"; break;
	        
	        default:;
	        }
	        
	        return string;
	    }

}
