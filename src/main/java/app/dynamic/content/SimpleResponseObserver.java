/*
 * Observer for detail responses that makes no UI change of its own. It only passes the status and
 * message fields, the fragment's activity and its error callback to ToastUtils.isSuccess, and it
 * ignores the boolean that method returns.
 */
package app.dynamic.content;
import androidx.lifecycle.Observer;

import com.velvelio.carfriend.mvvm.network.apiModel.DynamicDetailResponseObject;

import app.util2.ToastUtils;

public class SimpleResponseObserver implements Observer {

  public final DynamicDetailFragment fragment;

  public SimpleResponseObserver(final DynamicDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(final Object o) {
    final DynamicDetailResponseObject addFavoriteResponseObject = (DynamicDetailResponseObject) o;
    ToastUtils.isSuccess(addFavoriteResponseObject.status, addFavoriteResponseObject.msg, addFavoriteResponseObject.showMsg, addFavoriteResponseObject.showMsgType, fragment.activity, fragment.errorCallback);
  }
}
