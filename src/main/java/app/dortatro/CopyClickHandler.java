package app.dortatro;

import com.velvelio.carfriend.mvvm.viewModel.callback.CopyClickCallback;

/**
 * Declares an abstract CopyClickCallback implementation that adds nothing, so concrete subclasses
 * supply the callback's behaviour.
 */
public abstract class CopyClickHandler implements CopyClickCallback {
}
