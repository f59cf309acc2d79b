package com.quariren.mm;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * Custom permission name string, exposed as Manifest.permission.BAIDU_LOCATION_SERVICE.
     */
    public static final class permission {
        public static final String BAIDU_LOCATION_SERVICE="android.permission.BAIDU_LOCATION_SERVICE";
    }
}
