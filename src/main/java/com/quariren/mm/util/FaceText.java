/*
 * Wraps one emoticon text string in a public, mutable field.
 */
package com.quariren.mm.util;

/* 
 * 表情文本实体类 
 */  
public class FaceText {  
      
    public FaceText(String text) {  
        this.text = text;  
    }  
      
    //表情文本  
    public String text;  
      
}
