/*
 * Collapses the owner's app bar when notified by calling setExpanded(false) on binding5.appBar, so
 * the owner's binding5 must already be set.
 */
package app.addcar;

import com.velvelio.carfriend.mvvm.viewModel.callback.SimpleCallback;

public class CollapseAppBarCallback implements SimpleCallback {

    public final AddCarFragment owner;

    public CollapseAppBarCallback(AddCarFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive() {
        owner.binding5.appBar.setExpanded(false);
    }
}
