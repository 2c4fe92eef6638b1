/*
 * Gives typed access to the views of a download row: a root frame, a progress view, a name text, a
 * download button and a card. The static inflate creates the row from
 * R.layout.row_dynamic_download through ViewDataBinding.inflateInternal, and the constructor only
 * stores the views it is given.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fenrezo.pricing.R;
import com.rey.material.widget.ProgressView;

public abstract class DownloadRowBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ProgressView      progressBar;

    @NonNull
    public final TextView           nameText;

    @NonNull
    public final MaterialButton     downloadButton;

    @NonNull
    public final MaterialCardView   card;

    public DownloadRowBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootFrame, ProgressView progressBar, TextView nameText, MaterialButton downloadButton, MaterialCardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame      = rootFrame;
        this.progressBar    = progressBar;
        this.nameText       = nameText;
        this.downloadButton = downloadButton;
        this.card           = card;
    }

    @NonNull
    public static DownloadRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component. With a null root, attachToRoot has no
        // effect and the row is returned unattached. The cast assumes the layout's generated
        // binding extends this class.
        return (DownloadRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_dynamic_download, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
