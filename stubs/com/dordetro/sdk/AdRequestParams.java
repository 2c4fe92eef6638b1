/*
 * Stand-in for the Magnet ad SDK (an ad service, not served here; not rebuilt), written from the
 * app's callers: it serves no ad, and tells its listeners so.
 */
package com.dordetro.sdk;

/** What an ad request asks for, and about which device and place. */
public class AdRequestParams {
    int networkType;
    int adWidth;
    int adHeight;
    MagnetStepType stepType;
    boolean testMode;
    String adUnitId;
    String networkOperator;
    TargetRestriction targetRestriction;
    boolean rewarded;
    String auid;
    String advertiseId;
    int magnetVersion;
    DeviceInfo deviceInfo;
    LocationInfo location = new LocationInfo();

    static class DeviceInfo {
        float density;
        float pxWidth;
        float pxHeight;
        String imei;
        String deviceId;
        String deviceModel;
        int androidApiLevel;
        String packageName;
        String psuedoId;
        int appVersion;
        String uuid;
    }

    static class LocationInfo {
        String longitude;
        String latitude;
        String city;
        String province;
        String country;
        String address;
        boolean newLocation;
        long locationTime;
    }
}
