/*
 * Three capital levels with conversions to and from Chinese labels, integer codes and a capacity
 * amount. The int form of getString uses 0, 1 and 2, which match the ordinals of low, medium and
 * high.
 */
package com.quariren.mm.bean;

public enum E_LEVEL {
       /**
        *	资金级别：低级，中级，高级
        */
	low,
	medium,
	high;
	
	public String getString(){
		String string = "";
		
        switch (this) {
        case low: string =  "低级"; break;
        case medium:  string =  "中级"; break;
        case high: string =  "高级"; break;
        
        default:;
        } 
        
        return string;
    }
	
	public static String getString(int iEnum){
		String string = "";		
        // Any code other than 0, 1 or 2 yields an empty string.
        switch (iEnum) {
        case 0: string =  "低级"; break;
        case 1:  string =  "中级"; break;
        case 2: string =  "高级"; break;   
        default:;
        } 
        return string;
    }
    
    /**
     * Accepts exactly the labels that getString produces. Null or any other text returns null.
     */
    public static E_LEVEL getEnum(String strEnum){
    	if (strEnum != null){
    		if (strEnum.equals("低级"))
    			return low;
    		else if (strEnum.equals("中级"))
    			return medium;
    		else if (strEnum.equals("高级"))
    			return high;    		
		}
		return null;   
    }
    
    /**
     * Capacity bands are [0, 1500) for low, [1500, 3000) for medium and 3000 or more for high. For
     * example, 1499 gives low, 1500 gives medium and 3000 gives high. A negative capacity returns
     * null.
     */
    public static E_LEVEL getEnum( int capacity ){
    	if (0 <= capacity && capacity < 1500 )
    		return low;
    	else if ( 1500 <= capacity && capacity <3000 )
    		return medium;
    	else if ( 3000 <= capacity ) 
    		return high;    
    	else
    		return null;
    }
    
}
