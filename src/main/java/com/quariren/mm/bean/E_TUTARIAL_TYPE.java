/*
 * Titles of stock tutorials. Each constant is a pinyin spelling, with its Chinese title in a
 * trailing comment.
 */
package com.quariren.mm.bean;

/**
 * 定义股票教程标题类型
 *
 */
public enum E_TUTARIAL_TYPE 
{
	GUPIAORUMEN,  // 股票入门
	MAIRUJIQIAO,  // 买入技巧
	KANPANFANGFA,  // 看盘方法
	GENZHUANGJIQIAO,  // 跟庄技巧
	DUANXIANCAOPAN,  // 短线操盘
	CHAOGUJIQIAO,   // 炒股技巧
	JISHUZHIBIAO,  // 技术指标
	KXIANTU,   // K线图
	JUNXIANFENXI,  // 均线分析
	CHENGJIAOLIANG,  // 成交量
	ZHENGQUANLILUN,   // 证券理论
	XUANGUJIQIAO,  //  选股技巧
	

}
