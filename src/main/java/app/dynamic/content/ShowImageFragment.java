package app.dynamic.content;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.viewModel.ShowImageViewModel;

import app.base.BindingFragment;
import app.databinding.PhotoViewBinding;

/**
 * Shows one image from a local Uri or a remote URL, loading it with Glide or the other loader
 * depending on useGlide.
 */
public class ShowImageFragment extends BindingFragment {

    public boolean isLocal;
    public boolean useGlide;
    public String imageUrl;

    public ShowImageViewModel viewModel;
    public PhotoViewBinding binding16;

    @Override
    public d.o.a createViewModel() {
        viewModel = d.b.a.m_2.i_2.a(this).a(ShowImageViewModel.class);
        return viewModel;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding16 = (PhotoViewBinding) binding;

        // For local images imageUrl must be a parsable Uri string; both paths parse it.
        if (isLocal) {
            if (useGlide) {
                final f.d.a.g_2<f.d.a.l.o.g.c_2> builder = f.d.a.b.a(activity).b();
                builder.a(Uri.parse(imageUrl));
                builder.a(binding16.photoView);
            } else {
                binding16.photoView.setImageURI(Uri.parse(imageUrl));
            }
        } else {
            // These options, with placeholder drawables and RGB_565 decoding, are only used by the
            // non-Glide remote path.
            final f.n.a.b.c_2.b builder = new f.n.a.b.c_2.b();
            builder.b = R.drawable.e_holder;
            builder.c = R.drawable.e_holder;
            builder.h = true;
            builder.i = true;
            builder.a(Bitmap.Config.RGB_565);
            final f.n.a.b.c_2 options = builder.a();
            if (useGlide) {
                final f.d.a.g_2<f.d.a.l.o.g.c_2> glideBuilder = f.d.a.b.a(activity).b();
                glideBuilder.a(imageUrl);
                glideBuilder.a(binding16.photoView);
            } else {
                f.n.a.b.d_2.a().a(imageUrl, binding16.photoView, options);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.show_image_frag;
    }
}
