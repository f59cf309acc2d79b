/*
 * Holds an integer status code and a text description for a finished task. The no-argument
 * constructor starts at -2 with an empty description until a task calls setResult.
 */
package com.quariren.mm.task;

/**
 * 异步任务处理结果
 * 
 * 
 */
public class TaskResult {

	int Result;
	String ResultDescription;
	
	public TaskResult() {
		Result = -2;
		ResultDescription = "";
	}
	
	public TaskResult(int Result, String ResultDescription) {
		this.Result = Result;
		this.ResultDescription = ResultDescription;
	}
	
	public int getResult() {
		return Result;
	}

	public void setResult(int Result) {
		this.Result = Result;
	}
	
	public String getResultDescription(){
		return ResultDescription;
	}
	
	public void setResultDescription(String ResultDescription){
		this.ResultDescription = ResultDescription;
	}
}
