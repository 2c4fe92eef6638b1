/*
 * Copies an AdRequestParams, including its device info and location, into fields and renders them
 * as one flat JSON object for the ad request. Construct it first, then call toJson.
 */
package com.dordetro.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad request payload built from the request parameters.
 */

class MagnetAdRequestObjectExtended implements Mappable {
    /**
     * These four fields are fixed at construction, while the rest stay package-visible and
     * mutable.
     */
    final int NetworkType;
    final int AdWidth;
    final int AdHeight;
    final boolean TestMode;
    TargetRestriction TargetRestriction;
    String AdUnitId;
    String longitude;
    String latitude;
    String city;
    String province;
    String address;
    String country;
    boolean newLocation;
    long locationTime;

    String NetworkOperator;


    float Density;


    float PxWidth;


    float PxHeight;


    String IMEI;


    String DeviceId;


    String DeviceModel;


    int AndroidApiLevel;


    String PackageName;


    String PsuedoId;


    int MagnetVersion;


    int AppVersion;


    String UUID;



    MagnetStepType stepType;

    boolean isRewarded;


    String Auid;

    String AdvertiseId;

    /**
     * Device fields keep their defaults (null strings, zero numbers) when deviceInfo is null.
     * Location is copied only when both coordinates are present. A latitude without a longitude
     * therefore sends no location at all, leaving newLocation false and locationTime 0.
     * param.location itself is dereferenced, so it must not be null.
     */
    MagnetAdRequestObjectExtended(AdRequestParams param) {
        this.NetworkType = param.networkType;
        this.AdWidth = param.adWidth;
        this.AdHeight = param.adHeight;
        this.stepType = param.stepType;
        this.TestMode = param.testMode;
        this.AdUnitId = param.adUnitId;
        this.NetworkOperator = param.networkOperator;
        this.TargetRestriction = param.targetRestriction;
        this.isRewarded = param.rewarded;
        this.Auid = param.auid;
        this.AdvertiseId = param.advertiseId;
        this.MagnetVersion = param.magnetVersion;
        if (param.deviceInfo != null) {
            this.Density = param.deviceInfo.density;
            this.PxWidth = param.deviceInfo.pxWidth;
            this.PxHeight = param.deviceInfo.pxHeight;
            this.IMEI = param.deviceInfo.imei;
            this.DeviceId = param.deviceInfo.deviceId;
            this.DeviceModel = param.deviceInfo.deviceModel;
            this.AndroidApiLevel = param.deviceInfo.androidApiLevel;
            this.PackageName = param.deviceInfo.packageName;
            this.PsuedoId = param.deviceInfo.psuedoId;
            this.AppVersion = param.deviceInfo.appVersion;
            this.UUID = param.deviceInfo.uuid;
        }
        if (param.location.longitude != null && param.location.latitude != null) {
            this.longitude = param.location.longitude;
            this.latitude = param.location.latitude;
            this.city = param.location.city;
            this.province = param.location.province;
            this.country = param.location.country;
            this.address = param.location.address;
            this.newLocation = param.location.newLocation;
            this.locationTime = param.location.locationTime;
        }
    }

    /**
     * Returns a new object on each call, or null when any put fails.
     */
    final JSONObject toJson() {
        JSONObject jobject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so unset strings are left out
            // rather than sent as JSON null.
            jobject.put("longitude", longitude);
            jobject.put("latitude", latitude);
            jobject.put("city", city);
            jobject.put("province", province);
            jobject.put("address", address);
            jobject.put("country", country);
            jobject.put("newLocation", newLocation);
            jobject.put("locationTime", locationTime);
            
            jobject.put("AdUnitId", AdUnitId);
            jobject.put("NetworkOperator", NetworkOperator);
            // Floats widen to double here, and put rejects a NaN or infinite double with
            // JSONException, which turns the whole result into null.
            jobject.put("Density", Density);
            jobject.put("PxWidth", PxWidth);
            jobject.put("PxHeight", PxHeight);
            jobject.put("IMEI", IMEI);
            jobject.put("DeviceId", DeviceId);
            jobject.put("DeviceModel", DeviceModel);
            jobject.put("AndroidApiLevel", AndroidApiLevel);
            jobject.put("PackageName", PackageName);
            jobject.put("PsuedoId", PsuedoId);
            jobject.put("MagnetVersion", MagnetVersion);
            jobject.put("AppVersion", AppVersion);
            jobject.put("UUID", UUID);
            // The step type goes out under the key AdType, while every other key matches its field
            // name.
            jobject.put("AdType", stepType);
            jobject.put("isRewarded", isRewarded);
            jobject.put("Auid", Auid);
            jobject.put("AdvertiseId", AdvertiseId);
            jobject.put("TargetRestriction", TargetRestriction);
            jobject.put("NetworkType", NetworkType);
            jobject.put("AdWidth", AdWidth);
            jobject.put("AdHeight", AdHeight);
            jobject.put("TestMode", TestMode);
        } catch (JSONException e) {
            // Partial output is discarded, so callers get null rather than an incomplete request.
            return null;
        }
        return jobject;
    }
}
