// Stand-in for the Baidu pay SDK's resource types (com.baidu.android.pay.cache.ResType).
package com.baidu.android.pay.cache;

public enum ResType {
    image, api
}
