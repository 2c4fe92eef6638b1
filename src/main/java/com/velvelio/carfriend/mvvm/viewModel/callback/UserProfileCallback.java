/*
 * Single-method interface that delivers one UserModel_Save to its implementer.
 */
package com.velvelio.carfriend.mvvm.viewModel.callback;

import com.velvelio.carfriend.database.model.UserModel_Save;

public interface UserProfileCallback {
    void onReceive(UserModel_Save user);
}
