// Stand-in for the Baidu pay SDK's resource description (com.baidu.android.pay.cache.ResInfo): the type of a resource.
package com.baidu.android.pay.cache;

public class ResInfo {
    public ResType resType;
}
