/*
 * Displays one image in a photo view, picking a loader from two public flags that must be set
 * before the view is created. isLocal decides whether imageUrl is parsed as a local Uri or passed
 * on as a remote address. useGlide selects Glide in GIF mode over the other loader: the platform
 * setImageURI for local files, or Universal Image Loader for remote ones.
 */
package app.dynamic.content;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.viewModel.ShowImageViewModel;

import app.base.BindingFragment;
import app.databinding.PhotoViewBinding;

public class ShowImageFragment extends BindingFragment {

    public boolean isLocal;
    public boolean useGlide;
    public String imageUrl;

    public ShowImageViewModel viewModel;
    public PhotoViewBinding binding16;

    @Override
    public AndroidViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this).get(ShowImageViewModel.class);
        return viewModel;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The base binding is cast to the type produced by the show_image_frag layout.
        binding16 = (PhotoViewBinding) binding;

        if (isLocal) {
            if (useGlide) {
                final RequestBuilder<GifDrawable> builder = Glide.with(activity).asGif();
                builder.load(Uri.parse(imageUrl));
                builder.into(binding16.photoView);
            } else {
                binding16.photoView.setImageURI(Uri.parse(imageUrl));
            }
        } else {
            // These options are built for every remote image, but only the Universal Image Loader
            // call below uses them. Both an empty address and a failed load show the e_holder
            // drawable.
            final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.showImageForEmptyUri(R.drawable.e_holder);
            builder.showImageOnFail(R.drawable.e_holder);
            builder.cacheInMemory(true);
            builder.cacheOnDisk(true);
            // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, so a 1000 by 1000 image
            // takes about 2 MB rather than 4 MB, at the cost of transparency.
            builder.bitmapConfig(Bitmap.Config.RGB_565);
            final DisplayImageOptions options = builder.build();
            if (useGlide) {
                final RequestBuilder<GifDrawable> glideBuilder = Glide.with(activity).asGif();
                glideBuilder.load(imageUrl);
                glideBuilder.into(binding16.photoView);
            } else {
                ImageLoader.getInstance().displayImage(imageUrl, binding16.photoView, options);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.show_image_frag;
    }
}
