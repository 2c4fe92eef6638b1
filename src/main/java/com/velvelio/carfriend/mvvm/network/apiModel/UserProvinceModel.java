package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A province the user can choose.
 */
public class UserProvinceModel implements Serializable {


}
